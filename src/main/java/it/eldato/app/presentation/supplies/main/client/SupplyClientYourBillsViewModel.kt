/*
 * Runs the "your bills" section of the supply landing. It loads the current profile's highlighted
 * bills with their payment report and turns them into list and payment-status UI states. Taps are
 * routed to bill list or bill detail navigation. Loading starts at construction and again when the
 * profile changes, but the profile stream is observed only between the owner's resume and pause,
 * so the view must register this object as a lifecycle observer. Each refresh cancels the previous
 * fetch job, so only the latest fetch publishes state, and the last successful result is kept so
 * bill taps can be matched back to a Bill for analytics.
 */
package it.eldato.app.presentation.supplies.main.client

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import it.eldato.app.business.bills.BillsInteractor
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.entity.analytics.event.supply.AnalyticsSupplyLandingEvent
import it.eldato.app.entity.bill.Bill
import it.eldato.app.entity.bill.BillListWithPaymentReport
import it.eldato.app.entity.businessContinuity.BusinessContinuityResult
import it.eldato.app.entity.profile.Profile
import it.eldato.app.presentation.bills.detail.BillDetailViewModel
import it.eldato.app.presentation.bills.list.uistate.BillListUiState
import it.eldato.app.presentation.bills.list.uistate.BillPaymentReportUiState
import it.eldato.app.presentation.bills.list.uistate.toHeraCardMessageUiState
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.uikit.components.card.bill.main.uiState.HeraBillCardUiState
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class SupplyClientYourBillsViewModel
@Inject
constructor(
    application: Application,
    private val profileInteractor: ProfileInteractor,
    private val billsInteractor: BillsInteractor
) :
    HeraBaseViewModel(application), DefaultLifecycleObserver {

    // Navigation targets delivered through actionNavigateTo; ToBillDetail carries the tapped
    // bill's id inside the detail screen's nav args.
    sealed interface Direction {
        data object ToBillList : Direction
        data class ToBillDetail(val navArgs: BillDetailViewModel.NavArgs) : Direction
    }

    // Last successful fetch result; while it is null, trackBillSelection sends no event.
    private var highlightedBillList: BillListWithPaymentReport? = null

    // Handle of the running fetch, kept so refreshData can cancel it before starting another.
    private var highlightedBillListJob: Job? = null

    private val _billListUiState: MutableLiveData<BillListUiState> = MutableLiveData()
    val billListUiState: LiveData<BillListUiState> = _billListUiState

    private val _billListPaymentStatusUiState:
        MutableLiveData<BillPaymentReportUiState> =
        MutableLiveData()

    val billListPaymentStatusUiState: LiveData<BillPaymentReportUiState> =
        _billListPaymentStatusUiState

    private val _isBillListLoading: MutableLiveData<Boolean> = MutableLiveData()
    val isBillListLoading: LiveData<Boolean> = _isBillListLoading

    private val _actionNavigateTo: MutableSingleLiveEvent<Direction> = MutableSingleLiveEvent()
    val actionNavigateTo: LiveData<Direction> = _actionNavigateTo

    // asLiveData collects the interactor's flow only while this LiveData has an active observer,
    // which here is only between resume and pause.
    private val onCurrentProfileChange: LiveData<Profile> =
        profileInteractor.onCurrentProfileChange.asLiveData()

    init {
        // Loads right away, so the first data does not wait for the first onResume.
        refreshData()
    }

    override fun onResume(owner: LifecycleOwner) {
        // A new observer receives the latest value LiveData holds, so each resume after a profile
        // has been emitted also triggers a refresh.
        onCurrentProfileChange.observe(owner) { refreshData() }
    }

    override fun onPause(owner: LifecycleOwner) {
        onCurrentProfileChange.removeObservers(owner)
    }

    fun actionOpenBillList() = viewModelScope.launch {
        // The event is tracked before the business-continuity check, so it is sent even when
        // navigation is refused and the error is shown instead.
        trackEvent(AnalyticsSupplyLandingEvent.OpenBillList)
        when (val result = billsInteractor.canOpenBillList()) {
            is BusinessContinuityResult.success -> {
                emitNavigateToBillList()
            }

            is BusinessContinuityResult.failure -> {
                emitBusinessContinuityErrorMessage(result.error)
            }
        }
    }

    fun actionBillSelected(item: HeraBillCardUiState) {
        // Tracking runs before navigation, but navigation still happens when the bill cannot be
        // found for tracking.
        trackBillSelection(item)
        emitNavigateToBillDetail(item.id)
    }

    private fun refreshData() {
        // Cancelling first keeps a slower fetch for a previous profile from overwriting the newer
        // fetch's states.
        highlightedBillListJob?.cancel()
        highlightedBillListJob = fetchHighlightedBillList()
    }

    private fun fetchHighlightedBillList() = viewModelScope.launch {
        emitBillListIsLoading(true)
        val result = billsInteractor.getHighlightedBillListWithPaymentReportForCurrentProfile()
        // A fetch cancelled by a newer one stops here instead of showing its cancellation as an
        // error; the newer fetch clears loading.
        ensureActive()
        emitBillListIsLoading(false)
        // On failure the list and payment states keep their previous values and only the error is
        // emitted.
        result
            .onSuccess(::onHighlightedBillListSuccess)
            .onFailure(::emitErrorMessage)
    }

    private fun onHighlightedBillListSuccess(billListWithPaymentReport: BillListWithPaymentReport) {
        highlightedBillList = billListWithPaymentReport
        emitBillListUiState(billListWithPaymentReport.billList)
        emitPaymentStatusBoxConfigIfNeeded(billListWithPaymentReport.paymentReport)
    }

    private fun emitBillListUiState(billList: List<Bill>) {
        _billListUiState.value = BillListUiState.buildFrom(resources, billList)
    }

    // Despite the name, the state is set on every success; no condition is checked here.
    private fun emitPaymentStatusBoxConfigIfNeeded(paymentReport: BillListWithPaymentReport.PaymentReport) {
        _billListPaymentStatusUiState.value = paymentReport.toHeraCardMessageUiState(resources)
    }

    private fun emitBillListIsLoading(isLoading: Boolean) {
        _isBillListLoading.value = isLoading
    }

    private fun emitNavigateToBillList() {
        _actionNavigateTo.value = Direction.ToBillList
    }

    private fun emitNavigateToBillDetail(billId: String) {
        _actionNavigateTo.value = Direction.ToBillDetail(navArgs = BillDetailViewModel.NavArgs(billId))
    }

    private fun trackBillSelection(item: HeraBillCardUiState) {
        val highlightedBillList = this.highlightedBillList ?: return
        // The bill list is treated as nullable here, and a missing list skips tracking.
        val billList = highlightedBillList.billList ?: return
        // The match compares the bill id's value with the card id, e.g. card id "A1" matches a
        // Bill whose id.value is "A1".
        val bill = billList.firstOrNull { it.id.value == item.id } ?: return
        trackEvent(
            AnalyticsSupplyLandingEvent.SelectBillFromLanding(
                bill = bill,
                paymentStatus = item.paymentStatusUiState?.text.toString(),
                billingStatus = item.paymentMethodValue.toString()
            )
        )
    }

}
