/*
 * Backs a supply landing screen that lists highlighted support requests as cards, each built from
 * the request list together with the user's profile list. Both lists are fetched concurrently at
 * construction and kept in two fields that every card rebuild reads. While the lifecycle owner is
 * resumed, a change of current profile triggers a new request fetch; the observer is attached in
 * onResume and detached in onPause. After each fetch, separate LiveData flags drive the loading,
 * header, list and empty-state visibility. User clicks send an analytics event and emit a one-shot
 * navigation direction.
 */
package it.eldato.app.presentation.supplies.main.client

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.presentation.viewmodel.getString
import it.eldato.app.R
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.business.support.request.SupportRequestInteractorForProfile
import it.eldato.app.entity.analytics.event.supply.AnalyticsSupplyLandingEvent
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.support.SupportRequest
import it.eldato.app.entity.support.toSupportProfiles
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.support.requestList.detail.SupportRequestDetailViewModel
import it.eldato.app.presentation.support.requestList.uiState.SupportReservationCardUiState
import it.eldato.app.presentation.support.requestList.uiState.SupportReservationEmptyCardUiState
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState
import it.eldato.app.uikit.components.card.support.uiState.HeraCardSupportUiState
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SupplyClientHandleRequestsViewModel @Inject constructor(
  application: Application,
  private val profileInteractor: ProfileInteractor,
  @Named("APP_PROFILE") private val supportRequestInteractor: SupportRequestInteractorForProfile
) : HeraBaseViewModel(application), DefaultLifecycleObserver {

  private val _requestListUiState = MutableLiveData<List<HeraCardSupportUiState>>()
  val requestListUiState: LiveData<List<HeraCardSupportUiState>> = _requestListUiState

  private val _requestListEmptyStateCardUiState = MutableLiveData<HeraDetailCardUiState>()
  val requestListEmptyStateCardUiState: LiveData<HeraDetailCardUiState> =
    _requestListEmptyStateCardUiState

  private val _isRequestListVisible = MutableLiveData<Boolean>()
  val isRequestListVisible: LiveData<Boolean> = _isRequestListVisible

  private val _isRequestListLoading = MutableLiveData<Boolean>()
  val isRequestListLoading: LiveData<Boolean> = _isRequestListLoading

  private val _isRequestListEmptyStateVisible = MutableLiveData<Boolean>()
  val isRequestListEmptyStateVisible: LiveData<Boolean> = _isRequestListEmptyStateVisible

  private val _isRequestListHeaderVisible = MutableLiveData<Boolean>()
  val isRequestListHeaderVisible: LiveData<Boolean> = _isRequestListHeaderVisible

  /**
   * Being a single-event LiveData, a navigation direction is meant to be consumed once rather than
   * replayed to a new observer.
   */
  private val _actionNavigateTo = MutableSingleLiveEvent<Direction>()
  val actionNavigateTo: LiveData<Direction> = _actionNavigateTo

  /**
   * Shared by both fetches: emitRequestListUiState reads these two lists, so the cards reflect
   * whichever lists have arrived so far.
   */
  private var highlightedRequestList: List<SupportRequest> = emptyList()
  private var profileList: List<Profile.Plain> = emptyList()
  /**
   * On each resume, a new observer is given the last emitted profile if one exists, so
   * fetchRequestList runs on every resume as well as on real profile changes.
   */
  private val onCurrentProfileChange = profileInteractor.onCurrentProfileChange.asLiveData()

  /**
   * The two launches are independent, and either may finish first.
   */
  init {
    fetchProfileList()
    fetchRequestList()
  }

  override fun onResume(owner: LifecycleOwner) {
    // The observer is bound to owner and removed in onPause, so observers do not pile up across
    // resume cycles.
    onCurrentProfileChange.observe(owner) { fetchRequestList() }
  }

  override fun onPause(owner: LifecycleOwner) {
    onCurrentProfileChange.removeObservers(owner)
  }

  fun actionOpenRequestList() {
    trackEvent(AnalyticsSupplyLandingEvent.OpenRequestsList)
    emitNavigateToRequestsList()
  }

  fun actionRequestSelected(item: HeraCardSupportUiState) {
    trackEventRequestItemClick(item)
    emitNavigateToRequestDetail(item.id)
  }

  private fun fetchProfileList() = viewModelScope.launch {
    runCatching {
      profileList = profileInteractor.getProfileList().getOrThrow()
      // Cards are rebuilt here only if the requests are already in; otherwise
      // onFetchRequestListSuccess builds them with this profile list.
      if (highlightedRequestList.isNotEmpty()) emitRequestListUiState()
    }.onFailure { emitErrorMessage(it) }
  }

  /**
   * Runs concurrently with fetchProfileList. If requests arrive first, the cards are built with an
   * empty profile list and rebuilt once the profiles arrive.
   */
  private fun fetchRequestList() = viewModelScope.launch {
    // The loading flag is set before the suspending call and cleared at the next step, on success
    // and on failure alike.
    emitRequestListIsLoading(true)
    supportRequestInteractor
      .getHighlightedSupplyRequests()
      .apply {
        emitRequestListIsLoading(false)
        // Only the branch matching the Result runs.
        onSuccess { requestList -> onFetchRequestListSuccess(requestList) }
        onFailure { onFetchRequestListFailure() }
      }
  }

  private fun onFetchRequestListSuccess(requestList: List<SupportRequest>) {
    highlightedRequestList = requestList
    // The empty-state card is built on every success, even when there are requests; the visibility
    // flags decide what shows.
    emitRequestListEmptyStateCardUiState()
    emitRequestListUiState()
    emitRequestListHeaderIsVisible(true)
    // For example, 0 requests hides the list and shows the empty state, while 3 requests does the
    // reverse; the header shows in both cases.
    emitRequestListIsVisible(highlightedRequestList.isNotEmpty())
    emitRequestListEmptyStateIsVisible(highlightedRequestList.isEmpty())
  }

  private fun onFetchRequestListFailure() {
    // On failure the header, list and empty state are all hidden, and the error path emits no
    // message.
    emitRequestListHeaderIsVisible(false)
    emitRequestListIsVisible(false)
    emitRequestListEmptyStateIsVisible(false)
  }

  private fun emitRequestListUiState() {
    // If the profiles have not arrived yet, this gets an empty profile list, and fetchProfileList
    // rebuilds the cards later.
    _requestListUiState.value = SupportReservationCardUiState.buildReservationsList(
      highlightedRequestList, profileList.toSupportProfiles(), resources
    )
  }

  private fun emitRequestListEmptyStateCardUiState() {
    _requestListEmptyStateCardUiState.value = SupportReservationEmptyCardUiState.from(
      R.drawable.ic_folder_gray,
      getString(R.string.supplies_client_request_list_empty_state_title),
      getString(R.string.supplies_client_request_list_empty_state_description),
    )
  }

  private fun emitRequestListIsVisible(isVisible: Boolean) {
    _isRequestListVisible.value = isVisible
  }

  private fun emitRequestListIsLoading(isLoading: Boolean) {
    _isRequestListLoading.value = isLoading
  }

  private fun emitRequestListEmptyStateIsVisible(isVisible: Boolean) {
    _isRequestListEmptyStateVisible.value = isVisible
  }

  private fun emitRequestListHeaderIsVisible(isVisible: Boolean) {
    _isRequestListHeaderVisible.value = isVisible
  }

  private fun emitNavigateToRequestsList() {
    _actionNavigateTo.value = Direction.ToRequestList
  }

  /**
   * Navigation carries only the request id; the detail screen receives it through its own NavArgs.
   */
  private fun emitNavigateToRequestDetail(requestId: String) {
    _actionNavigateTo.value = Direction.ToRequestDetail(
      SupportRequestDetailViewModel.NavArgs(requestId)
    )
  }

  private fun trackEventRequestItemClick(item: HeraCardSupportUiState) = viewModelScope.launch {
    // Falls back to an empty client code when no current profile is returned or the call fails.
    val clientCode = profileInteractor.getCurrentProfile().getOrNull()?.clientCode ?: ""
    trackEvent(
      AnalyticsSupplyLandingEvent.SelectRequestFromLanding(
        cardType = item.source.toString(),
        subType = item.title.toString(),
        status = item.status?.text.toString(),
        clientCode = clientCode,
      )
    )
  }

  /**
   * Closed set of destinations, so a `when` over it in the observer can be exhaustive.
   */
  sealed interface Direction {
    data object ToRequestList : Direction
    data class ToRequestDetail(val navArgs: SupportRequestDetailViewModel.NavArgs) : Direction
  }
}
