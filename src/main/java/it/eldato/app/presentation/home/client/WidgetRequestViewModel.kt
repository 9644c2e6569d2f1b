/*
 * Drives the dashboard widget that lists open support requests. On every resume it reloads the
 * open requests through the profile-scoped interactor. A non-empty list is mapped to a ui state
 * and published together with a visibility flag. An empty list or any failure only hides the
 * widget and logs a warning. The loaded list is kept so that a tapped card can be matched back to
 * its request for analytics before the detail navigation event is emitted.
 */
package it.eldato.app.presentation.home.client

import android.app.Application

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty

import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.business.support.request.SupportRequestInteractorForProfile
import it.eldato.app.entity.analytics.event.dashboard.AnalyticsDashboardEvent
import it.eldato.app.entity.common.error.EntityNotFoundException
import it.eldato.app.entity.support.SupportRequest
import it.eldato.app.presentation.home.client.uiState.WidgetRequestsUiState
import it.eldato.app.presentation.support.requestList.detail.SupportRequestDetailViewModel
import it.eldato.app.uikit.components.card.support.uiState.HeraCardSupportUiState

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.launch

import timber.log.Timber

class WidgetRequestViewModel @Inject constructor(
    application: Application,
    profileInteractor: ProfileInteractor,
    @Named("APP_PROFILE")
    private val requestInteractor: SupportRequestInteractorForProfile,
) : BaseWidgetViewModel(application, profileInteractor) {

    private val _navigateToRequestDetails =
        MutableSingleLiveEvent<SupportRequestDetailViewModel.NavArgs>()
    val navigateToRequestDetails: LiveData<SupportRequestDetailViewModel.NavArgs>
        get() = _navigateToRequestDetails

    private val _navigateToSupportRequests = MutableSingleLiveEventEmpty()
    val navigateToSupportRequests: LiveData<Unit> get() = _navigateToSupportRequests

    private val _hasContentToShow = MutableLiveData(false)
    val hasContentToShow: LiveData<Boolean> get() = _hasContentToShow

    private val _requestsUiState = MutableLiveData<WidgetRequestsUiState>()
    val requestsUiState: LiveData<WidgetRequestsUiState> get() = _requestsUiState

    /**
     * Filled only by a successful non-empty load. Card taps search it by request id, so it holds
     * the requests the current ui state was built from.
     */
    var supportRequestList: List<SupportRequest> = emptyList()

    override fun onResume(owner: LifecycleOwner) {
        fetchData()
    }

    /**
     * Loading is switched off before the result is inspected, so it clears on both outcomes.
     * mapCatching sends the empty-list exception, and any exception thrown while building the ui
     * state, into the same failure branch. exceptionOrNull is null on success, so
     * onFetchDataFailure runs only for failures.
     */
    private fun fetchData() = viewModelScope.launch {
        setIsLoading(true)
        val result = requestInteractor.getAllOpen()
        setIsLoading(false)
        result
            .mapCatching { tryMapRequestsToUiState(it) }
            .onSuccess { onFetchDataSuccess(it) }
            .exceptionOrNull()
            ?.let { onFetchDataFailure(it) }
    }

    @Throws(EntityNotFoundException::class)
    private fun tryMapRequestsToUiState(supportRequests: List<SupportRequest>): WidgetRequestsUiState {
        // An empty list is turned into an exception so that it takes the failure path and hides
        // the widget instead of showing it empty.
        if (supportRequests.isEmpty()) throw EntityNotFoundException("No supplies available for widget supply activating")
        supportRequestList = supportRequests
        return WidgetRequestsUiState.build(resources, supportRequests)
    }

    private fun onFetchDataSuccess(uiStates: WidgetRequestsUiState) {
        emitRequestData(uiStates)
        emitHasContentAvailable(true)
    }

    private fun onFetchDataFailure(throwable: Throwable) {
        emitHasContentAvailable(false)
        printFailureLog(throwable)
    }

    private fun emitRequestData(uiStates: WidgetRequestsUiState) {
        _requestsUiState.value = uiStates
    }

    private fun emitHasContentAvailable(hasContent: Boolean) {
        _hasContentToShow.value = hasContent
    }

    private fun printFailureLog(throwable: Throwable) {
        Timber.w("Failed to load requests for widget because: $throwable")
    }

    /**
     * Only hides the widget. The cached request list and the last published ui state stay as they
     * are.
     */
    override fun clearCurrentData() {
        _hasContentToShow.value = false
    }

    fun onActionShowMore() {
        trackEvent(AnalyticsDashboardEvent.ExploreAllRequestsTap)
        _navigateToSupportRequests.call()
    }

    /**
     * The card id serves as the request id for both analytics and navigation. When no loaded
     * request matches, the tap goes untracked but navigation still happens.
     */
    fun onItemClicked(uiState: HeraCardSupportUiState) {
        trackAnalyticsRequestCardTap(uiState.id)
        emitNavigateToRequestDetails(uiState.id)
    }

    private fun emitNavigateToRequestDetails(cardId: String) {
        _navigateToRequestDetails.value =
            SupportRequestDetailViewModel.NavArgs(
                requestId = cardId
            )
    }

    private fun trackAnalyticsRequestCardTap(cardId: String) {
        val cardRequest = findSupportRequestByRequestCardId(cardId)
        cardRequest?.let { trackEvent(AnalyticsDashboardEvent.RequestCardTap(cardRequest)) }
    }

    private fun findSupportRequestByRequestCardId(supportRequestId: String): SupportRequest? {
        return supportRequestList.find { it.id == supportRequestId }
    }
}
