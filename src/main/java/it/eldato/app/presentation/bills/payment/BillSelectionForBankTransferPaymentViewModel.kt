/*
 * Loads the payable bills for the current profile, together with that profile, as soon as the view
 * model is created. It publishes them as list state with the first bill preselected and keeps a
 * separate selection state that the screen updates through updateSelectedBillIds. The fields bills
 * and selectedBillIds are shared between loading, selection and confirmation: each selection is
 * checked against the loaded bills, and onActionConfirm sends the ids that were last kept. Until
 * loading succeeds both lists are empty, so confirming at that point navigates with no bill ids.
 */
package it.eldato.app.presentation.bills.payment

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.livedata.MutableSingleLiveEvent

import it.eldato.app.business.bills.BillsInteractor
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.entity.bill.Bill
import it.eldato.app.entity.profile.Profile
import it.eldato.app.presentation.bills.payment.uistate.UnpaidBillSelectionBillsDataUiState
import it.eldato.app.presentation.bills.payment.uistate.UnpaidBillSelectionSelectedDataUiState
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BillSelectionForBankTransferPaymentViewModel @Inject constructor(
    application: Application,
    private val profileInteractor: ProfileInteractor,
    private val billsInteractor: BillsInteractor,
) : HeraBaseViewModel(application) {

    private val _showProgressIndicator = MutableSingleLiveEvent<Boolean>()
    val showProgressIndicator: LiveData<Boolean>
        get() = _showProgressIndicator

    private val _billsUiState = MutableLiveData(UnpaidBillSelectionBillsDataUiState.buildEmpty())
    val billsData: LiveData<UnpaidBillSelectionBillsDataUiState>
        get() = _billsUiState

    private val _selectionUiState = MutableLiveData(UnpaidBillSelectionSelectedDataUiState.empty)
    val selectionData: LiveData<UnpaidBillSelectionSelectedDataUiState>
        get() = _selectionUiState

    private val _navigateToPaymentMethodBankTransfer = MutableSingleLiveEvent<BillPaymentMethodBankTransferViewModel.NavArgs>()
    val navigateToPaymentMethodBankTransfer: LiveData<BillPaymentMethodBankTransferViewModel.NavArgs>
        get() = _navigateToPaymentMethodBankTransfer

    /**
     * Filled only by a successful load; updateSelectedBillIds filters against it, so any ids
     * passed before then are all dropped.
     */
    private var bills: List<Bill> = emptyList()
    private var selectedBillIds: List<String> = emptyList()

    init {
        fetchData()
    }

    /**
     * Bills are requested before the profile. A failure from either getOrThrow, or from
     * onDataSuccess itself, is caught by runCatching, which skips the remaining steps and leaves
     * earlier state as it was. The progress indicator is hidden before any error is reported.
     */
    private fun fetchData(): Job = viewModelScope.launch {
        emitShowProgressIndicator(true)

        val result = runCatching {
            val bills = billsInteractor.getPayableBillListForCurrentProfile().getOrThrow()
            val profile = profileInteractor.getCurrentProfile().getOrThrow()
            onDataSuccess(bills, profile)
        }

        emitShowProgressIndicator(false)

        result.onFailure {
            onDataFailure(it)
        }
    }

    private fun onDataSuccess(bills: List<Bill>, currentProfile: Profile) {
        // Must be stored before updateSelectedBillIds runs below, since that method filters
        // against this field.
        this.bills = bills
        // The first bill is preselected
        val preselectedBillIds = bills.take(1).map { it.id.value }
        emitBillData(bills, preselectedBillIds, currentProfile)
        updateSelectedBillIds(preselectedBillIds)
    }

    private fun emitBillData(bills: List<Bill>,
                             preselectedBillIds: List<String>,
                             currentProfile: Profile) {
        _billsUiState.value = UnpaidBillSelectionBillsDataUiState.buildFrom(
            resources = resources,
            bills = bills,
            selectedBillIds = preselectedBillIds,
            currentProfile = currentProfile
        )
    }

    private fun emitShowProgressIndicator(show: Boolean) {
        _showProgressIndicator.value = show
    }

    private fun onDataFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    /**
     * Keeps only ids that match a loaded bill, in loaded order and once each. Example: with bills
     * A, B, C and input C, X, A, it stores A, C and builds the summary from those two bills.
     */
    fun updateSelectedBillIds(selectedBillIds: List<String>) {
        val selectedBills = bills
            .filter { selectedBillIds.contains(it.id.value) }

        val selectedDataUiState = UnpaidBillSelectionSelectedDataUiState.buildFrom(
            resources = resources,
            bills = selectedBills
        )

        this.selectedBillIds = selectedBills.map { it.id.value }

        emitSelectionData(selectedDataUiState)
    }

    private fun emitSelectionData(uiState: UnpaidBillSelectionSelectedDataUiState) {
        _selectionUiState.value = uiState
    }

    fun onActionConfirm() {
        emitNavigateToPaymentMethodBankTransfer()
    }

    /**
     * Reads the ids stored by the last updateSelectedBillIds call, not the list state shown to the
     * user.
     */
    private fun emitNavigateToPaymentMethodBankTransfer() {
        _navigateToPaymentMethodBankTransfer.value = BillPaymentMethodBankTransferViewModel.NavArgs(
            billIds = selectedBillIds
        )
    }
}
