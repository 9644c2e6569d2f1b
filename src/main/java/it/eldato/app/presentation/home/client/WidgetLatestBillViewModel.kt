/*
 * Backs the home widget that shows the client's latest bill and a payment-status card. On each
 * resume it launches two independent coroutines: one loads the latest bill and one loads the
 * payment report of the highlighted bill list. Each coroutine switches the base loading flag
 * around its call and publishes its result to LiveData. The last fetched bill is kept so that a
 * details tap can navigate with its id. The show-more tap asks the interactor whether the bill
 * list may open, then emits either navigation or a business-continuity error.
 */
package it.eldato.app.presentation.home.client

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import it.eldato.app.business.bills.BillsInteractor
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.entity.analytics.event.dashboard.AnalyticsDashboardEvent
import it.eldato.app.entity.bill.Bill
import it.eldato.app.entity.bill.BillListWithPaymentReport
import it.eldato.app.entity.businessContinuity.BusinessContinuityResult
import it.eldato.app.presentation.bills.detail.BillDetailViewModel
import it.eldato.app.presentation.bills.list.uistate.BillPaymentReportUiState
import it.eldato.app.presentation.bills.list.uistate.toHeraCardMessageUiState
import it.eldato.app.presentation.home.client.uiState.WidgetLatestBillUiState
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Fetches run from onResume, so this object must be added as an observer of a lifecycle before any
 * data appears.
 */
class WidgetLatestBillViewModel @Inject constructor(
    application: Application,
    private val billsInteractor: BillsInteractor,
    profileInteractor: ProfileInteractor
) : BaseWidgetViewModel(application, profileInteractor), DefaultLifecycleObserver {

    private val _billData = MutableLiveData<WidgetLatestBillUiState>()
    val billData: LiveData<WidgetLatestBillUiState> = _billData

    private val _billListPaymentStatusUiState = MutableLiveData<BillPaymentReportUiState?>()
    val billListPaymentStatusUiState: LiveData<BillPaymentReportUiState?> = _billListPaymentStatusUiState

    /**
     * Starts false, so the widget stays hidden until a bill fetch finishes, and again after
     * clearCurrentData.
     */
    private val _hasContentToShow = MutableLiveData(false)
    val hasContentToShow: LiveData<Boolean> = _hasContentToShow

    private val _navigateToBillDetail = MutableSingleLiveEvent<BillDetailViewModel.NavArgs>()
    val navigateToBillDetail: LiveData<BillDetailViewModel.NavArgs> = _navigateToBillDetail

    private val _navigateToAllBills = MutableSingleLiveEventEmpty()
    val navigateToAllBills: LiveData<Unit> = _navigateToAllBills

    /**
     * The last bill fetched successfully; it is null after a failed fetch or a clear, and then a
     * details tap does not navigate.
     */
    private var currentBill: Bill? = null

    /**
     * The super call names BaseWidgetViewModel because DefaultLifecycleObserver also supplies an
     * onResume. Both launches return at once, so the base onResume runs before either result
     * arrives.
     */
    override fun onResume(owner: LifecycleOwner) {
        fetchLatestBill()
        fetchBillsPaymentStatus()
        super<BaseWidgetViewModel>.onResume(owner)
    }

    /**
     * Loading is switched off before the result is handled, on success and on failure alike.
     */
    private fun fetchLatestBill() = viewModelScope.launch {
        setIsLoading(true)
        val result = billsInteractor.getLatestBillForCurrentProfile()
        setIsLoading(false)
        result
            .onSuccess(::onFetchLatestBillSuccess)
            .onFailure(::onFetchLatestFailure)
    }

    private fun onFetchLatestBillSuccess(bill: Bill) {
        this.currentBill = bill
        emitBillUiState(bill)
        emitHasContent(true)
    }

    /**
     * Content stays visible on failure: the widget shows the empty-bill state instead of hiding.
     */
    private fun onFetchLatestFailure(throwable: Throwable) {
        currentBill = null
        emitEmptyBill()
        emitHasContent(true)
        Timber.w("Widget failed fetching latest bill: $throwable")
    }

    private fun fetchBillsPaymentStatus() = viewModelScope.launch {
        setIsLoading(true)
        val result = billsInteractor.getHighlightedBillListWithPaymentReportForCurrentProfile()
        setIsLoading(false)
        result
            .onSuccess { onFetchBillPaymentStatusSuccess(it) }
            .onFailure { onFetchBillPaymentStatusFailure(it) }
    }

    private fun onFetchBillPaymentStatusSuccess(
        billListWithPaymentReport: BillListWithPaymentReport
    ) {
        emitPaymentStatusCardUiStateIfNeeded(billListWithPaymentReport.paymentReport)
    }

    /**
     * A null state tells observers to hide the card; the bill widget itself is not affected.
     */
    private fun onFetchBillPaymentStatusFailure(throwable: Throwable) {
        emitHidePaymentStatusCardUiState()
        Timber.w("Widget failed fetching bills payment status: $throwable")
    }

    /**
     * Only the visibility flag and the stored bill are reset; the last billData value stays in the
     * LiveData until the next fetch.
     */
    override fun clearCurrentData() {
        currentBill = null
        emitHasContent(false)
    }

    private fun emitBillUiState(bill: Bill) {
        _billData.value = WidgetLatestBillUiState.Bill.build(resources, bill)
    }

    private fun emitEmptyBill() {
        _billData.value = WidgetLatestBillUiState.Empty.build(resources)
    }

    private fun emitHasContent(hasContent: Boolean) {
        _hasContentToShow.value = hasContent
    }

    private fun emitPaymentStatusCardUiStateIfNeeded(
        paymentReport: BillListWithPaymentReport.PaymentReport
    ) {
        // Replaces any earlier card state with the one mapped from this report.
        _billListPaymentStatusUiState.value = paymentReport.toHeraCardMessageUiState(resources)
    }

    private fun emitHidePaymentStatusCardUiState() {
        _billListPaymentStatusUiState.value = null
    }

    /**
     * The tap is tracked even when there is no bill to open.
     */
    fun onActionOpenBillDetails() {
        trackEvent(AnalyticsDashboardEvent.LatestBillDetailTap)
        currentBill?.let {
            _navigateToBillDetail.value = BillDetailViewModel.NavArgs(it.id.value)
        }
    }

    /**
     * The tap is tracked before the check, so taps that the business-continuity check blocks are
     * counted too.
     */
    fun onActionShowMore(): Job = viewModelScope.launch {
        trackEvent(AnalyticsDashboardEvent.ExploreAllBillsTap)
        when (val result = billsInteractor.canOpenBillList()) {
            is BusinessContinuityResult.success -> emitNavigateToAllBills()
            is BusinessContinuityResult.failure -> emitBusinessContinuityErrorMessage(result.error)
        }
    }

    private fun emitNavigateToAllBills() {
        _navigateToAllBills.call()
    }
}
