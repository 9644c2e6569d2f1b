/*
 * Drives the detail screen for one installment plan, whose id comes from the navigation arguments.
 * Each resume logs a screen view and reloads the plan, plus an optional bill grouping and the
 * current profile. These are mapped into four LiveData states: header, payment card, installment
 * rows and info. User actions either fire one-shot events (the info bottom sheet, or navigation to
 * payment carrying the plan and installment ids) or fetch PDF download data and pass it to
 * FileDownloadManager. Both coroutines turn the loading flag on and off around their work, and
 * failures reach the UI through emitErrorMessage.
 */
package it.eldato.app.presentation.bills.installmentPlan.detail

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import com.ey.androidutils.presentation.viewmodel.getString
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import it.eldato.app.FileDownloadManager
import it.eldato.app.R
import it.eldato.app.business.bills.BillsInstallmentPlanInteractor
import it.eldato.app.business.bills.grouping.BillsGroupingInteractor
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.entity.analytics.event.supply.AnalyticsSupplyInstallmentPlanDetailEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.bill.grouping.BillGrouping
import it.eldato.app.entity.bill.installmentPlan.InstallmentPlan
import it.eldato.app.entity.bill.installmentPlan.InstallmentPlanId
import it.eldato.app.entity.common.filedownload.FileDownloadData
import it.eldato.app.entity.profile.Profile
import it.eldato.app.presentation.bills.installmentPlan.detail.uiState.InstallmentPlanHeaderUiState
import it.eldato.app.presentation.bills.installmentPlan.detail.uiState.InstallmentPlanInfoUiState
import it.eldato.app.presentation.bills.installmentPlan.detail.uiState.InstallmentPlanUiState
import it.eldato.app.presentation.bills.payment.BillSelectPaymentMethodViewModel
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.uikit.components.card.bill.payment.uistate.HeraBillPaymentStatusCardUiState
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class InstallmentPlanDetailViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val profileInteractor: ProfileInteractor,
    private val billsGroupingInteractor: BillsGroupingInteractor,
    private val billsInstallmentInteractor: BillsInstallmentPlanInteractor
) : HeraBaseViewModel(application) {

    /**
     * Only the header starts with a value, an empty state, so its observers get something before
     * the first fetch ends. The other states stay unset until a fetch succeeds.
     */
    private val _headerUiState = MutableLiveData(InstallmentPlanHeaderUiState.buildEmpty())
    val headerUiState: LiveData<InstallmentPlanHeaderUiState> = _headerUiState

    private val _paymentDataUiState = MutableLiveData<HeraBillPaymentStatusCardUiState>()
    val paymentDataUiState: LiveData<HeraBillPaymentStatusCardUiState> = _paymentDataUiState

    private val _installmentList = MutableLiveData<List<InstallmentPlanUiState>>()
    val installmentList: LiveData<List<InstallmentPlanUiState>> = _installmentList

    private val _infoUiState = MutableLiveData<InstallmentPlanInfoUiState>()
    val infoUiState: LiveData<InstallmentPlanInfoUiState> = _infoUiState

    /**
     * Bottom sheet and navigation requests are one-shot events, not stored screen state.
     */
    private val _showBottomSheetInfo = MutableSingleLiveEventEmpty()
    val showBottomSheetInfo: LiveData<Unit> = _showBottomSheetInfo

    private val _actionNavigateToPayInstallmentPlan =
        MutableSingleLiveEvent<BillSelectPaymentMethodViewModel.NavArgs>()
    val actionNavigateToPayInstallmentPlan: LiveData<BillSelectPaymentMethodViewModel.NavArgs> =
        _actionNavigateToPayInstallmentPlan

    /**
     * Read from the SavedStateHandle. The same installmentPlanId string is used for loading,
     * downloading, navigation and the download notification title.
     */
    private val navArgs: NavArgs by viewModelArgs<NavArgs>(savedStateHandle)

    @Parcelize
    data class NavArgs(val installmentPlanId: String) : Parcelable

    /**
     * Runs on every resume, so coming back from another screen reloads the plan and replaces all
     * four states. Each resume starts a new fetch coroutine.
     */
    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.SupplyInstallmentPlainDetail.DetailBillInstallmentPlanDetail)
        fetchData()
    }

    /**
     * The tapped row supplies the installment id, and the plan id comes from navArgs.
     */
    fun actionPayInstallmentPlan(installmentPlanUiState: InstallmentPlanUiState) {
        emitActionNavigateToPayInstallmentPlan(installmentPlanUiState)
    }

    fun actionCardPaymentClicked() {
        trackEvent(AnalyticsSupplyInstallmentPlanDetailEvent.ShowInfoInstallmentPlainDetail)
        emitShowBottomSheetInfo()
    }

    fun downloadInstallmentPlan() {
        trackEvent(AnalyticsSupplyInstallmentPlanDetailEvent.ShowPDFInstallmentPlainDetail)
        startDownloadInstallmentPlan()
    }

    /**
     * Closing the sheet only logs an event; the sheet itself is dismissed by the view.
     */
    fun actionCloseBottomSheetInfo() {
        trackEvent(AnalyticsSupplyInstallmentPlanDetailEvent.CloseInfoInstallmentPlainDetail)
    }

    /**
     * The plan is required: getOrThrow turns its failure into an exception inside runCatching,
     * which skips the grouping and profile lookups and ends in onFetchDataFailure. The also block
     * clears loading on both success and failure before onFailure runs. This is why
     * setIsLoading(true) can sit inside the block.
     */
    private fun fetchData() = viewModelScope.launch {
        runCatching {
            setIsLoading(true)
            val installmentPlanId = InstallmentPlanId.build(navArgs.installmentPlanId)
            val installmentPlan = billsInstallmentInteractor.getInstallmentPlan(installmentPlanId).getOrThrow()
            // Grouping and profile are optional: a failed lookup falls back to null
            val billGrouping = with(installmentPlan) {
                // groupingContractsId is read from the loaded plan, so this lookup cannot start
                // before the plan arrives.
                billsGroupingInteractor.getBillGroupingDetail(groupingContractsId).getOrNull()
            }
            val currentProfile = profileInteractor.getCurrentProfile().getOrNull()
            onFetchDataSuccess(currentProfile, installmentPlan, billGrouping)
        }.also {
            setIsLoading(false)
        }.onFailure(::onFetchDataFailure)
    }

    /**
     * Publishes each state in turn with value assignments. These run on the main thread because
     * viewModelScope launches on Dispatchers.Main.
     */
    private fun onFetchDataSuccess(
        currentProfile: Profile?,
        installmentPlan: InstallmentPlan,
        billGrouping: BillGrouping?
    ) {
        emitHeaderUiState(currentProfile, installmentPlan)
        emitPaymentDataUiState(installmentPlan)
        emitInstallmentList(installmentPlan)
        // The info state gets the plan's invoice numbers even when the grouping is null.
        emitInfoUiState(
            billNumberList = installmentPlan.invoiceNumberListToDisplay,
            billGrouping = billGrouping
        )
    }

    private fun onFetchDataFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    /**
     * The profile may be null when its lookup failed, and the header builder receives it as is.
     */
    private fun emitHeaderUiState(
        currentProfile: Profile?,
        installmentPlan: InstallmentPlan
    ) {
        _headerUiState.value = InstallmentPlanHeaderUiState.buildFrom(
            res = resources,
            installmentPlan = installmentPlan,
            currentProfile = currentProfile
        )
    }

    private fun emitInstallmentList(installmentPlan: InstallmentPlan) {
        InstallmentPlanUiState.build(
            res = resources,
            installmentList = installmentPlan.installmentList
        ).let { installmentPlanUiStateList ->
            _installmentList.value = installmentPlanUiStateList
        }
    }

    private fun emitPaymentDataUiState(installmentPlan: InstallmentPlan) {
        _paymentDataUiState.value = InstallmentPlanUiState.buildPaymentDataUiState(
            res = resources,
            installmentPlan = installmentPlan
        )
    }

    private fun emitInfoUiState(
        billNumberList: List<String>,
        billGrouping: BillGrouping?
    ) {
        _infoUiState.value = InstallmentPlanInfoUiState.buildFrom(
            billGrouping = billGrouping,
            billIdList = billNumberList
        )
    }

    private fun emitActionNavigateToPayInstallmentPlan(installmentPlanUiState: InstallmentPlanUiState) {
        // The Installment variant pairs the plan id from navArgs with the row id, so the payment
        // screen can target a single installment.
        _actionNavigateToPayInstallmentPlan.value = BillSelectPaymentMethodViewModel.NavArgs.Installment(
            navArgs.installmentPlanId,
            installmentPlanUiState.id
        )
    }

    private fun emitShowBottomSheetInfo() {
        _showBottomSheetInfo.call()
    }

    /**
     * Failures here come only from the returned Result, with no runCatching around the call.
     * Loading is cleared in also, before the success or failure branch runs.
     */
    private fun startDownloadInstallmentPlan() = viewModelScope.launch {
        setIsLoading(true)
        val installmentPlanId = InstallmentPlanId.build(navArgs.installmentPlanId)
        billsInstallmentInteractor.getPdfInstallmentPlanDownloadData(installmentPlanId).also {
            setIsLoading(false)
        }.onSuccess {
            onStartDownloadInstallmentPlanSuccess(it)
        }.onFailure(::onStartDownloadInstallmentPlanFailure)
    }

    /**
     * The notification title is formatted with the plan id. The request is started with the
     * application context so it does not depend on any screen.
     */
    private fun onStartDownloadInstallmentPlanSuccess(downloadData: FileDownloadData) {
        FileDownloadManager.buildDownloadRequest(
            notificationTitle = getString(
                R.string.bill_installment_plan_download_notification_title,
                navArgs.installmentPlanId
            ),
            notificationDescription = getString(
                R.string.bill_installment_plan_download_notification_description,
            ),
            downloadData = downloadData
        ).let { downloadRequest ->
            FileDownloadManager.startDownload(
                application = getApplication<Application>(),
                request = downloadRequest
            )
        }
        // Shown once the download has been handed to FileDownloadManager, not once it finishes.
        emitSuccessMessage(message = getString(R.string.bill_installment_plan_download_notification_message))
    }

    private fun onStartDownloadInstallmentPlanFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }
}
