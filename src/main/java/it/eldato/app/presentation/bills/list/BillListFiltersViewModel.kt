/*
 * Keeps the state of the bill-list filter panel. Three selected codes and four status flags are
 * public mutable properties that callers set. Opening the panel loads the filter options through
 * the interactor the first time. On later openings it reuses the loaded state and copies the
 * current selections into it, then emits the open event. Applying emits a snapshot of the
 * selections. Resetting clears them and puts a default status into the loaded state.
 */
package it.eldato.app.presentation.bills.list

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty

import it.eldato.app.business.bills.BillsInteractor
import it.eldato.app.entity.bill.BillListFilter
import it.eldato.app.presentation.bills.list.uistate.BillListFilterStatusUiState
import it.eldato.app.presentation.bills.list.uistate.BillListFilterUiState
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

class BillListFiltersViewModel @Inject constructor(
    application: Application,
    private val billsInteractor: BillsInteractor
) : HeraBaseViewModel(application) {


    /**
     * Each selected entry contributes only its id to the status snapshot. Null means no selection.
     */
    var podOrPdr: BillListFilterUiState.Code? = null
    var contractId: BillListFilterUiState.Code? = null
    var groupingContractsId: BillListFilterUiState.Code? = null

    /**
     * Status toggles start out false and return to false on reset.
     */
    var paidStatusEnabled = false
    var notPayableStatusEnabled = false
    var unpaidStatusEnabled = false
    var expiredStatusEnabled = false

    
    private val _actionOpenFilters = MutableSingleLiveEventEmpty()
    val actionOpenFilters: LiveData<Unit> get() = _actionOpenFilters
    
    /**
     * Stays null until the first successful load. getFiltersIfNeeded tests this for null, so a
     * failed load leaves it null and the next open tries again.
     */
    private val _filterUiState = MutableLiveData<BillListFilterUiState>()
    val filterUiState: LiveData<BillListFilterUiState> get() = _filterUiState
    
    private val _filterResultUiState = MutableSingleLiveEvent<BillListFilterStatusUiState>()
    val filterResultUiState: LiveData<BillListFilterStatusUiState> get() = _filterResultUiState
    
    
    /**
     * The load runs in a coroutine. On first open, the open event can therefore be emitted before
     * filterUiState has a value.
     */
    fun actionOpenFilters() {
        getFiltersIfNeeded()
        _actionOpenFilters.call()
    }
    
    fun actionApplyFilters() {
        emitFilterResultUiState()
    }

    /**
     * Reset does not emit filterResultUiState, so the list only sees cleared filters after
     * actionApplyFilters.
     */
    fun actionResetFilters() {
        podOrPdr = null
        contractId= null
        groupingContractsId= null
        paidStatusEnabled = false
        notPayableStatusEnabled= false
        unpaidStatusEnabled= false
        expiredStatusEnabled = false
        // If nothing has loaded yet, the safe call gives null and the value stays null.
        _filterUiState.value = _filterUiState.value?.copy(currentStatus = BillListFilterStatusUiState())
    }

    private fun getFiltersIfNeeded() {
        if (_filterUiState.value != null) {
            emitFilterUiStateAccordingToCurrentStatus()
            return
        }
        
        // Loading is switched off before either result branch runs. A failure goes only to the
        // base error emitter.
        viewModelScope.launch {
            setIsLoading(true)
            val result = billsInteractor.getBillListFilterForCurrentProfile()
            setIsLoading(false)
            result.onSuccess { onGetBillListSuccess(it) }
            result.onFailure { onGetBillListFailure(it) }
        }
    }
    
    private fun onGetBillListSuccess(billListFilter: BillListFilter) {
        emitFilterUiState(billListFilter)
    }
    
    private fun onGetBillListFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }
    
    private fun emitFilterUiState(filter: BillListFilter) {
        _filterUiState.value = BillListFilterUiState.buildFrom(resources, filter)
    }
    
    private fun emitFilterResultUiState() {
        _filterResultUiState.value = buildFilterStatusUiState()
    }
    
    /**
     * Replaces only currentStatus and keeps the options built from the loaded BillListFilter.
     */
    private fun emitFilterUiStateAccordingToCurrentStatus() {
        _filterUiState.value = _filterUiState.value?.copy(currentStatus = buildFilterStatusUiState())
    }
    
    /**
     * For example, with only unpaid enabled and no codes selected, the snapshot has null ids,
     * unpaidStatusEnabled true and the other flags false.
     */
    private fun buildFilterStatusUiState(): BillListFilterStatusUiState = BillListFilterStatusUiState(
        podOrPdr = podOrPdr?.id,
        contractId = contractId?.id,
        groupingContractsId = groupingContractsId?.id,
        paidStatusEnabled = paidStatusEnabled,
        notPayableStatusEnabled = notPayableStatusEnabled,
        unpaidStatusEnabled = unpaidStatusEnabled,
        expiredStatusEnabled = expiredStatusEnabled,
    )

}
