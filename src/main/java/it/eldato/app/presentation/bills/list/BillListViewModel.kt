/*
 * Keeps the bill list filter and reloads bills and the current profile whenever that filter
 * changes, publishing the results as LiveData for the screen. Search text, status filters, preset
 * periods and custom calendar ranges each go through an updateFilter overload. Each overload
 * copies billListFilterPayload with only its own fields changed and then calls fetchData.
 * fetchData cancels the previous job, so only the latest filter's results reach the header and
 * list states. One-shot events carry the progress indicator, the calendar opening and navigation
 * to bill detail.
 */
package it.eldato.app.presentation.bills.list

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import it.eldato.app.business.bills.BillsInteractor
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.entity.analytics.event.supply.AnalyticsSupplyBillEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.bill.Bill
import it.eldato.app.entity.bill.BillListFilterPayload
import it.eldato.app.entity.bill.BillListFilterPayload.Period
import it.eldato.app.entity.profile.Profile
import it.eldato.app.presentation.bills.detail.BillDetailViewModel
import it.eldato.app.presentation.bills.list.uistate.BillListFilterPeriodUiState
import it.eldato.app.presentation.bills.list.uistate.BillListFilterStatusUiState
import it.eldato.app.presentation.bills.list.uistate.BillListHeaderUiState
import it.eldato.app.presentation.bills.list.uistate.BillListUiState
import it.eldato.app.presentation.common.formatter.dateFormatter_dd_MMM_YYSpaceSeparator
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.uikit.components.calendar.uiState.HeraCalendarVerticalScrollUiState
import it.eldato.app.uikit.components.calendar.utils.DateSelection
import it.eldato.app.uikit.components.card.bill.main.uiState.HeraBillCardUiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import javax.inject.Inject

