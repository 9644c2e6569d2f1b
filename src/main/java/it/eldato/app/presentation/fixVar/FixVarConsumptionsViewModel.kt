/*
 * Backs a consumptions screen for one contract that switches between a chart tab and a list tab,
 * driven entirely by its navigation arguments. At construction, when both usage limits are
 * present, it publishes the date range, the preselected period and the chart fragment arguments.
 * It then always publishes the two tabs and the header arguments. Tab taps from the view go to
 * actionTabSelected, which records an analytics event and emits either chart arguments or list
 * arguments.
 */
package it.eldato.app.presentation.fixVar

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.presentation.viewmodel.getString
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import it.eldato.app.R
import it.eldato.app.entity.analytics.event.supply.AnalyticsSupplyDetailEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.supply.header.compact.SupplyHeaderCompactViewModel
import it.eldato.app.presentation.fixVar.chart.FixVarConsumptionsChartViewModel
import it.eldato.app.presentation.fixVar.list.FixVarConsumptionsListViewModel
import it.eldato.app.uikit.components.calendar.utils.DateSelection
import it.eldato.app.uikit.components.selector.uiState.HeraSelectorItemUiState
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

class FixVarConsumptionsViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle
) : HeraBaseViewModel(application) {

    // Read from the saved state, falling back to the deep link parameters
    val navArgs by viewModelArgs<NavArgs>(savedStateHandle)

    private val _selectorUiState = MutableLiveData<List<HeraSelectorItemUiState>>()
    val selectorUiState: LiveData<List<HeraSelectorItemUiState>> = _selectorUiState

    private val _headerData = MutableLiveData<SupplyHeaderCompactViewModel.NavArgs>()
    val headerData: LiveData<SupplyHeaderCompactViewModel.NavArgs> = _headerData

    private val _attachConsumptionGraphicFragment =
        MutableLiveData<FixVarConsumptionsChartViewModel.NavArgs>()
    val attachConsumptionChartFragment: LiveData<FixVarConsumptionsChartViewModel.NavArgs> =
        _attachConsumptionGraphicFragment

    private val _lowerLimit = MutableLiveData<LocalDate>()
    val lowerLimit: LiveData<LocalDate> = _lowerLimit

    private val _consumptionsRange = MutableLiveData<DateSelection>()
    val consumptionsRange: LiveData<DateSelection> = _consumptionsRange

    /**
     * Pairs the selected period number with its date range and is published only from init, when
     * both usage limits are set.
     */
    private val _preselectedPeriod = MutableSingleLiveEvent<Pair<Int, DateSelection>>()
    val preselectedPeriod: LiveData<Pair<Int, DateSelection>> = _preselectedPeriod

    private val _attachConsumptionListFragment =
        MutableSingleLiveEvent<FixVarConsumptionsListViewModel.NavArgs>()
    val attachConsumptionListFragment: LiveData<FixVarConsumptionsListViewModel.NavArgs> =
        _attachConsumptionListFragment

    init {
        // Everything chart-related is emitted only when both limits are non-null. If either is
        // missing, range, preselection and chart arguments stay unset, and the chart tab tap below
        // cannot set them either.
        navArgs.usageLowerLimit?.let { lowerLimit ->
            navArgs.usageUpperLimit?.let { upperLimit ->
                val dateSelection = DateSelection(lowerLimit, upperLimit)
                // With no selectedPeriod supplied, the pair becomes (4, DateSelection(lower,
                // upper)).
                _preselectedPeriod.value = navArgs.selectedPeriod to dateSelection
                emitAttachConsumptionChartFragment(lowerLimit, upperLimit)
            }
        }

        emitSelectorUiState()
        emitHeaderUiState()
    }

    /**
     * Runs on every resume, so each return to the screen logs another screen view.
     */
    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.FixVar.Consumptions)
    }

    private fun emitSelectorUiState() {
        // Tab ids "1" and "2" must match the branches in actionTabSelected. The chart tab is
        // passed true and the list tab false.
        _selectorUiState.value = listOf(
            HeraSelectorItemUiState.Tab(
                "1",
                getString(R.string.consumption_tab_chart),
                true
            ),
            HeraSelectorItemUiState.Tab(
                "2",
                getString(R.string.consumption_tab_list),
                false
            )
        )
    }

    private fun emitHeaderUiState() {
        _headerData.value = SupplyHeaderCompactViewModel.NavArgs(
            contractNumber = navArgs.contractNumber
        )
    }

    fun actionTabSelected(item: HeraSelectorItemUiState.Tab) {
        // An id other than "1" or "2" does nothing, with no tracking and no emission.
        when (item.id) {
            "1" -> {
                trackEvent(AnalyticsSupplyDetailEvent.Consumption.ShowChartDataTap)
                // Uses the same null guard as init but only re-emits the chart arguments;
                // consumptionsRange and preselectedPeriod are left as they were.
                navArgs.usageLowerLimit?.let { lowerLimit ->
                    navArgs.usageUpperLimit?.let { upperLimit ->
                        _attachConsumptionGraphicFragment.value = FixVarConsumptionsChartViewModel.NavArgs(
                            contractNumber = navArgs.contractNumber,
                            lowerLimit = lowerLimit,
                            upperLimit = upperLimit,
                            preselected = navArgs.selectedPeriod
                        )
                    }
                }
            }
            "2" -> {
                trackEvent(AnalyticsSupplyDetailEvent.Consumption.ShowListDataTap)
                // The list receives only the contract number. The usage limits and selected period
                // are not passed to it.
                _attachConsumptionListFragment.value = FixVarConsumptionsListViewModel.NavArgs(
                    contractNumber = navArgs.contractNumber
                )
            }
        }
    }

    /**
     * Called only from init with limits that are already non-null. It sets both the range LiveData
     * and the chart arguments from the same pair of dates.
     */
    private fun emitAttachConsumptionChartFragment(lowerLimit: LocalDate, upperLimit: LocalDate) {
        _consumptionsRange.value = DateSelection(lowerLimit, upperLimit)

        _attachConsumptionGraphicFragment.value = FixVarConsumptionsChartViewModel.NavArgs(
            contractNumber = navArgs.contractNumber,
            lowerLimit = lowerLimit,
            upperLimit = upperLimit,
            preselected = navArgs.selectedPeriod
        )
    }

    fun trackChangePeriodClick() {
        trackEvent(AnalyticsSupplyDetailEvent.ChangePeriodTap)
    }

    /**
     * selectedPeriod defaults to 4 when not supplied and flows unchanged into the chart's
     * preselected value and into preselectedPeriod. Both limits are nullable, and the chart needs
     * both.
     */
    @Parcelize
    data class NavArgs(
        val contractNumber: String,
        val usageLowerLimit: LocalDate?,
        val usageUpperLimit: LocalDate?,
        val selectedPeriod: Int = 4
    ) : Parcelable
}
