/*
 * Backs the bill detail screen. On every resume it loads three things in parallel: the bill, the
 * current profile, and whether bills grouping can be opened. It stores the bill in a private field
 * and turns it into several card states exposed as LiveData. User actions read that stored bill to
 * pick what to do and log an analytics event. They then emit a navigation Direction, a bottom
 * sheet config, a custom tab URL or a message, or they ask the bills interactor to open the bill.
 * Opening a bill either starts a PDF download through FileDownloadManager or opens a link in a
 * custom tab. Until the first load succeeds the stored bill is null, so actions that depend on it
 * do nothing.
 */
package it.eldato.app.presentation.bills.detail

import android.app.Application
import android.os.Build
import android.os.Parcelable
import androidx.core.net.toUri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.presentation.viewmodel.getString
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import it.eldato.app.FileDownloadManager
import it.eldato.app.R
import it.eldato.app.business.bills.BillsInteractor
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.entity.analytics.event.bill.AnalyticsBollettaSmartEvent
import it.eldato.app.entity.analytics.event.supply.AnalyticsSupplyBillDetailEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.bill.Bill
import it.eldato.app.entity.bill.Bill.InstallmentPlanStatus.Activable
import it.eldato.app.entity.bill.Bill.InstallmentPlanStatus.Active
import it.eldato.app.entity.bill.BillDisplayMode.Available
import it.eldato.app.entity.bill.BillId
import it.eldato.app.entity.bill.opening.BillOpeningData
import it.eldato.app.entity.bill.opening.BillOpeningPayload
import it.eldato.app.entity.businessContinuity.BusinessContinuityResult
import it.eldato.app.entity.common.error.BillOpeningException
import it.eldato.app.entity.common.filedownload.FileDownloadData
import it.eldato.app.entity.profile.Profile
import it.eldato.app.presentation.bills.detail.uiState.BillDetailCardBillInfoDetailUiState
import it.eldato.app.presentation.bills.detail.uiState.BillDetailCardInfoUiState
import it.eldato.app.presentation.bills.detail.uiState.BillDetailCardMessageUiState
import it.eldato.app.presentation.bills.detail.uiState.BillDetailCardPaymentStatusUiState
import it.eldato.app.presentation.bills.detail.uiState.BillDetailHeaderUiState
import it.eldato.app.presentation.bills.detail.uiState.BillDetailUiState
import it.eldato.app.presentation.bills.grouping.detail.BillGroupingDetailViewModel
import it.eldato.app.presentation.bills.installmentPlan.detail.InstallmentPlanDetailViewModel
import it.eldato.app.presentation.bills.installmentPlan.request.BillRequestInstallmentPlanViewModel
import it.eldato.app.presentation.bills.payment.BillSelectPaymentMethodViewModel
import it.eldato.app.presentation.bills.refund.BillRefundViewModel
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.card.bill.detail.uiState.HeraBillDetailCardUiState
import it.eldato.app.uikit.components.card.bill.payment.uistate.HeraBillPaymentStatusCardUiState
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState
import it.eldato.app.uikit.components.card.message.simple.uiState.HeraCardMessageUiState
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class BillDetailViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val profileInteractor: ProfileInteractor,
    private val billsInteractor: BillsInteractor
): HeraBaseViewModel(application) {

    /**
     * The header, payment status, bill info and info cards start from empty builds, so the screen
     * has a state before the first load. onDataSuccess replaces all four.
     */
    private val _headerUiState: MutableLiveData<BillDetailHeaderUiState> =
        MutableLiveData(BillDetailHeaderUiState.buildEmpty())
    val headerUiState: LiveData<BillDetailHeaderUiState> = _headerUiState

    private val _paymentStatusUiState: MutableLiveData<HeraBillPaymentStatusCardUiState> =
        MutableLiveData(BillDetailCardPaymentStatusUiState.buildEmpty())
    val paymentStatusUiState: LiveData<HeraBillPaymentStatusCardUiState> = _paymentStatusUiState

    /**
     * The message, help and installment cards start with no value. The message card may be set to
     * null when buildFromOrNull finds nothing to show.
     */
    private val _messageUiState: MutableLiveData<HeraCardMessageUiState.Base> = MutableLiveData()
    val messageUiState: LiveData<HeraCardMessageUiState.Base> = _messageUiState

    private val _billInfoDetailUiState: MutableLiveData<HeraBillDetailCardUiState> =
        MutableLiveData(BillDetailCardBillInfoDetailUiState.buildEmpty(resources))
    val billInfoDetailUiState: LiveData<HeraBillDetailCardUiState> = _billInfoDetailUiState

    private val _infoUiState: MutableLiveData<HeraDetailCardUiState> =
        MutableLiveData(BillDetailCardInfoUiState.buildEmpty())
    val infoUiState: LiveData<HeraDetailCardUiState> = _infoUiState

    private val _helpReadBillUiState: MutableLiveData<HeraCardMessageUiState.Link> = MutableLiveData()
    val helpReadBillUiState: LiveData<HeraCardMessageUiState.Link> = _helpReadBillUiState

    private val _installmentUiState: MutableLiveData<HeraDetailCardUiState> = MutableLiveData()
    val installmentUiState: LiveData<HeraDetailCardUiState> = _installmentUiState

    /**
     * Holds null until the user asks for a detail that can only be had through the call center.
     * Each such request sets the same label again, and LiveData notifies observers on every set,
     * even when the value is equal.
     */
    private val _messageBillDetailDownloadAvailableOnlyThroughCallCenter: MutableLiveData<String?> =
        MutableLiveData(null)
    val messageBillDetailDownloadAvailableOnlyThroughCallCenter: LiveData<String?> =
        _messageBillDetailDownloadAvailableOnlyThroughCallCenter

    /**
     * Navigation and bottom sheets use MutableSingleLiveEvent. The card states are plain
     * MutableLiveData, which keep their last value and hand it to new observers.
     */
    private val _navigateTo = MutableSingleLiveEvent<Direction>()
    val navigateTo: LiveData<Direction> = _navigateTo

    private val _showRequestRefundBottomSheet = MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val showRequestRefundBottomSheet: LiveData<HeraBottomSheetDialogMessage.Config> = _showRequestRefundBottomSheet

    private val _showHowToPayTariBottomSheet = MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val showHowToPayTariBottomSheet: LiveData<HeraBottomSheetDialogMessage.Config> = _showHowToPayTariBottomSheet

    /**
     * Read from the SavedStateHandle. billId stays a String and is wrapped with BillId.build at
     * each use.
     */
    private val navArgs: NavArgs by viewModelArgs(savedStateHandle)

    /*         Private State         */

    private var bill: Bill.Detail? = null

    /*         Initialisation        */

    override fun onResume(owner: LifecycleOwner) {
        // Runs on every resume, not once. Coming back from the payment, refund or installment
        // screens therefore reloads the bill and rebuilds every card.
        trackScreenView(ZalleZaScreen.SupplyBillDetail.BillDetail)
        fetchData()
    }

    /*         Action Functions        */

    fun actionPaymentStatus() {
        // The bill decides which single action the payment status card runs. With no loaded bill
        // or a null action nothing happens, and each branch logs its own event before emitting.
        bill?.getPaymentAction()?.let { action ->
            when (action) {
                Bill.PaymentAction.PAY_NOW -> actionPayNow()
                Bill.PaymentAction.REQUEST_REFUND -> actionRequestRefund()
                Bill.PaymentAction.INSTALLMENT_PLAN -> actionInstallmentPlan()
                Bill.PaymentAction.HOW_TO_PAY_TARI_INFO -> actionHowToPayTari()
            }
        }
    }

    private fun actionPayNow() {
        trackEvent(AnalyticsSupplyBillDetailEvent.PayBill)
        emitNavigateToPayBill()
    }

    private fun actionRequestRefund() {
        trackEvent(AnalyticsSupplyBillDetailEvent.TapRefundRequest)
        emitShowRequestRefund()
    }

    private fun actionInstallmentPlan() {
        trackEvent(AnalyticsSupplyBillDetailEvent.GoToInstallmentPlanDetail)
        emitNavigateToInstallmentPlan()
    }

    private fun actionHowToPayTari() {
        trackEvent(AnalyticsSupplyBillDetailEvent.TapHowToPayTari)
        emitShowHowToPayTariMessage()
    }

    fun actionModifyGroupingBill() {
        trackEvent(AnalyticsSupplyBillDetailEvent.EditBillInfo)
        emitNavigateToModifyGroupingBill()
    }

    /*          Request Refund Actions         */

    fun actionNavigateToRequestRefund() {
        // Logs the confirmation, then navigates to the refund screen with this screen's bill id.
        trackEvent(AnalyticsSupplyBillDetailEvent.ConfirmRefundRequest)
        emitNavigateToRequestRefund()
    }

    /**
     * Only logs the event; no state changes.
     */
    fun actionContinueWithoutRefund() {
        trackEvent(AnalyticsSupplyBillDetailEvent.CancelRefundRequest)
    }

    /**
     * Asks the interactor first. Only a success result navigates, a failure shows its business
     * continuity error, and any other result does nothing.
     */
    fun actionToRequestInstallment() = viewModelScope.launch {
        trackEvent(AnalyticsSupplyBillDetailEvent.InstallmentPlanRequest)
        val result = billsInteractor.canRequestInstallmentPlan()
        if (result is BusinessContinuityResult.success) emitNavigateToRequestInstallmentPlan()
        if (result is BusinessContinuityResult.failure) emitBusinessContinuityErrorMessage(result.error)
    }

    fun actionItemCopied() {
        // Shows a copy confirmation only up to API 32 (S_V2); on API 33 and later no message is
        // emitted here.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            emitSuccessMessage(getString(R.string.success_message_item_copied))
        }
    }

    /**
     * The web page depends on the profile kind, so the current profile is fetched with the loading
     * indicator on. Loading is cleared before either result branch runs.
     */
    fun actionClickHowToRequestTariInstallment() = viewModelScope.launch {
        trackEvent(AnalyticsSupplyBillDetailEvent.TapHowToRequestInstallmentPlanTari)
        setIsLoading(true)
        val result = profileInteractor.getCurrentProfile()
        setIsLoading(false)
        result.onSuccess { currentProfile -> emitOpenHowToRequestTariInstallmentWebUrl(currentProfile) }
        result.exceptionOrNull()?.let { emitErrorMessage(it) }
    }

    fun actionClickHowToPayTariUnderstood() {
        trackEvent(AnalyticsSupplyBillDetailEvent.TapHowToPayTariUnderstood)
    }

    fun actionOpenBillPlain() {
        // Only an Available display mode whose plain part is Pdf or EnvironmentPaymentNoticePdf
        // logs an event and falls through to openBill. Any other mode or plain kind, including no
        // loaded bill, returns early and nothing is opened. For example, an Available bill with
        // plain Pdf logs OpenBill and then opens BillOpeningPayload.Plain.
        when (bill?.billDisplayMode) {
            is Available -> when ((bill?.billDisplayMode as Available).plain) {
                Available.Plain.Pdf -> {
                    trackEvent(AnalyticsSupplyBillDetailEvent.OpenBill)
                }

                Available.Plain.EnvironmentPaymentNoticePdf -> {
                    trackEvent(AnalyticsSupplyBillDetailEvent.TapDownloadAdviceTariPayment)
                }

                else -> return
            }

            else -> return
        }
        // The bill id comes from NavArgs, not from the loaded bill.
        openBill(BillOpeningPayload.Plain(BillId.build(navArgs.billId)))
    }

    fun actionOpenBillDetail() {
        // A detail reachable only through the call center shows a label instead of opening, and
        // Pdf opens the detail. Any other case, including no loaded bill, is ignored.
        when (bill?.billDisplayMode) {
            is Available -> when ((bill?.billDisplayMode as Available).detail) {
                Available.Detail.AvailableOnlyThroughCallCenter -> emitMessageBillDetailDownloadAvailableOnlyThroughCallCenter()
                Available.Detail.Pdf -> openBill(BillOpeningPayload.Detail(BillId.build(navArgs.billId)))
                else -> {}
            }

            else -> {}
        }
    }

    fun actionOpenBollettaSmart() {
        // Does not read the loaded bill, so it works even before the first load finishes.
        trackEvent(AnalyticsBollettaSmartEvent.OpenBollettaSmart)
        openBill(BillOpeningPayload.BollettaSmart(BillId.build(navArgs.billId)))
    }

    /*          Internal Actions         */

    private fun openBill(billOpeningPayload: BillOpeningPayload) = viewModelScope.launch {
        // Loading wraps only the interactor call; both result branches run after it is cleared.
        setIsLoading(true)
        val result = billsInteractor.openBill(billOpeningPayload)
        setIsLoading(false)
        result.onSuccess { billOpeningData -> onOpenBillSuccess(billOpeningData) }
        result.exceptionOrNull()?.let { onOpenBillFailure(it) }
    }

    /**
     * Maps the two BillOpeningData kinds: a Pdf becomes a system download, and a BollettaSmart url
     * opens in a custom tab.
     */
    private fun onOpenBillSuccess(billOpeningData: BillOpeningData) = when (billOpeningData) {
        is BillOpeningData.Pdf -> startPdfBillDownload(billOpeningData.fileDownloadData)
        is BillOpeningData.BollettaSmart -> emitBollettaSmartOpening(billOpeningData.url)
    }

    private fun startPdfBillDownload(downloadData: FileDownloadData) {
        // The notification title names a payment notice for environment bills and a bill
        // otherwise, both formatted with the bill id. With no loaded bill the bill title is used.
        val title = if (bill?.isEnvironmentTari == true) {
            getString(R.string.bill_detail_download_payment_notice_notification_title, navArgs.billId)
        } else {
            getString(R.string.bill_detail_download_bill_notification_title, navArgs.billId)
        }
        val downloadRequest = FileDownloadManager.buildDownloadRequest(
            title,
            getString(R.string.bill_detail_download_notification_description),
            downloadData
        )
        // Uses the application context. The started message is emitted right after startDownload
        // returns, not when the file is complete.
        FileDownloadManager.startDownload(getApplication(), downloadRequest)
        emitBillDownloadStartedMessage()
    }

    /**
     * A BillOpeningException carries its own message for display; any other throwable goes to the
     * generic error message.
     */
    private fun onOpenBillFailure(throwable: Throwable) = when (throwable) {
        is BillOpeningException -> emitErrorMessage(throwable.displayErrorMessage)
        else -> emitErrorMessage(throwable)
    }

    /*         Data Fetch        */

    private fun fetchData() = viewModelScope.launch {
        // The setIsLoading(false) in the also step runs whether the block succeeded or failed, and
        // before onFailure reports the error.
        runCatching {
            setIsLoading(true)
            // The three requests start together, so the total wait is roughly that of the slowest
            // one rather than the sum.
            val canOpenBillsGrouping = async { billsInteractor.canOpenBillsGrouping() }
            val billOp = async { billsInteractor.getBillDetail(BillId.build(navArgs.billId)) }
            val currentProfileOp = async { profileInteractor.getCurrentProfile() }
            // Bill and profile arrive as Result values unwrapped with getOrThrow. A failure in
            // either jumps to onFailure, the cards are not updated, and the stored bill keeps its
            // previous value.
            val bill = billOp.await().getOrThrow()
            val currentProfile = currentProfileOp.await().getOrThrow()
            // canOpenBillsGrouping is awaited last and used as a plain Boolean.
            onDataSuccess(bill, currentProfile, canOpenBillsGrouping.await())
        }
            .also { setIsLoading(false) }
            .onFailure { onDataFailure(it) }
    }

    private fun onDataSuccess(bill: Bill.Detail, currentProfile: Profile, canOpenBillsGrouping: Boolean) {
        // The bill is stored before any card is rebuilt, so actions tapped on the new cards read
        // the same bill the cards show.
        this.bill = bill
        emitHeaderUiState(bill, currentProfile)
        emitBillInfoDetailUiState(bill)
        emitMessageUiState(bill)
        emitPaymentStatusUiState(bill)
        emitInfoUiState(bill, canOpenBillsGrouping)
        emitInstallmentUiStateIfNeeded(bill)
        emitHelpReadBillUiStateIfNeeded(bill)
    }

    private fun onDataFailure(throwable: Throwable) = emitErrorMessage(throwable)

    /*          Emits         */

    private fun emitHeaderUiState(bill: Bill, currentProfile: Profile) {
        _headerUiState.value = BillDetailHeaderUiState.buildFrom(resources, bill, currentProfile)
    }

    private fun emitPaymentStatusUiState(bill: Bill.Detail) {
        _paymentStatusUiState.value = BillDetailCardPaymentStatusUiState.buildFrom(resources, bill)
    }

    private fun emitBillInfoDetailUiState(bill: Bill.Detail) {
        _billInfoDetailUiState.value = BillDetailCardBillInfoDetailUiState.buildFrom(resources, bill)
    }

    private fun emitMessageUiState(bill: Bill.Detail) {
        _messageUiState.value = BillDetailCardMessageUiState.buildFromOrNull(resources, bill)
    }

    private fun emitInfoUiState(bill: Bill.Detail, canOpenBillsGrouping: Boolean) {
        _infoUiState.value = BillDetailCardInfoUiState.buildFrom(resources, bill, canOpenBillsGrouping)
    }

    private fun emitInstallmentUiStateIfNeeded(bill: Bill.Detail) {
        // Only an activable plan gets this card. For any other status null is emitted.
        if (bill.installmentPlanStatus is Activable) {
            _installmentUiState.value = BillDetailUiState.buildInstallmentUiState(resources)
        } else {
            _installmentUiState.value = null
        }
    }

    private fun emitHelpReadBillUiStateIfNeeded(bill: Bill.Detail) {
        // Only non-environment bills get the help card. Its click logs ReadBillGuide and opens the
        // guide URL in a custom tab. For an environment bill the value is left as it was.
        if (!bill.isEnvironmentTari) {
            _helpReadBillUiState.value = BillDetailUiState.buildHelpReadBillUiState(resources) {
                trackEvent(AnalyticsSupplyBillDetailEvent.ReadBillGuide)
                emitWebSiteIntentHowToReadBillGuide()
            }
        }
    }

    private fun emitBillDownloadStartedMessage() {
        // Uses the same choice as the download title: payment notice wording for environment
        // bills, bill wording otherwise or when no bill is loaded.
        emitSuccessMessage(
            if (bill?.isEnvironmentTari == true) {
                getString(R.string.bill_detail_download_payment_notice_started_notification_message, navArgs.billId)
            } else {
                getString(R.string.bill_detail_download_bill_started_notification_message, navArgs.billId)
            }
        )
    }

    private fun emitMessageBillDetailDownloadAvailableOnlyThroughCallCenter() {
        _messageBillDetailDownloadAvailableOnlyThroughCallCenter.value =
            getString(R.string.bill_detail_download_available_only_through_call_center_label)
    }

    /*      Emit Bottom Sheet     */

    private fun emitShowRequestRefund() {
        _showRequestRefundBottomSheet.value = BillDetailUiState.buildRequestRefundBottomSheetConfig(resources)
    }

    /*
       Emit NavigateTo
     */

    private fun emitBollettaSmartOpening(bollettaSmartLink: String) {
        // The link from the interactor is opened as given, after conversion with toUri.
        emitChromeCustomTabIntent(bollettaSmartLink.toUri())
    }

    private fun emitWebSiteIntentHowToReadBillGuide() {
        emitChromeCustomTabIntent(getString(R.string.bill_detail_read_bill_guide_url).toUri())
    }

    private fun emitNavigateToPayBill() {
        // Uses the Bill variant of the payment screen's NavArgs, built with this screen's bill id.
        _navigateTo.value = Direction.ToPayBill(BillSelectPaymentMethodViewModel.NavArgs.Bill(navArgs.billId))
    }

    private fun emitNavigateToInstallmentPlan() {
        // Navigation needs the plan id, which only the Active status carries. For any other
        // status, or with no loaded bill, nothing is emitted.
        val installmentPlanStatus = bill?.installmentPlanStatus as? Active
        if (installmentPlanStatus != null) {
            _navigateTo.value = Direction.ToInstallmentPlan(
                InstallmentPlanDetailViewModel.NavArgs(installmentPlanStatus.installmentPlanId.value)
            )
        }
    }

    private fun emitNavigateToRequestRefund() {
        _navigateTo.value = Direction.ToRequestRefund(BillRefundViewModel.NavArgs(navArgs.billId))
    }

    private fun emitNavigateToRequestInstallmentPlan() {
        _navigateTo.value = Direction.ToRequestInstallmentPlan(BillRequestInstallmentPlanViewModel.NavArgs(navArgs.billId))
    }

    private fun emitNavigateToModifyGroupingBill() {
        // Needs the loaded bill for its groupingContractsId, so before the first load nothing is
        // emitted.
        bill?.let {
            _navigateTo.value = Direction.ToModifyGroupingBill(BillGroupingDetailViewModel.NavArgs(it.groupingContractsId))
        }
    }

    /*          Emit Warning Messages          */

    private fun emitShowHowToPayTariMessage() {
        _showHowToPayTariBottomSheet.value = BillDetailUiState.buildHowToPayTariBottomSheetConfig(resources)
    }

    private fun emitOpenHowToRequestTariInstallmentWebUrl(profile: Profile.Plain) {
        // The when covers Private and Company, and each maps to its own URL string resource.
        val url = when (profile) {
            is Profile.Type.Private -> getString(R.string.bill_detail_how_to_pay_tari_private_url)
            is Profile.Type.Company -> getString(R.string.bill_detail_how_to_pay_tari_company_url)
        }
        emitChromeCustomTabIntent(url.toUri())
    }

    /*          Actions Direction               */

    sealed interface Direction {
        /**
         * Each destination carries the NavArgs type of the screen it opens, ready to be passed on
         * by the observer.
         */
        data class ToPayBill(val navArgs: BillSelectPaymentMethodViewModel.NavArgs) : Direction
        data class ToInstallmentPlan(val navArgs: InstallmentPlanDetailViewModel.NavArgs) : Direction
        data class ToRequestRefund(val navArgs: BillRefundViewModel.NavArgs) : Direction
        data class ToRequestInstallmentPlan(
            val navArgs: BillRequestInstallmentPlanViewModel.NavArgs) : Direction
        data class ToModifyGroupingBill(val navArgs: BillGroupingDetailViewModel.NavArgs) : Direction
    }

    /**
     * Parcelable, so it can be kept in the saved state that viewModelArgs reads.
     */
    @Parcelize
    data class NavArgs(val billId: String) : Parcelable

}