class BillListViewModel @Inject constructor(
    application: Application,
    private val billsInteractor: BillsInteractor,
    private val profileInteractor: ProfileInteractor
) : HeraBaseViewModel(application) {

    /**
     * A single-shot event, so each true/false pair reaches observers once and is not replayed.
     */
    private val _showProgressIndicator = MutableSingleLiveEvent<Boolean>()
    val showProgressIndicator: LiveData<Boolean> = _showProgressIndicator

    /**
     * Public and mutable: every value written here goes through the observer in init and starts a
     * new fetch.
     */
    val searchTerm = MutableLiveData<String>()

    private val _billListUiState = MutableLiveData(BillListUiState.buildEmpty())
    val billListUiState: LiveData<BillListUiState> = _billListUiState

    private val _headerUiState = MutableLiveData(BillListHeaderUiState.buildEmpty())
    val headerUiState: LiveData<BillListHeaderUiState> = _headerUiState

    private val _periodFilterUiState = MutableLiveData(BillListFilterPeriodUiState.build(resources))
    val periodFilterUiState: LiveData<List<BillListFilterPeriodUiState>> = _periodFilterUiState

    private val _actionOpenCustomPeriodSelection = MutableSingleLiveEvent<HeraCalendarVerticalScrollUiState>()
    val actionOpenCustomPeriodSelection: LiveData<HeraCalendarVerticalScrollUiState> =
        _actionOpenCustomPeriodSelection

    private val _customPeriodSelected = MutableLiveData<String>()
    val customPeriodSelected: LiveData<String> = _customPeriodSelected

    private val _actionNavigateToBillDetail = MutableSingleLiveEvent<BillDetailViewModel.NavArgs>()
    val actionNavigateToBillDetail: LiveData<BillDetailViewModel.NavArgs> = _actionNavigateToBillDetail

    /**
     * The one filter shared by all updateFilter overloads; it starts on the last-year period with
     * every other field at its default.
     */
    private var billListFilterPayload: BillListFilterPayload = BillListFilterPayload(period = Period.LastYear)

    /**
     * Holds only the most recent fetch, so that the next fetchData call can cancel it.
     */
    private var fetchDataJob: Job? = null

    init {
        // Any value set on searchTerm, even an unchanged one, updates billId and triggers a fetch.
        searchTerm.observeForever { onSearchTermChange() }
    }

    /**
     * Every resume reloads with the current filter, so returning to the screen keeps the user's
     * filters.
     */
    override fun onResume(owner: LifecycleOwner) {
        fetchData()
        trackScreenView(ZalleZaScreen.Supply.BillsList)
    }

    private fun onSearchTermChange() {
        updateFilter(searchTerm.value)
    }

    /**
     * Bills are fetched first, then the profile. Either failing aborts the block, and neither
     * header nor list is updated.
     */
    private fun fetchData() = viewModelScope.launch {
        emitShowProgressIndicator(true)
        val result = runCatching {
            val billList = billsInteractor.getBillListForCurrentProfile(billListFilterPayload).getOrThrow()
            // A failed profile fetch also ends up in onDataFailure. The header and list keep their
            // previous values.
            val profile = profileInteractor.getCurrentProfile().getOrThrow()
            // Without this check a cancelled fetch that finished late could overwrite the results
            // of a newer filter.
            if (isActive) onDataSuccess(billList, profile)
        }
        // A newer fetch cancels this one and handles the indicator and errors itself.
        if (!isActive) return@launch
        // Only the surviving job hides the indicator, so it stays visible while a replacement
        // fetch is running.
        emitShowProgressIndicator(false)
        result.onFailure { onDataFailure(it) }
    }.also {
        // Cancels the earlier fetch and stores the new job, so only one fetch at a time can
        // publish results.
        fetchDataJob?.cancel()
        fetchDataJob = it
    }

    private fun emitShowProgressIndicator(showProgress: Boolean) {
        _showProgressIndicator.value = showProgress
    }

    /**
     * Both states come from the same bill list, so the header and the list always describe the
     * same result.
     */
    private fun onDataSuccess(billList: List<Bill>, profile: Profile) {
        emitHeaderUiState(billList, profile)
        emitBillListUiState(billList)
    }

    private fun emitBillListUiState(billList: List<Bill>) {
        _billListUiState.value = BillListUiState.buildFrom(resources, billList)
    }

    private fun emitHeaderUiState(billList: List<Bill>, profile: Profile) {
        _headerUiState.value = BillListHeaderUiState.buildFrom(resources, billList, profile)
    }

    private fun onDataFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    fun actionSetFilters(filter: BillListFilterStatusUiState) {
        updateFilter(filter)
    }

    /**
     * Replaces all status, contract and supply-point fields at once, while the period and billId
     * set by the other overloads are kept. A field missing from the filter state therefore clears
     * that criterion.
     */
    private fun updateFilter(filter: BillListFilterStatusUiState) {
        billListFilterPayload = with(billListFilterPayload) {
            copy(
                podOrPdr = filter.podOrPdr,
                contractId = filter.contractId,
                groupingContractsId = filter.groupingContractsId,
                isPaid = filter.paidStatusEnabled,
                isNotPayable = filter.notPayableStatusEnabled,
                isUnpaid = filter.unpaidStatusEnabled,
                isExpired = filter.expiredStatusEnabled,
            )
        }

        // The analytics event receives the whole payload after the update, including period and
        // search term.
        trackEvent(AnalyticsSupplyBillEvent.ApplyFilter(billListFilterPayload))
        fetchData()
    }

    fun actionBillItemSelected(uiStateItem: HeraBillCardUiState) {
        trackEventBillSelected(uiStateItem)
        emitActionNavigateToBillDetail(uiStateItem.id)
    }

    private fun trackEventBillSelected(uiStateItem: HeraBillCardUiState) {
        // Analytics values are taken from the card's displayed texts. A card with no payment
        // status sends an empty status string.
        val contratti = uiStateItem.iconTextUiState.itemList.map { it.text.toString() }
        val stato = uiStateItem.paymentStatusUiState?.text?.toString() ?: ""
        val metodoPagamento = uiStateItem.paymentMethodValue.toString()
        trackEvent(AnalyticsSupplyBillEvent.SelectBill(contratti, stato, metodoPagamento))
    }

    /**
     * @return true if the selection has been applied automatically. False if the selected period is a custom one
     * and so we're waiting for a custom date to be selected.
     */
    fun actionPeriodFilterSelected(item: BillListFilterPeriodUiState): Boolean {
        trackEvent(AnalyticsSupplyBillEvent.ApplyPeriodFilter(item.title))
        // A custom period only opens the calendar and does not fetch. Filtering waits for
        // actionCustomPeriodSelected.
        if (item.period is Period.Custom)
            emitActionSelectCustomPeriod()
        else
            updateFilter(item.period)
        // Returns false for a custom period, meaning nothing has been applied yet.
        return item.period !is Period.Custom
    }

    fun actionCustomPeriodSelected(dateSelection: DateSelection) {
        val startDate = dateSelection.startDate
        // A selection without an end date is a single day. For example, picking only one day gives
        // the same text on both sides of the dash and a one-day period.
        val endDate = dateSelection.endDate ?: dateSelection.startDate

        val startDateText = startDate.format(dateFormatter_dd_MMM_YYSpaceSeparator)
        val endDateText = endDate.format(dateFormatter_dd_MMM_YYSpaceSeparator)
        // The label is set before the fetch starts, so it updates even if loading later fails.
        _customPeriodSelected.value = "$startDateText - $endDateText"

        updateFilter(Period.Custom(endDate, startDate))
    }

    private fun emitActionSelectCustomPeriod() {
        _actionOpenCustomPeriodSelection.value = BillListFilterPeriodUiState.buildCalendarCustomPeriodUiState()
    }

    private fun emitActionNavigateToBillDetail(billId: String) {
        _actionNavigateToBillDetail.value = BillDetailViewModel.NavArgs(billId)
    }

    private fun updateFilter(searchTerm: String?) {
        // The search text is stored as billId. A null value clears it.
        billListFilterPayload = billListFilterPayload.copy(billId = searchTerm)
        fetchData()
    }

    private fun updateFilter(period: Period) {
        // Only the period changes. The status filters and search term stay as they were.
        billListFilterPayload = billListFilterPayload.copy(period = period)
        fetchData()
    }
}
