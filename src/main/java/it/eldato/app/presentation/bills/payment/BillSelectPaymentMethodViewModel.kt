/*
 * Loads either a bill or an installment, chosen by the navigation arguments, exposes a UI state
 * listing the ways to pay it, and turns each user choice into an analytics event plus a sheet or
 * navigation event. Construction starts the fetch, which stores the result in the bill or
 * installment field and then emits the UI state. Payment clicks are routed by mode: ClickAndPay
 * and PagoPA first show a confirmation sheet, and their actionConfirm methods then lead to the
 * execute-payment screen. Other digital modes go there directly. For a bill, bank transfer first
 * asks the backend whether several bills can be paid together.
 */
package it.eldato.app.presentation.bills.payment

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import it.eldato.app.R
import it.eldato.app.business.bills.BillsInstallmentPlanInteractor
import it.eldato.app.business.bills.BillsInteractor
import it.eldato.app.entity.analytics.event.supply.AnalyticsSupplyPaymentEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.bill.Bill
import it.eldato.app.entity.bill.BillId
import it.eldato.app.entity.bill.installmentPlan.InstallmentPlan
import it.eldato.app.entity.bill.payment.PaymentMode
import it.eldato.app.presentation.bills.payment.uistate.BillPaymentMethodSelectUiState
import it.eldato.app.presentation.common.formatter.formatAsCurrency
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.ui.bills.payment.BillPayWithClickAndPayBottomSheet
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class BillSelectPaymentMethodViewModel @Inject constructor(
        application: Application,
        savedStateHandle: SavedStateHandle,
        private val billsInteractor: BillsInteractor,
        private val billsInstallmentPlanInteractor: BillsInstallmentPlanInteractor,

) : HeraBaseViewModel(application) {

    /**
     * Restored from the SavedStateHandle; whether it is the Bill or the Installment variant
     * decides what is fetched, how bank transfer is handled and which execute-payment arguments
     * are built.
     */
    private val navArgs by viewModelArgs<NavArgs>(savedStateHandle)

    private val _uiState = MutableLiveData<BillPaymentMethodSelectUiState>()
    val uiState: LiveData<BillPaymentMethodSelectUiState> = _uiState

    /**
     * Each event below carries what the view needs to open a sheet or navigate; the view observes
     * them and calls back into the action methods.
     */
    private val _showClickAndPayRecap = MutableSingleLiveEvent<BillPayWithClickAndPayBottomSheet.Config>()
    val showClickAndPayRecap: LiveData<BillPayWithClickAndPayBottomSheet.Config> = _showClickAndPayRecap

    private val _showPagoPaMessage = MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val showPagoPaMessage: LiveData<HeraBottomSheetDialogMessage.Config> = _showPagoPaMessage

    private val _showAskPayMultipleBillsMessage = MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val showAskPayMultipleBillsMessage: LiveData<HeraBottomSheetDialogMessage.Config> = _showAskPayMultipleBillsMessage

    private val _navigateToExecutePayment = MutableSingleLiveEvent<BillPaymentExecuteViewModel.NavArgs>()
    val navigateToExecutePayment: LiveData<BillPaymentExecuteViewModel.NavArgs> = _navigateToExecutePayment

    private val _navigateToExecuteBankTransfer = MutableSingleLiveEvent<BillPaymentMethodBankTransferViewModel.NavArgs>()
    val navigateToExecuteBankTransfer: LiveData<BillPaymentMethodBankTransferViewModel.NavArgs> = _navigateToExecuteBankTransfer

    private val _navigateToSelectBillsToPay = MutableSingleLiveEventEmpty()
    val navigateToSelectBillsToPay: LiveData<Unit> = _navigateToSelectBillsToPay

    /**
     * At most one of these two fields is set, matching the navArgs variant, and both stay null
     * until the fetch succeeds; the ClickAndPay recap reads them for its amount.
     */
    private var bill: Bill? = null
    private var installment: InstallmentPlan.Installment.Detail? = null

    init {
        fetchData()
    }

    /**
     * Runs on every resume, so the screen view is tracked again each time the user comes back, not
     * only once at creation.
     */
    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.SupplyPayment.PayOnline)
    }

    /**
     * The event is tracked before routing, whatever the mode. ClickAndPay and PagoPA are subtypes
     * of Digital, so their branches must come before the generic Digital branch; otherwise they
     * would skip their confirmation sheets and navigate at once.
     */
    fun actionPaymentClick(paymentMode: PaymentMode) {
        trackEvent(AnalyticsSupplyPaymentEvent.fromPaymentMode(paymentMode))
        when (paymentMode) {
            is PaymentMode.Digital.ClickAndPay -> emitShowClickAndPayRecap()
            is PaymentMode.Digital.PagoPA -> emitShowPagoPAMessage()
            is PaymentMode.Digital -> handlePaymentMode(paymentMode.type)
            is PaymentMode.BankTransfer -> handleBankTransferPaymentMode()
        }
    }

    fun actionConfirmClickAndPayPayment() {
        trackEvent(AnalyticsSupplyPaymentEvent.AuthorizeClickAndPay)
        handlePaymentMode(PaymentMode.Digital.Type.CLICK_AND_PAY)
    }

    fun actionCancelClickAndPay() {
        trackEvent(AnalyticsSupplyPaymentEvent.CancelClickAndPay)
    }

    fun actionConfirmPagoPAPayment() {
        trackEvent(AnalyticsSupplyPaymentEvent.GoToPaymentPagoPA)
        handlePaymentMode(PaymentMode.Digital.Type.PAGO_PA)
    }

    fun actionCancelPagoPAPayment() {
        trackEvent(AnalyticsSupplyPaymentEvent.CancelPaymentPagoPA)
    }

    /**
     * Answer to the multiple-bills question sheet: the user chose to pay several bills, so the
     * bill-selection screen opens.
     */
    fun actionConfirmExecuteBankTransferForMultipleBill() {
        emitNavigateToSelectMultipleBillsToPay()
    }

    /**
     * Answer to the same sheet: pay only this bill by bank transfer.
     */
    fun actionConfirmExecuteBankTransferForSingleBill() {
        emitNavigateToExecuteBankTransfer()
    }

    private fun fetchData() {
        // The delegated navArgs property cannot be smart-cast, so it is copied into a local val
        // before the when.
        when (val navArgs = navArgs) {
            is NavArgs.Bill -> fetchBillDetail(navArgs)
            is NavArgs.Installment -> fetchInstallmentDetail(navArgs)
        }
    }

    /**
     * The loading flag is cleared before the result is handled, so an error message is never shown
     * under a spinner. Only one of onSuccess and onFailure runs its block.
     */
    private fun fetchBillDetail(navArgs: NavArgs.Bill) = viewModelScope.launch {
        setIsLoading(true)
        val result = billsInteractor.getBillDetail(BillId.build(navArgs.billId))
        setIsLoading(false)
        result.onSuccess { onFetchBillDetailSuccess(it) }
        result.onFailure { onFetchBillDetailFailure(it) }
    }

    private fun onFetchBillDetailSuccess(bill: Bill.Detail) {
        this.bill = bill
        emitUiState(bill)
    }

    private fun onFetchBillDetailFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    private fun fetchInstallmentDetail(navArgs: NavArgs.Installment) = viewModelScope.launch {
        setIsLoading(true)
        // Only the bulletin id is sent for the fetch; installmentPlanId is kept solely for the
        // execute-payment arguments.
        val result = billsInstallmentPlanInteractor.getInstallment(navArgs.bulletinId)
        setIsLoading(false)
        result.onSuccess { onFetchInstallmentDetailSuccess(it) }
        result.onFailure { onFetchInstallmentDetailFailure(it) }
    }

    private fun onFetchInstallmentDetailSuccess(installment: InstallmentPlan.Installment.Detail) {
        this.installment = installment
        emitUiState(installment)
    }

    private fun onFetchInstallmentDetailFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    private fun handlePaymentMode(paymentMode: PaymentMode.Digital.Type) {
        emitNavigateToExecutePayment(paymentMode)
    }

    private fun handleBankTransferPaymentMode() {
        // For a bill, the decision between the multiple-bills sheet and direct bank transfer waits
        // on a backend check.
        when (navArgs) {
            is NavArgs.Bill -> checkPossibilityOfMultipleBillsPayment()
            is NavArgs.Installment -> emitNavigateToExecuteBankTransfer()
        }
    }

    /**
     * A failure only emits an error message: no sheet opens and no navigation happens, so the user
     * stays on this screen.
     */
    private fun checkPossibilityOfMultipleBillsPayment() = viewModelScope.launch {
        setIsLoading(true)
        val result = billsInteractor.canPayMultipleBillsForCurrentProfile()
        setIsLoading(false)
        result.onSuccess { handleCanPayMultipleBills(it) }
        result.onFailure { emitErrorMessage(it) }
    }

    private fun handleCanPayMultipleBills(canPayMultipleBills: Boolean) {
        // true shows the question sheet, which resolves through the two
        // actionConfirmExecuteBankTransfer methods; false goes straight to the single-bill
        // transfer.
        when (canPayMultipleBills) {
            true -> emitShowAskPayMultipleBillsMessage()
            false -> emitNavigateToExecuteBankTransfer()
        }

    }

    private fun emitNavigateToExecuteBankTransfer() {
        // The transfer screen takes a list of bill ids, here a one-element list; when the args are
        // not a bill the method returns without emitting.
        val singleBillNavArgs = (navArgs as? NavArgs.Bill) ?: return
        _navigateToExecuteBankTransfer.value = BillPaymentMethodBankTransferViewModel.NavArgs(listOf(singleBillNavArgs.billId))
    }

    private fun emitShowAskPayMultipleBillsMessage() {
        _showAskPayMultipleBillsMessage.value = BillPaymentMethodSelectUiState.buildAskPayMultipleBillsBsConfig(resources)
    }

    private fun emitNavigateToSelectMultipleBillsToPay() {
        _navigateToSelectBillsToPay.call()
    }

    private fun emitUiState(bill: Bill.Detail) {
        // A bill with no available payment modes gets a generic error instead of a UI state,
        // although the bill field has already been stored. Installments have no such check.
        if (bill.availablePaymentModes.isEmpty()) {
            return emitErrorMessage(R.string.error_message_generic_error)
        }
        _uiState.value = BillPaymentMethodSelectUiState.build(resources, bill)
    }

    private fun emitUiState(installment: InstallmentPlan.Installment.Detail) {
        _uiState.value = BillPaymentMethodSelectUiState.build(resources, installment)
    }

    private fun emitShowClickAndPayRecap() {
        // The bill's residual amount is used first, then the installment's. If neither has loaded,
        // for example while the fetch is still running or after it failed, no recap is shown.
        val amount = bill?.residualAmount ?: installment?.residual ?: return
        _showClickAndPayRecap.value = BillPayWithClickAndPayBottomSheet.Config(amount.formatAsCurrency())

    }

    private fun emitShowPagoPAMessage() {
        _showPagoPaMessage.value = BillPaymentMethodSelectUiState.buildPagoPaBottomSheetMessage(resources)
    }

    private fun emitNavigateToExecutePayment(paymentMode: PaymentMode.Digital.Type) {
        _navigateToExecutePayment.value = buildPaymentExecutionNavArgs(paymentMode)
    }

    private fun buildPaymentExecutionNavArgs(paymentMode: PaymentMode.Digital.Type): BillPaymentExecuteViewModel.NavArgs {
        // Copied to a local val for the smart cast, as in fetchData.
        return when (val navArgs = navArgs) {
            is NavArgs.Bill -> buildPaymentExecutionNavArgsForBill(navArgs, paymentMode)
            is NavArgs.Installment -> buildPaymentExecutionNavArgsForInstallment(navArgs, paymentMode)
        }
    }

    private fun buildPaymentExecutionNavArgsForInstallment(navArgs: NavArgs.Installment, paymentMode: PaymentMode.Digital.Type): BillPaymentExecuteViewModel.NavArgs.Installment {
        // An installment payment needs both the plan id and the bulletin id, while a bill payment
        // needs only the bill id.
        return BillPaymentExecuteViewModel.NavArgs.Installment(navArgs.installmentPlanId, navArgs.bulletinId, paymentMode)
    }

    private fun buildPaymentExecutionNavArgsForBill(navArgs: NavArgs.Bill, paymentMode: PaymentMode.Digital.Type): BillPaymentExecuteViewModel.NavArgs.Bill {
        return BillPaymentExecuteViewModel.NavArgs.Bill(navArgs.billId, paymentMode)
    }

    sealed interface NavArgs : Parcelable {
        @Parcelize
        data class Bill(val billId: String) : NavArgs
        @Parcelize
        data class Installment(val installmentPlanId: String, val bulletinId: String) : NavArgs
    }
}
