/*
 * Loads the user's support profiles each time the screen resumes, picks a profile, fetches that
 * profile's requests and bookings, and exposes them as a filtered card list, a header and a filter
 * panel state through LiveData. Control runs from onResume to fetchProfiles, then either to
 * setProfileForSupport or straight to getRequestsAndReservations, whose success stores the raw
 * list and emits the list and header. The period, type and status filter fields are written by the
 * UI and take effect on the list only when actionApplyFilter is called. Navigation and open-filter
 * signals are single events, and every action is tracked for analytics.
 */
package it.eldato.app.presentation.support.requestList

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import it.eldato.app.business.support.request.SupportRequestInteractorForProfile
import it.eldato.app.business.support.utils.SupportUtilsInteractor
import it.eldato.app.entity.analytics.event.support.AnalyticsSupportEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.support.SupportProfile
import it.eldato.app.entity.support.SupportRequest
import it.eldato.app.entity.support.SupportRequest.Status
import it.eldato.app.entity.support.filter
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.support.requestList.detail.SupportBookingDetailViewModel
import it.eldato.app.presentation.support.requestList.detail.SupportRequestDetailViewModel.NavArgs
import it.eldato.app.presentation.support.requestList.uiState.SupportProfileDropdownUiState
import it.eldato.app.presentation.support.requestList.uiState.SupportReservationCardUiState
import it.eldato.app.presentation.support.requestList.uiState.SupportReservationFilterStatusUiState
import it.eldato.app.presentation.support.requestList.uiState.SupportReservationFilterStatusUiState.ElementFilter
import it.eldato.app.presentation.support.requestList.uiState.SupportReservationHeaderUiState
import it.eldato.app.uikit.components.card.support.uiState.HeraCardSupportUiState
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.launch

