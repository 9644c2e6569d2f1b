/*
 * Loads the installment plans for the current filter together with the current profile and turns
 * them into header and list UI states. It also exposes period-filter options, a progress flag and
 * a one-shot navigation event. Status and period choices both copy the private filter payload and
 * then call getData, so each change reloads with the combined filter. Each load is a coroutine
 * whose Job replaces the previous one, which is cancelled, and its isActive checks keep it from
 * publishing results, errors or the progress state.
 */
package it.eldato.app.presentation.bills.installmentPlan.list

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import it.eldato.app.business.bills.BillsInstallmentPlanInteractor
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.entity.analytics.event.supply.AnalyticsSupplyInstallmentPlanEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.bill.installmentPlan.InstallmentPlan
import it.eldato.app.entity.bill.installmentPlan.InstallmentPlanListFilterPayload
import it.eldato.app.entity.profile.Profile
import it.eldato.app.presentation.bills.installmentPlan.detail.InstallmentPlanDetailViewModel
import it.eldato.app.presentation.bills.installmentPlan.list.uiState.InstallmentListHeaderUiState
import it.eldato.app.presentation.bills.installmentPlan.list.uiState.InstallmentListUiState
import it.eldato.app.presentation.bills.installmentPlan.list.uiState.InstallmentPlanListFilterPeriodUiState
import it.eldato.app.presentation.bills.installmentPlan.list.uiState.InstallmentPlanListFilterUiState
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.uikit.components.card.bill.installmentPlan.uiState.HeraInstallmentPlanCardUiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import javax.inject.Inject

class InstallmentPlanListViewModel @Inject constructor(
    application: Application,
    private val billsInstallmentInteractor: BillsInstallmentPlanInteractor,
    private val profileInteractor: ProfileInteractor
) : HeraBaseViewModel(application) {

    private val _showProgressIndicator = MutableLiveData(false)
    val showProgressIndicator: LiveData<Boolean> get() = _showProgressIndicator

    /**
     * Empty placeholders fill the list and header until the first load succeeds; a failed load
     * leaves them as they are.
     */
    private val _billListUiState = MutableLiveData(InstallmentListUiState.buildEmpty())
    val billListUiState: LiveData<InstallmentListUiState> get() = _billListUiState

    private val _headerUiState = MutableLiveData(InstallmentListHeaderUiState.buildEmpty(resources))
    val headerUiState: LiveData<InstallmentListHeaderUiState> get() = _headerUiState

    /**
     * The period options are built once from resources and are not changed afterwards by this
     * class.
     */
    private val _periodFilterUiState = MutableLiveData(InstallmentPlanListFilterPeriodUiState.build(resources))
    val periodFilterUiState: LiveData<List<InstallmentPlanListFilterPeriodUiState>> get() = _periodFilterUiState

    private val _actionNavigateToInstallmentDetail = MutableSingleLiveEvent<InstallmentPlanDetailViewModel.NavArgs>()
    val actionNavigateToInstallmentDetail: LiveData<InstallmentPlanDetailViewModel.NavArgs> get() = _actionNavigateToInstallmentDetail


    /**
     * Each update copies only the fields it owns, so a period choice keeps the status flags and a
     * status choice keeps the period.
     */
    private var billInstallmentListFilterPayload: InstallmentPlanListFilterPayload =
        InstallmentPlanListFilterPayload()

    private var getDataJob: Job? = null

    init {
        // The first load runs at construction with the default payload.
        getData()
    }

    /**
     * A screen view is logged on every resume, separately from the data load, which runs only at
     * construction or on a filter change.
     */
    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.SupplyInstallmentPlan.ListInstallmentPlans)
    }


    // Loads the plans with the current filter and the current profile; a newer load cancels the previous one,
    // and the progress indicator is hidden either way by the load that is still current
    private fun getData() = viewModelScope.launch {
        // getOrThrow turns a failed result from either interactor into an exception caught here,
        // and the profile is fetched only once the plans succeed. runCatching also catches
        // cancellation, so the later steps check isActive.
        runCatching {
            emitShowProgressIndicator(true)
            val installmentPlanSupplies =
                billsInstallmentInteractor.getInstallmentPlanList(billInstallmentListFilterPayload).getOrThrow()
            val profile = profileInteractor.getCurrentProfile().getOrThrow()
            if (isActive) getDataOnSuccess(installmentPlanSupplies, profile)
        }.also { if (isActive) emitShowProgressIndicator(false) }.onFailure { if (isActive) getDataOnFailure(it) }
    }.also {
        // viewModelScope launches on the immediate main dispatcher, so the new load has already
        // shown the indicator before the old job is cancelled here, and the cancelled job skips
        // hiding it.
        getDataJob?.cancel()
        getDataJob = it
    }

    private fun emitShowProgressIndicator(show: Boolean) {
        _showProgressIndicator.value = show
    }

    private fun getDataOnSuccess(installmentPlanSupplies: List<InstallmentPlan>, profile: Profile) {
        emitHeaderUiState(profile, installmentPlanSupplies)
        emitBillListUiState(installmentPlanSupplies)
    }

    private fun emitBillListUiState(installmentPlanSupplies: List<InstallmentPlan>) {
        _billListUiState.value = InstallmentListUiState.buildFrom(resources, installmentPlanSupplies)
    }

    private fun emitHeaderUiState(profile: Profile, installmentPlanSupplies: List<InstallmentPlan>) {
        _headerUiState.value = InstallmentListHeaderUiState.buildFrom(resources, installmentPlanSupplies, profile)
    }

    private fun getDataOnFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    fun actionSetFilters(filter: InstallmentPlanListFilterUiState) {
        updateFilter(filter)
    }

    /**
     * Logs the payment method in lower case and the emission date as text before navigating with
     * the card id.
     */
    fun actionInstallmentItemSelected(uiStateItem: HeraInstallmentPlanCardUiState) {
        trackEvent(
            AnalyticsSupplyInstallmentPlanEvent.SelectShowInstallmentPlanDetail(
                paymentMethod = uiStateItem.paymentMethod.toString().lowercase(),
                emissionDate = uiStateItem.analyticsEmissionDate.toString()
            )
        )
        emitActionNavigateToInstallmentDetail(uiStateItem.id)
    }

    /**
     * Logs the selected title, reloads with the chosen period and returns true in every case.
     */
    fun actionPeriodFilterSelected(item: InstallmentPlanListFilterPeriodUiState): Boolean {
        trackEvent(AnalyticsSupplyInstallmentPlanEvent.SelectFilterInstallmentPlanByDate(item.title))
        updateFilter(item.period)
        return true
    }

    private fun emitActionNavigateToInstallmentDetail(planId: String) {
        _actionNavigateToInstallmentDetail.value =
            InstallmentPlanDetailViewModel.NavArgs(installmentPlanId = planId)
    }

    /**
     * Replaces only the four status flags, keeping the chosen period, then reloads.
     */
    private fun updateFilter(filter: InstallmentPlanListFilterUiState) {
        billInstallmentListFilterPayload = billInstallmentListFilterPayload.copy(
            paidStatusEnabled = filter.paidStatusEnabled,
            unpaidStatusEnabled = filter.unpaidStatusEnabled,
            notPayableStatusEnabled = filter.notPayableStatusEnabled,
            expiredStatusEnabled = filter.expiredStatusEnabled
        )
        getData()
    }

    private fun updateFilter(period: InstallmentPlanListFilterPayload.Period) {
        billInstallmentListFilterPayload = billInstallmentListFilterPayload.copy(period = period)
        getData()
    }
}
