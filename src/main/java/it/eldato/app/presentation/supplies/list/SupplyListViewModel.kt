/*
 * Loads the current profile's supplies with a filter payload, then publishes a header state, a
 * card-list state and one-off events for progress, navigation and the filter sheet. Fetching
 * starts in init, and every search-term or filter change stores a new payload, cancels the running
 * fetch and launches another, so only the newest payload's result reaches the UI. The fields
 * supplyList, supplyListFilterPayload and fetchDataJob are shared by all of these paths. Card
 * selection resolves a card back to its stored supply before emitting navigation arguments.
 */
package it.eldato.app.presentation.supplies.list

import android.app.Application

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.livedata.MutableSingleLiveEvent

import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.business.supplies.SupplyInteractor
import it.eldato.app.entity.analytics.event.supply.AnalyticsSupplyEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.SupplyListFilterPayload
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.supplies.detail.SupplyDetailViewModel
import it.eldato.app.presentation.supplies.list.uistate.buildUiState
import it.eldato.app.presentation.supplies.list.uistate.getTitlesOfSelectedCommodities
import it.eldato.app.presentation.supplies.list.uistate.getTitlesOfSelectedStatus
import it.eldato.app.presentation.supplies.list.uistate.updateWithUiState
import it.eldato.app.presentation.supplies.list.uistate.matchWithSupply
import it.eldato.app.presentation.supplies.list.uistate.toSupplyCardUiStateList
import it.eldato.app.presentation.supplies.list.uistate.SupplyListHeaderUiState
import it.eldato.app.presentation.supplies.list.uistate.SupplyListUiState
import it.eldato.app.uikit.components.bottomsheet.checkBox.uiState.CheckBoxListItemUiState
import it.eldato.app.uikit.components.card.supply.uiState.HeraSupplyCardUiState

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class SupplyListViewModel @Inject constructor(
    application: Application,
    private val supplyInteractor: SupplyInteractor,
    private val profileInteractor: ProfileInteractor
) :
    HeraBaseViewModel(application) {

    private val _showProgressIndicator = MutableSingleLiveEvent<Boolean>()
    val showProgressIndicator: LiveData<Boolean> get() = _showProgressIndicator

    /**
     * Written by the view; each value it receives copies into the payload's search term and
     * triggers a fresh fetch.
     */
    val searchTerm = MutableLiveData<String>()

    private val _actionNavigateToSupplyDetail =
        MutableSingleLiveEvent<SupplyDetailViewModel.NavArgs>()
    val actionNavigateToSupplyDetail: LiveData<SupplyDetailViewModel.NavArgs> get() = _actionNavigateToSupplyDetail

    private val _actionOpenFilters = MutableSingleLiveEvent<List<CheckBoxListItemUiState>>()
    val actionOpenFilters: LiveData<List<CheckBoxListItemUiState>> get() = _actionOpenFilters

    private val _supplyListUiState = MutableLiveData(SupplyListUiState.buildEmpty())
    val supplyListUiState: LiveData<SupplyListUiState> get() = _supplyListUiState

    private val _headerUiState = MutableLiveData(SupplyListHeaderUiState.buildEmpty())
    val headerUiState: LiveData<SupplyListHeaderUiState> get() = _headerUiState

    /**
     * Last successfully fetched list, replaced only on success; card selection and header building
     * read it.
     */
    private var supplyList: List<Supply.Plain> = emptyList()

    private var supplyListFilterPayload = SupplyListFilterPayload()

    /**
     * Handle of the fetch in flight, kept so a newer request can cancel it before its result
     * overwrites newer state.
     */
    private var fetchDataJob: Job? = null

    /**
     * The first fetch uses the default payload; the observer is registered afterwards, so fetches
     * caused by the search term come after it.
     */
    init {
        fetchDataJob = fetchData()
        searchTerm.observeForever {
            onSearchTermChange(it)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.Supply.List)
    }

    /**
     * Both calls run in sequence inside runCatching: getOrThrow turns a failed Result into an
     * exception, so the profile is requested only if the supply list succeeded, and any failure
     * skips onFetchDataSuccess.
     */
    private fun fetchData(): Job = viewModelScope.launch {
        emitShowProgressIndicator(true)

        val result = runCatching {
            val supplyList = supplyInteractor.getSupplyListForCurrentProfile(supplyListFilterPayload).getOrThrow()
            val currentProfile = profileInteractor.getCurrentProfile().getOrThrow()
            onFetchDataSuccess(supplyList, currentProfile)
        }
        // runCatching also swallows cancellation, so this rethrows when the job was cancelled; a
        // superseded fetch then neither hides the spinner nor reports an error, leaving both to
        // the newer job.
        ensureActive()
        emitShowProgressIndicator(false)
        result.onFailure { onFetchDataFailure(it) }
    }

    private fun emitShowProgressIndicator(show: Boolean) {
        _showProgressIndicator.value = show
    }

    private fun onFetchDataSuccess(
        supplyList: List<Supply.Plain>,
        currentProfile: Profile.Plain
    ) {
        // Stored before the header is built because emitHeaderUiState reads this field, not a
        // parameter.
        this.supplyList = supplyList
        emitHeaderUiState(currentProfile)
        emitSupplyListUiState()
    }

    private fun onFetchDataFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    private fun emitSupplyListUiState() {
        _supplyListUiState.value = SupplyListUiState(
            supplyList.toSupplyCardUiStateList(resources)
        )
    }

    /**
     * Combines the stored list, the profile and the payload's active filter count, so the header
     * reflects the filters used for this fetch.
     */
    private fun emitHeaderUiState(currentProfile: Profile.Plain) {
        val headerUiState = SupplyListHeaderUiState.buildFrom(
            resources,
            supplyList,
            currentProfile,
            supplyListFilterPayload.activeFiltersCount
        )
        _headerUiState.value = headerUiState
    }

    /**
     * The card must match a supply in the stored list; if the list was replaced and no entry
     * matches, this throws instead of navigating.
     */
    fun onSupplyItemSelected(uiStateItem: HeraSupplyCardUiState) {
        val selectedSupply = supplyList.firstOrNull { uiStateItem.matchWithSupply(it) }
            ?: throw IllegalStateException("selected supply not found in supplyList")
        trackEvent(AnalyticsSupplyEvent.SelectSupply(
            status = uiStateItem.tagStatusUiState.text.toString(),
            commodity = uiStateItem.title.toString()
        ))
        emitActionNavigateToSupplyDetail(selectedSupply)
    }

    /**
     * Only contracts and activating supplies map to detail arguments, by contract number and
     * request number respectively; any other subtype throws.
     */
    private fun emitActionNavigateToSupplyDetail(supply: Supply.Plain) {
        when (supply) {
            is Supply.Contract -> emitActionNavigateToContractDetail(supply)
            is Supply.Plain.Activating -> emitActionNavigateToActivatingSupply(supply)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun emitActionNavigateToContractDetail(supply: Supply.Contract) {
        _actionNavigateToSupplyDetail.value = SupplyDetailViewModel.NavArgs.Contract(supply.contractNumber)
    }

    private fun emitActionNavigateToActivatingSupply(supply: Supply.Plain.Activating) {
        _actionNavigateToSupplyDetail.value = SupplyDetailViewModel.NavArgs.Activating(supply.requestNumber)
    }

    /**
     * The sheet is seeded from the current payload, so reopening it shows the filters already
     * applied.
     */
    fun actionOpenFilters() {
        _actionOpenFilters.value = supplyListFilterPayload.buildUiState(resources)
    }

    private fun onSearchTermChange(searchTerm: String) {
        // copy keeps the status and commodity selections and replaces only the search term.
        val updateFilterPayload = supplyListFilterPayload.copy(searchTerm = searchTerm)
        onSupplySearchFilterPayloadUpdate(updateFilterPayload)
    }

    /**
     * The analytics titles come from the checkbox list as submitted, while the fetch uses the
     * payload rebuilt from it.
     */
    fun onFiltersChange(checkboxUiStateList: List<CheckBoxListItemUiState.Item>) {
        val filterPayload = supplyListFilterPayload
            .updateWithUiState(checkboxUiStateList)
        trackEvent(AnalyticsSupplyEvent.ApplyFilter(
            statusTitles = checkboxUiStateList.getTitlesOfSelectedStatus(),
            commodityTitles = checkboxUiStateList.getTitlesOfSelectedCommodities()
        ))
        onSupplySearchFilterPayloadUpdate(filterPayload)
    }

    /**
     * The payload is stored before relaunching because fetchData reads the field rather than
     * taking the payload as an argument.
     */
    private fun onSupplySearchFilterPayloadUpdate(payload: SupplyListFilterPayload) {
        supplyListFilterPayload = payload
        fetchDataJob?.cancel()
        fetchDataJob = fetchData()
    }
}