class SupportReservationListViewModel @Inject constructor(
    application: Application,
    @Named("SUPPORT_PROFILE") private val requestInteractor: SupportRequestInteractorForProfile,
    private val supportUtilsInteractor: SupportUtilsInteractor
) : HeraBaseViewModel(application) {

    private val _reservationsList: MutableLiveData<List<HeraCardSupportUiState>> = MutableLiveData()
    val reservationsList: LiveData<List<HeraCardSupportUiState>> = _reservationsList

    private val _reservationsListHeader: MutableLiveData<SupportReservationHeaderUiState> =
        MutableLiveData()
    val reservationsListHeader: LiveData<SupportReservationHeaderUiState> = _reservationsListHeader

    private val _filterStatusUiState: MutableLiveData<SupportReservationFilterStatusUiState> =
        MutableLiveData()
    val filterStatusUiState: LiveData<SupportReservationFilterStatusUiState> = _filterStatusUiState

    private val _actionOpenFilters: MutableSingleLiveEventEmpty = MutableSingleLiveEventEmpty()
    val actionOpenFilters: LiveData<Unit> = _actionOpenFilters

    private val _navigateToRequestDetail =
        MutableSingleLiveEvent<NavArgs>()
    val navigateToRequestDetail: LiveData<NavArgs> = _navigateToRequestDetail

    private val _navigateToBookingDetail =
        MutableSingleLiveEvent<SupportBookingDetailViewModel.NavArgs>()
    val navigateToBookingDetail: LiveData<SupportBookingDetailViewModel.NavArgs> =
        _navigateToBookingDetail

    /**
     * Unfiltered result of the last successful fetch; filtering is recomputed from it on every
     * emit, so applying filters never needs a new network call.
     */
    private var listReservation: List<SupportRequest> = emptyList()
    /**
     * Distinct titles of the fetched items, offered as the request-type choices in the filter
     * panel.
     */
    private var allRequestsType: List<String> = emptyList()

    /**
     * Holds only Plain profiles; it is left unchanged when the fetched list holds no
     * Plain-compatible mix (all Manager or empty).
     */
    private var profiles: List<SupportProfile> = emptyList()
    private var profileSelected: SupportProfile? = null
    /**
     * Filter fields are public and mutable so the filter UI can set them directly before calling
     * actionApplyFilter.
     */
    var period: ElementFilter? = null
    var requestType: ElementFilter? = null
    var status: MutableList<SupportRequest.Status> = mutableListOf()

    private fun getListReservationFiltered(): List<SupportRequest> {
        return listReservation.filter { request ->
            request.filter(
                periodToMatch = period?.openDate,
                requestTypeToMatch = requestType?.id,
                statusToMatch = status
            )
        }
    }

    /**
     * Runs on every resume, so returning to the screen reloads profiles and then the list.
     */
    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.Support.ReservationList)
        fetchProfiles()
    }

    fun onRequestReservationClick(item: HeraCardSupportUiState) {
        // The card is matched back to its source item by id; if no item matches, the click is
        // ignored with no tracking or navigation.
        listReservation.find { it.id == item.id }?.let { requestOrReservation ->
            trackListItemSelection(requestOrReservation, item)

            when (requestOrReservation) {
                is SupportRequest.Booking -> {
                    emitNavigateToBookingDetail(requestOrReservation.id)
                }

                is SupportRequest.Request -> {
                    emitNavigateToRequestDetail(requestOrReservation.id)
                }
            }
        }
    }

    /**
     * Filter state is emitted first so the panel shows the current selections when it opens.
     */
    fun actionOpenFilters() {
        emitFilters()
        _actionOpenFilters.call()
    }

    /**
     * Recomputes both list and header from the stored items with the current filters; nothing is
     * fetched.
     */
    fun actionApplyFilter() {
        emitReservationList()
        emitReservationListHeader()
        trackFilterAppliance()
    }

    /**
     * Only the filter panel is refreshed here; the list and header keep the old filtering until
     * actionApplyFilter runs.
     */
    fun actionResetFilters() {
        period = null
        requestType = null
        status = mutableListOf()
        emitFilters()
    }

    /**
     * add does not check for duplicates, so checking the same status twice stores it twice and
     * countFilter counts it twice; remove drops one occurrence.
     */
    fun checkStatus(status: Status, isChecked: Boolean) {
       if (isChecked) {
           this.status.add(status)
       } else {
           this.status.remove(status)
       }
    }

    /**
     * If no profile matches the given id, profileSelected becomes null, setSelectedProfile is
     * skipped and the list is still fetched. A failed setSelectedProfile throws through getOrThrow
     * into runCatching, so the error is shown and the list is not fetched.
     */
    fun updateProfileSelected(supportProfileDropdownUiState: SupportProfileDropdownUiState) = viewModelScope.launch {
        setIsLoading(true)
        this@SupportReservationListViewModel.profileSelected =
            profiles.find { it.id == supportProfileDropdownUiState.id }
        val result = runCatching {
            profileSelected?.let { supportProfile ->
                supportUtilsInteractor.setSelectedProfile(supportProfile.id).getOrThrow()
                trackEvent(AnalyticsSupportEvent.RequestListProfileSelection(supportProfile.clientCode))
            }

            // This launches its own coroutine and reports its own failures, so runCatching here
            // catches only errors raised while launching it.
            getRequestsAndReservations()
        }
        setIsLoading(false)
        result.exceptionOrNull()?.let { emitErrorMessage(it) }
    }

    private fun fetchProfiles() = viewModelScope.launch {
        setIsLoading(true)
        val result = supportUtilsInteractor.getProfileList()
        setIsLoading(false)

        result.onSuccess { supportProfileList -> onFetchProfilesSuccess(supportProfileList) }
        result.exceptionOrNull()?.run { emitErrorMessage(this) }
    }

    private fun onFetchProfilesSuccess(supportProfileList: List<SupportProfile>) {
        // all returns true on an empty list, so an empty profile list counts as manager-only here.
        val isOnlyManager = supportProfileList.isOnlyManager()
        if (!isOnlyManager) {
            profiles = supportProfileList.filterIsInstance<SupportProfile.Plain>()
        }

        // For example, [Manager, Plain] keeps [Plain] in profiles and resolves the selected
        // profile first, while [Manager] or an empty list fetches the list directly without
        // choosing a profile.
        if (supportProfileList.isNotEmpty() && !isOnlyManager) {
            setProfileForSupport()
        } else {
            getRequestsAndReservations()
        }
    }

    private fun List<SupportProfile>.isOnlyManager(): Boolean {
        return this.all { supportProfile -> supportProfile is SupportProfile.Manager }
    }

    /**
     * Loading wraps only the suspend call; success stores and emits, failure shows an error and
     * leaves the previous list in place.
     */
    private fun getRequestsAndReservations() = viewModelScope.launch {
        setIsLoading(true)
        val requestsAndReservationsResult = requestInteractor.getRequestsAndReservations()
        setIsLoading(false)
        requestsAndReservationsResult.onSuccess { requestsAndReservations ->
            onGetRequestsAndReservationsSuccess(requestsAndReservations)
        }
        requestsAndReservationsResult.exceptionOrNull()?.run { emitErrorMessage(this) }
    }

    /**
     * getOrNull turns a failure to read the selected profile into a null selection instead of an
     * error, so the list is fetched anyway.
     */
    private fun setProfileForSupport() = viewModelScope.launch {
        val result = runCatching {
            setIsLoading(true)
            profileSelected = supportUtilsInteractor.getSelectedProfileOrCurrent().getOrNull()
            getRequestsAndReservations()
        }
        setIsLoading(false)
        result.exceptionOrNull()?.let { emitErrorMessage(it) }
    }

    /**
     * Filters are not reset, so the current filter choices apply to the freshly fetched items.
     */
    private fun onGetRequestsAndReservationsSuccess(requestsAndReservations: List<SupportRequest>) {
        listReservation = requestsAndReservations
        // For example, titles ["A", "B", "A"] become ["A", "B"].
        allRequestsType = requestsAndReservations.map { it.title }.distinct()
        emitReservationList()
        emitReservationListHeader()
    }

    private fun emitReservationList() {
        val listReservationFiltered = getListReservationFiltered()

        // Cards are built from the filtered items together with the stored profiles.
        _reservationsList.value = SupportReservationCardUiState.buildReservationsList(
            listReservationFiltered,
            profiles,
            resources
        )
    }

    private fun emitReservationListHeader() {
        // The results count filters again with the same state, so it equals the size of the list
        // emitted alongside it.
        _reservationsListHeader.value = SupportReservationHeaderUiState.buildFrom(
            res = resources,
            selectedFiltersCount = countFilter(),
            selectedProfile = profileSelected,
            profiles = profiles,
            resultsCount = getListReservationFiltered().size
        )
    }

    /**
     * Period counts once when it has an openDate (not "all"), type once when its id is non-null.
     * Each entry in status adds one. For example, a period of one month, no type and two statuses
     * gives 3.
     */
    private fun countFilter(): Int {
        return (period?.openDate?.let { 1 } ?: 0) +
                (requestType?.id?.let { 1 } ?: 0) +
                status.size
    }

    private fun emitFilters() {
        _filterStatusUiState.value = SupportReservationFilterStatusUiState.buildFrom(
            resources, allRequestsType, period, requestType, status
        )
    }

    private fun emitNavigateToBookingDetail(bookingId: String) {
        _navigateToBookingDetail.value =
            SupportBookingDetailViewModel.NavArgs(bookingId = bookingId)
    }

    private fun emitNavigateToRequestDetail(requestId: String) {
        _navigateToRequestDetail.value =
            NavArgs(requestId = requestId)
    }

    /**
     * clientCode is null when no profile is selected, and cardType is null when the card has no
     * source.
     */
    private fun trackListItemSelection(
        requestOrReservation: SupportRequest,
        item: HeraCardSupportUiState
    ) {
        trackEvent(
            AnalyticsSupportEvent.RequestListDetailSelect(
                request = requestOrReservation,
                clientCode = profileSelected?.clientCode,
                cardType = item.source?.toString()
            )
        )
    }

    /**
     * Only period and type titles are sent; the selected statuses are not part of this event.
     */
    private fun trackFilterAppliance() {
        trackEvent(
            AnalyticsSupportEvent.RequestListFilterSelect(
                periodDescription = period?.title,
                typeDescription = requestType?.title
            )
        )
    }
}
