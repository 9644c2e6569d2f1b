/*
 * Loads the annual waste-disposal consumptions for the contract in the saved-state nav args, and
 * drives a screen with a period filter, a chart/list tab selector and a compact header. On
 * creation it starts a fetch for the current period and emits the period, selector and header
 * states. Choosing a period cancels the running fetch and starts a new one. A successful result is
 * stored, then the fragment for the active tab is emitted, followed by the selected period.
 * Switching tabs reuses the stored result without fetching again, and logs an analytics event
 * first.
 */
package it.eldato.app.presentation.supplies.consumption.main

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.presentation.viewmodel.getString
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import it.eldato.app.R
import it.eldato.app.business.supplies.SupplyInteractor
import it.eldato.app.entity.analytics.event.supply.AnalyticsSupplyDetailEvent
import it.eldato.app.entity.supply.consumption.SupplyEnvironmentTcpAnnualConsumptions
import it.eldato.app.entity.supply.consumption.SupplyEnvironmentTcpConsumptionYear
import it.eldato.app.presentation.common.viewmodel.supply.header.compact.SupplyHeaderCompactViewModel
import it.eldato.app.presentation.supplies.consumption.chartEnvironment.ConsumptionChartEnvironmentTcpViewModel
import it.eldato.app.presentation.supplies.consumption.main.uiState.SupplyConsumptionEnvironmentTcpFilterPeriodUiState
import it.eldato.app.presentation.supplies.consumption.main.uiState.SupplyConsumptionEnvironmentTcpUiState
import it.eldato.app.uikit.components.card.consumption.uiState.HeraCardConsumptionDetailUiState
import it.eldato.app.uikit.components.selector.uiState.HeraSelectorItemUiState
import java.time.Year
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class SupplyConsumptionEnvironmentTcpViewModel
@Inject
constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val supplyInteractor: SupplyInteractor,
) : BaseSupplyConsumptionViewModel(application) {

    // Null until the first successful fetch. A switch to the list tab before then builds the list
    // from null wasteDisposals.
    private var consumptions: SupplyEnvironmentTcpAnnualConsumptions? = null

    private val _headerData = MutableLiveData<SupplyHeaderCompactViewModel.NavArgs>()
    val headerData: LiveData<SupplyHeaderCompactViewModel.NavArgs> = _headerData

    private val _consumptionPeriodUiState = MutableLiveData<List<SupplyConsumptionEnvironmentTcpFilterPeriodUiState>>()
    val consumptionPeriodUiState: LiveData<List<SupplyConsumptionEnvironmentTcpFilterPeriodUiState>> =
        _consumptionPeriodUiState

    private val _selectorUiState = MutableLiveData<List<HeraSelectorItemUiState>>()
    val selectorUiState: LiveData<List<HeraSelectorItemUiState>> = _selectorUiState

    private val _attachConsumptionListFragment = MutableSingleLiveEvent<List<HeraCardConsumptionDetailUiState>>()
    val attachConsumptionListFragment: LiveData<List<HeraCardConsumptionDetailUiState>> = _attachConsumptionListFragment

    private val _attachConsumptionGraphicFragment = MutableSingleLiveEvent<ConsumptionChartEnvironmentTcpViewModel.NavArgs>()
    val attachConsumptionChartFragment: LiveData<ConsumptionChartEnvironmentTcpViewModel.NavArgs> =
        _attachConsumptionGraphicFragment

    private val _onPeriodChange = MutableLiveData<SupplyEnvironmentTcpConsumptionYear>()
    val onPeriodChange: LiveData<SupplyEnvironmentTcpConsumptionYear> = _onPeriodChange

    private val navArgs: NavArgs by viewModelArgs(savedStateHandle)

    // Defaults must agree with init: the first fetch uses CURRENT, and the selector marks the list
    // tab as selected.
    private var currentSelectedPeriod: SupplyEnvironmentTcpConsumptionYear = SupplyEnvironmentTcpConsumptionYear.CURRENT
    private var fetchJob: Job? = null
    // Holds a tab id string ("1" or "2" from the companion), not a numeric index.
    private var currentSelectedTabIndex = String.TYPE_LIST

    init {
        fetchJob = fetchData(currentSelectedPeriod)
        emitConsumptionPeriodUiState()
        emitSelectorUiState()
        emitHeaderUiState()
    }

    // Cancelling first stops a slower, older request from later storing its result over the newly
    // selected period's data.
    fun actionSelectPeriod(item: SupplyConsumptionEnvironmentTcpFilterPeriodUiState) {
        currentSelectedPeriod = convertYearToConsumptionPeriod(item.year)
        fetchJob?.cancel()
        fetchJob = fetchData(currentSelectedPeriod)
    }

    // Only the year value is compared. If the current year is 2024, then 2024 maps to CURRENT, and
    // 2023 or any other year, future ones included, maps to PREVIOUS.
    private fun convertYearToConsumptionPeriod(year: Year): SupplyEnvironmentTcpConsumptionYear {
        return if (year.value == Year.now().value) {
            SupplyEnvironmentTcpConsumptionYear.CURRENT
        } else {
            SupplyEnvironmentTcpConsumptionYear.PREVIOUS
        }
    }

    // An id that matches neither tab constant emits no fragment, but the current period is still
    // emitted.
    fun actionTabSelected(item: HeraSelectorItemUiState.Tab) {
        currentSelectedTabIndex = item.id
        trackEventSelectDataAspect()
        emitFragmentForCurrentSelectedTab()
    }

    // The returned Job is kept in fetchJob so that a later period selection can cancel it.
    private fun fetchData(period: SupplyEnvironmentTcpConsumptionYear): Job =
        viewModelScope.launch {
            setIsLoading(true)

            val result = try {
                supplyInteractor.getSupplyContractEnvironmentTcpConsumptions(navArgs.contractNumber, period)
            } finally {
                // Loading is cleared before the result is inspected, so it ends on success, failure
                // and when a newer selection cancels this fetch.
                setIsLoading(false)
            }

            // The result is a Result, so only one of these callbacks runs. Neither runs if the
            // coroutine was cancelled while the interactor call was suspended.
            result.onSuccess { onGetDataSuccess(it) }
            result.onFailure { onGetDataFailure(it) }
        }

    private fun onGetDataFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    private fun onGetDataSuccess(supplyConsumptions: SupplyEnvironmentTcpAnnualConsumptions) {
        consumptions = supplyConsumptions
        emitFragmentForCurrentSelectedTab()
    }

    private fun emitConsumptionPeriodUiState() {
        _consumptionPeriodUiState.value = SupplyConsumptionEnvironmentTcpFilterPeriodUiState.build()
    }

    private fun emitHeaderUiState() {
        _headerData.value = SupplyHeaderCompactViewModel.NavArgs(navArgs.contractNumber)
    }

    private fun emitAttachConsumptionListFragment() {
        _attachConsumptionListFragment.value =
            SupplyConsumptionEnvironmentTcpUiState.buildUiStateList(resources, consumptions?.wasteDisposals)
    }

    // The period is emitted after the fragment, whichever tab is active, so observers get it
    // alongside each refresh.
    private fun emitFragmentForCurrentSelectedTab() {
        when (currentSelectedTabIndex) {
            String.TYPE_CHART -> emitAttachConsumptionChartFragment()
            String.TYPE_LIST -> emitAttachConsumptionListFragment()
        }
        emitCurrentPeriod()
    }

    // The chart gets only the contract number, with null as the second argument, so it does not
    // depend on the stored consumptions.
    private fun emitAttachConsumptionChartFragment() {
        _attachConsumptionGraphicFragment.value =
            ConsumptionChartEnvironmentTcpViewModel.NavArgs(navArgs.contractNumber, null)
    }

    // The isSelected flags here must match the currentSelectedTabIndex default, or the highlighted
    // tab and the emitted fragment disagree.
    private fun emitSelectorUiState() {
        _selectorUiState.value =
            listOf(
                HeraSelectorItemUiState.Tab(
                    id = String.TYPE_CHART,
                    title = getString(R.string.consumption_tab_chart),
                    isSelected = false,
                ),
                HeraSelectorItemUiState.Tab(
                    id = String.TYPE_LIST,
                    title = getString(R.string.consumption_tab_list),
                    isSelected = true,
                ),
            )
    }

    private fun emitCurrentPeriod() {
        _onPeriodChange.value = currentSelectedPeriod
    }

    // Called before the fragment is emitted, so the tap is logged even if the id matches neither
    // branch there.
    private fun trackEventSelectDataAspect() {
        when (currentSelectedTabIndex) {
            String.TYPE_CHART -> trackEvent(AnalyticsSupplyDetailEvent.Consumption.ShowChartDataTap)
            String.TYPE_LIST -> trackEvent(AnalyticsSupplyDetailEvent.Consumption.ShowListDataTap)
        }
    }

    @Parcelize
    data class NavArgs(
        val contractNumber: String,
    ) : Parcelable

    // These ids serve both as the selector Tab ids and as the when keys, so a Tab's id must equal
    // one of them for its selection to have any effect.
    companion object {
        private val String.Companion.TYPE_LIST: String
            get() = "2"

        private val String.Companion.TYPE_CHART: String
            get() = "1"
    }
}
