/*
 * Holds four status-filter flags that callers set directly, copies them into an
 * InstallmentPlanListFilterUiState and publishes that copy both as the ongoing filterUiState and
 * as the one-shot filterResultUiState. Applying logs the given status string for analytics and
 * then publishes. Resetting logs, clears the flags and refreshes only filterUiState. Opening just
 * fires an empty event.
 */
package it.eldato.app.presentation.bills.installmentPlan.list

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import it.eldato.app.entity.analytics.event.supply.AnalyticsSupplyInstallmentPlanEvent
import it.eldato.app.presentation.bills.installmentPlan.list.uiState.InstallmentPlanListFilterUiState
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import javax.inject.Inject

class InstallmentListFiltersViewModel @Inject constructor(application: Application) :
    HeraBaseViewModel(application) {

    /**
     * These flags are public and mutable and are read only when a state is built, so set them
     * before calling actionApplyFilters.
     */
    var paidStatusEnabled: Boolean = false
    var notPayableStatusEnabled: Boolean = false
    var unpaidStatusEnabled: Boolean = false
    var expiredStatusEnabled: Boolean = false

    private val _filterUiState = MutableLiveData<InstallmentPlanListFilterUiState>()
    val filterUiState: LiveData<InstallmentPlanListFilterUiState> get() = _filterUiState

    private val _actionOpenFilters = MutableSingleLiveEventEmpty()
    val actionOpenFilters: LiveData<Unit> get() = _actionOpenFilters

    private val _filterResultUiState =
        MutableSingleLiveEvent<InstallmentPlanListFilterUiState>()
    val filterResultUiState: LiveData<InstallmentPlanListFilterUiState> get() = _filterResultUiState

    init {
        // Publishes a state built from the initial all-false flags, so both streams hold a value
        // from the start.
        emitFilterResultUiState()
    }

    fun actionOpenFilters() {
        _actionOpenFilters.call()
    }

    fun actionApplyFilters(status: String) {
        // The status text feeds only the analytics event; the published state comes from the four
        // flags.
        trackEvent(AnalyticsSupplyInstallmentPlanEvent.SelectFilterInstallmentPlanByState(status))
        emitFilterResultUiState()
    }

    fun actionResetFilters() {
        trackEvent(AnalyticsSupplyInstallmentPlanEvent.RemoveFiltersInstallmentPlan)
        paidStatusEnabled = false
        notPayableStatusEnabled = false
        unpaidStatusEnabled = false
        expiredStatusEnabled = false
        // A default-constructed state is written here, while filterResultUiState keeps its last
        // value until the next apply.
        _filterUiState.value = InstallmentPlanListFilterUiState()
    }

    private fun emitFilterResultUiState() {
        val uiState = buildFilterStatusUiState()
        _filterUiState.value = uiState
        _filterResultUiState.value = uiState
    }

    private fun buildFilterStatusUiState() =
        InstallmentPlanListFilterUiState(
            paidStatusEnabled = paidStatusEnabled,
            notPayableStatusEnabled = notPayableStatusEnabled,
            unpaidStatusEnabled = unpaidStatusEnabled,
            expiredStatusEnabled = expiredStatusEnabled
        )

    /**
     * Joins the checked names with a pipe, e.g. "paid" and "expired" give "paid|expired"; a single
     * name comes back unchanged.
     */
    fun buildStatus(vararg checkedFilters: String): String {
        return checkedFilters.joinToString("|")
    }
}
