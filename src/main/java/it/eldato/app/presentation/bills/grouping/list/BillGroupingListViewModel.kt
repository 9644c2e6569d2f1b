/*
 * Loads the bill groupings of the current profile and exposes them to the list screen as card
 * states, together with the address filter options and navigation events. The first load starts in
 * init with no filter. Selecting a filter item loads the list again with that filter's payload.
 * Each load wraps the interactor call in the loading flag, then emits either the list or an error
 * message. Filter options are set only from the first successful load, so later filtered results
 * do not shrink the dropdown.
 */
package it.eldato.app.presentation.bills.grouping.list

import android.app.Application

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.livedata.MutableSingleLiveEvent

import it.eldato.app.business.bills.grouping.BillsGroupingInteractor
import it.eldato.app.entity.analytics.event.supply.AnalyticsSupplyBillGroupingEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.bill.grouping.BillGrouping
import it.eldato.app.entity.bill.grouping.BillGroupingListFilterPayload
import it.eldato.app.entity.bill.grouping.getAddressList
import it.eldato.app.presentation.bills.grouping.detail.BillGroupingDetailViewModel
import it.eldato.app.presentation.bills.grouping.list.uiState.BillGroupingFilterUiState
import it.eldato.app.presentation.bills.grouping.list.uiState.BillGroupingListUiState
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.uikit.components.card.bill.grouping.uiState.HeraBillGroupingCardUiState

import javax.inject.Inject

import kotlinx.coroutines.launch

class BillGroupingListViewModel @Inject constructor(
    application: Application,
    private val billsGroupingInteractor: BillsGroupingInteractor
) : HeraBaseViewModel(application) {

    /**
     * Exposed as addressesDropdownUiState; it stays null until a successful load fills it.
     */
    private val _filterUiState = MutableLiveData<Array<BillGroupingFilterUiState>>()
    val addressesDropdownUiState: LiveData<Array<BillGroupingFilterUiState>> = _filterUiState

    private val _billGroupingList = MutableLiveData<List<HeraBillGroupingCardUiState>>()
    val billGroupingList: LiveData<List<HeraBillGroupingCardUiState>> = _billGroupingList

    /**
     * Carries only the selected card's id, wrapped as the detail screen's NavArgs.
     */
    private val _actionNavigateToDetail = MutableSingleLiveEvent<BillGroupingDetailViewModel.NavArgs>()
    val actionNavigateToDetail: LiveData<BillGroupingDetailViewModel.NavArgs> = _actionNavigateToDetail

    init {
        getBillGroupingList()
    }

    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.Supply.BillGroupingList)
    }

    private fun getBillGroupingList(filter: BillGroupingListFilterPayload? = null) {
        viewModelScope.launch {
            // The loading flag is cleared before the result is handled, so it is reset on both
            // success and failure.
            setIsLoading(true)
            val result = billsGroupingInteractor.getBillGroupingListForCurrentProfile(filter)
            setIsLoading(false)
            // On failure only an error message is emitted; the previously shown list and filters
            // stay as they were.
            result.onSuccess {
                getBillGroupingListOnSuccess(it)
            }.onFailure {
                getBillGroupingListOnFailure(it)
            }
        }
    }

    private fun getBillGroupingListOnSuccess(billGroupings: List<BillGrouping>) {
        emitBillGroupingList(billGroupings)
        emitFilterUiState(billGroupings)
    }

    private fun getBillGroupingListOnFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    // The filter options are built only once, from the first loaded list
    private fun emitFilterUiState(billGroupings: List<BillGrouping>) {
        if (_filterUiState.value == null) {
            _filterUiState.value = BillGroupingFilterUiState.build(resources, billGroupings.getAddressList())
        }
    }

    private fun emitBillGroupingList(billGroupings: List<BillGrouping>) {
        _billGroupingList.value = BillGroupingListUiState.buildBillGroupingList(resources, billGroupings)
    }

    /**
     * The analytics event is sent before navigation is requested; only the card id is passed to
     * the detail screen.
     */
    fun actionNavigateToDetail(item: HeraBillGroupingCardUiState) {
        trackEvent(AnalyticsSupplyBillGroupingEvent.SelectBill())
        _actionNavigateToDetail.value = BillGroupingDetailViewModel.NavArgs(item.id)
    }

    /**
     * A null payload from toEntityPayloadOrNull reloads the unfiltered list, just like the initial
     * load.
     */
    fun actionFilterItemSelected(item: BillGroupingFilterUiState) {
        getBillGroupingList(item.toEntityPayloadOrNull())
    }

}
