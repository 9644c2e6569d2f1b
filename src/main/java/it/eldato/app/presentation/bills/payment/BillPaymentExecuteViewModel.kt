/*
 * Drives the screen that starts a digital payment for either a single bill or an installment-plan
 * bulletin, and reacts to its outcome. On construction it reads typed navigation args, builds the
 * matching StartPaymentPayload and asks BillsPaymentInteractor to start the flow, wrapping the
 * call in progress-indicator events. A Success result is published on paymentData for the UI to
 * act on, while a ClickAndPaySuccess goes straight to the thank-you page. The UI later passes a
 * result URI to analyzePaymentResultUri, which leads either to the thank-you page or to a
 * cancellation message. The already-paid and canceled messages both end in a back-navigation event
 * once the user acknowledges them.
 */
package it.eldato.app.presentation.bills.payment

import android.app.Application
import android.net.Uri
import android.os.Parcelable

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import com.ey.androidutils.presentation.viewmodel.TypedArgsViewModelDelegate
import com.ey.androidutils.presentation.viewmodel.getString
import com.ey.androidutils.strings.fromHtmlToFormattedSpanned

import it.eldato.app.R
import it.eldato.app.business.bills.BillsPaymentInteractor
import it.eldato.app.entity.advice.AdvicePosition
import it.eldato.app.entity.bill.BillId
import it.eldato.app.entity.bill.installmentPlan.InstallmentPlanId
import it.eldato.app.entity.bill.payment.PaymentException
import it.eldato.app.entity.bill.payment.PaymentExecutionResult
import it.eldato.app.entity.bill.payment.PaymentMode
import it.eldato.app.entity.bill.payment.StartPaymentDataResult
import it.eldato.app.entity.bill.payment.StartPaymentPayload
import it.eldato.app.presentation.bills.payment.uistate.BillPaymentExecuteUiState
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class BillPaymentExecuteViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val billsPaymentInteractor: BillsPaymentInteractor
) : HeraBaseViewModel(application) {

    /**
     * There are two argument shapes: Bill carries one bill id, and Installment carries the plan id
     * plus a bulletin id. Both share paymentType, which later also picks the thank-you text.
     */
    sealed interface NavArgs : Parcelable {
        val paymentType: PaymentMode.Digital.Type

        @Parcelize
        data class Bill(val billId: String, override val paymentType: PaymentMode.Digital.Type) :
            NavArgs

        @Parcelize
        data class Installment(
            val installmentPlanId: String,
            val bulletinId: String,
            override val paymentType: PaymentMode.Digital.Type
        ) : NavArgs
    }

    private val _showProgressIndicator = MutableSingleLiveEvent<Boolean>()
    val showProgressIndicator: LiveData<Boolean> = _showProgressIndicator


    /**
     * This is resolved through TypedArgsViewModelDelegate under the key "data", with a
     * NavArgsProvider over the same SavedStateHandle passed in. The init block reads it
     * immediately, so construction depends on it being resolvable.
     */
    private val navArgs: NavArgs by TypedArgsViewModelDelegate(
        this,
        savedStateHandle,
        "data",
        NavArgsProvider(savedStateHandle)
    )

    private val _paymentData = MutableSingleLiveEvent<StartPaymentDataResult.Success>()
    val paymentData: LiveData<StartPaymentDataResult.Success> = _paymentData

    private val _loadUrl = MutableSingleLiveEvent<String>()
    val loadUrl: LiveData<String> = _loadUrl

    private val _actionNavigateToThankYouPage = MutableSingleLiveEvent<MessageViewModel.NavArgs>()
    val actionNavigateToThankYouPage: LiveData<MessageViewModel.NavArgs> = _actionNavigateToThankYouPage

    private val _actionNavigateBack = MutableSingleLiveEventEmpty()
    val actionNavigateBack: LiveData<Unit> = _actionNavigateBack

    private val _showItemAlreadyPaidMessage = MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val showItemAlreadyPaidMessage: LiveData<HeraBottomSheetDialogMessage.Config> = _showItemAlreadyPaidMessage

    private val _showPaymentCanceledMessage = MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val showPaymentCanceledMessage: LiveData<HeraBottomSheetDialogMessage.Config> = _showPaymentCanceledMessage

    init {
        // The when is exhaustive over the sealed NavArgs, so adding a subclass forces a new branch
        // here and in getBillOrInstallmentId.
        when (val args = navArgs) {
            is NavArgs.Bill -> startBillPaymentFlow(args)
            is NavArgs.Installment -> startInstallmentPlanPaymentFlow(args)
        }
    }

    /**
     * Only a successful parse is handled; a failed Result from the interactor produces no event at
     * all.
     */
    fun analyzePaymentResultUri(uri: Uri) {
        billsPaymentInteractor.analyzePaymentResultUri(uri).onSuccess { data ->
            onAnalyzeBillPaymentResultUriSuccess(data)
        }
    }

    /**
     * Both acknowledgement actions just close the screen. The bottom sheets themselves are raised
     * by emitItemAlreadyPaidMessage and emitPaymentCanceledMessage.
     */
    fun actionItemAlreadyPaidMessageUnderstood() {
        emitNavigateBack()
    }

    fun actionPaymentCanceledUnderstood() {
        emitNavigateBack()
    }

    private fun startBillPaymentFlow(navArgs: NavArgs.Bill) = viewModelScope.launch {
        emitShowProgressIndicator(true)
        val paymentPayload = StartPaymentPayload.Bill(
            billId = BillId.build(navArgs.billId),
            paymentMode = navArgs.paymentType
        )
        val result = billsPaymentInteractor.startPaymentFlow(paymentPayload)
        // The indicator is hidden before the result is inspected, so it is turned off on both the
        // success and the failure path.
        emitShowProgressIndicator(false)
        result
            .onSuccess { data -> onStartBillPaymentSuccess(data) }
            .onFailure { ex -> onStartBillPaymentFailure(ex) }
    }

    private fun onStartBillPaymentSuccess(data: StartPaymentDataResult) {
        emitStartPaymentDataResult(data)
    }

    /**
     * An AlreadyPaid failure gets its own bottom sheet; every other Throwable goes to the base
     * class's emitErrorMessage.
     */
    private fun onStartBillPaymentFailure(ex: Throwable) {
        when (ex) {
            is PaymentException.AlreadyPaid -> emitItemAlreadyPaidMessage()
            else -> emitErrorMessage(ex)
        }
    }

    private fun startInstallmentPlanPaymentFlow(navArgs: NavArgs.Installment) =
        viewModelScope.launch {
            emitShowProgressIndicator(true)
            // The bulletin id is passed as a plain string, while the plan id is wrapped through
            // InstallmentPlanId.build.
            val paymentPayload = StartPaymentPayload.Installment(
                installmentPlanId = InstallmentPlanId.build(navArgs.installmentPlanId),
                bulletinId = navArgs.bulletinId,
                paymentMode = navArgs.paymentType
            )
            val result = billsPaymentInteractor.startPaymentFlow(paymentPayload)
            emitShowProgressIndicator(false)
            result
                .onSuccess { data -> onStartPaymentInstallmentPlanSuccess(data) }
                .onFailure { ex -> onStartPaymentInstallmentPlanFailure(ex) }
        }

    private fun onStartPaymentInstallmentPlanSuccess(data: StartPaymentDataResult) {
        emitStartPaymentDataResult(data)
    }

    private fun onStartPaymentInstallmentPlanFailure(ex: Throwable) {
        when (ex) {
            is PaymentException.AlreadyPaid -> emitItemAlreadyPaidMessage()
            else -> emitErrorMessage(ex)
        }
    }

    /**
     * Cancel shows the cancellation sheet. Success opens the same thank-you page that a
     * click-and-pay start leads to.
     */
    private fun onAnalyzeBillPaymentResultUriSuccess(data: PaymentExecutionResult) {
        when (data) {
            is PaymentExecutionResult.Cancel -> emitPaymentCanceledMessage()
            is PaymentExecutionResult.Success ->
                emitNavigateToThankYouPage()

        }
    }

    /**
     * For an installment, the plan id is used in the thank-you title, not the bulletin id.
     */
    private fun getBillOrInstallmentId() = when (val args = navArgs) {
        is NavArgs.Bill -> args.billId
        is NavArgs.Installment -> args.installmentPlanId
    }

    private fun emitStartPaymentDataResult(data: StartPaymentDataResult) {
        // ClickAndPaySuccess needs no further step by the UI, so it skips paymentData. In the
        // Success branch the smart cast selects the overload below that takes
        // StartPaymentDataResult.Success, so this is not a recursive call.
        when (data) {
            is StartPaymentDataResult.ClickAndPaySuccess -> emitNavigateToThankYouPage()
            is StartPaymentDataResult.Success -> emitStartPaymentDataResult(data)
        }
    }

    private fun emitStartPaymentDataResult(data: StartPaymentDataResult.Success) {
        _paymentData.setValue(data)
    }

    private fun emitShowProgressIndicator(show: Boolean) {
        _showProgressIndicator.setValue(show)
    }

    private fun emitItemAlreadyPaidMessage() {
        // Loading about:blank first replaces whatever page the loadUrl observer was showing before
        // the bottom sheet appears.
        emitLoadBlankPage()
        _showItemAlreadyPaidMessage.setValue(BillPaymentExecuteUiState.buildAlreadyPaidBottomSheetMessage(resources))
    }

    private fun emitPaymentCanceledMessage() {
        emitLoadBlankPage()
        _showPaymentCanceledMessage.setValue(BillPaymentExecuteUiState.buildPaymentCanceledBottomSheetMessage(resources))
    }

    private fun emitLoadBlankPage() {
        _loadUrl.setValue("about:blank")
    }

    private fun emitNavigateBack() {
        _actionNavigateBack.call()
    }

    private fun emitNavigateToThankYouPage() = viewModelScope.launch {

        // For example, paymentType CLICK_AND_PAY selects the click-and-pay body text, and any
        // other type gets the generic payment text.
        val bodyResId = when (navArgs.paymentType) {
            PaymentMode.Digital.Type.CLICK_AND_PAY -> R.string.bill_payment_clickandpay_typ_message
            else -> R.string.bill_payment_typ_message
        }

        // The title string is formatted with the bill id or installment plan id, and the body
        // string is HTML converted to a formatted Spanned.
        _actionNavigateToThankYouPage.setValue(
            MessageViewModel.NavArgs(
                title = getString(R.string.bill_payment_typ_title, getBillOrInstallmentId()),
                message = getString(bodyResId).fromHtmlToFormattedSpanned(),
                actionButtonText = getString(R.string.bill_payment_typ_actionButton),
                advicePosition = AdvicePosition.BILL_PAYMENT_THANKYOU_PAGE,
                drawableResId = R.drawable.ic_rounded_circle_check,
                analyticsScreenView = MessageViewModel.AnalyticsScreenView.SUPPLY_PAYMENT_BILL_PAID
            )
        )
    }
}
