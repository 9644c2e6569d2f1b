/*
 * Loads the consumption history of one supply contract, keeps it in memory and turns it into chart
 * data, a header with totals and a legend, which the screen observes through LiveData.
 * Construction starts the fetch. On success the stored SupplyConsumptions and the current period
 * filter feed buildChart, and each later filter change reruns the same three builders on the
 * stored data. Each builder derives its list the same way: it filters by type and by date range or
 * period count, then reverses the result. The bar-detail lookup repeats that derivation and reads
 * a tapped bar's x value as an index into it. A separate request downloads the contract's
 * consumptions as a CSV file and emits an Intent to open it; failures of either request go to
 * emitErrorMessage.
 */
package it.eldato.app.presentation.supplies.consumption.chart

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.intent.IntentUtils
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import com.github.mikephil.charting.data.Entry
import it.eldato.app.business.supplies.SupplyInteractor
import it.eldato.app.entity.common.consumption.ConsumptionUnit
import it.eldato.app.entity.supply.SupplyType
import it.eldato.app.entity.supply.consumption.SupplyConsumptions
import it.eldato.app.entity.supply.consumption.getDailyAverageConsumption
import it.eldato.app.entity.supply.consumption.getTotalConsumption
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.supplies.consumption.chart.uiState.ChartBarDetailUiState
import it.eldato.app.presentation.supplies.consumption.chart.uiState.ChartDataUiState
import it.eldato.app.presentation.supplies.consumption.chart.uiState.ChartHeaderUiState
import it.eldato.app.presentation.supplies.consumption.chart.uiState.ChartLegendUiState
import it.eldato.app.presentation.supplies.consumption.list.uiState.ConsumptionPeriodFilterUiState
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * All UI state is written through LiveData.value, which must happen on the main thread;
 * viewModelScope's main dispatcher keeps the emit calls there after each suspending interactor
 * call.
 */
class ConsumptionChartViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val supplyInteractor: SupplyInteractor
) : HeraBaseViewModel(application) {

    /**
     * Restored from savedStateHandle; contractNumber identifies the contract for both the
     * consumption fetch and the CSV download.
     */
    private val navArgs: NavArgs by viewModelArgs(savedStateHandle)

    /**
     * Null until the first fetch succeeds; while it is null, buildChart does nothing and a bar tap
     * finds no consumption to show.
     */
    private var _supplyConsumptions: SupplyConsumptions? = null
    /**
     * Shared by the chart, header and bar-detail derivations, so all three always use the same
     * filter.
     */
    private var consumptionFilters: ConsumptionPeriodFilterUiState = ConsumptionPeriodFilterUiState.getDefault()

    /**
     * Each private mutable holder is exposed below as read-only LiveData.
     */
    private val _chartUiState = MutableLiveData<ChartDataUiState>()
    val chartUiState: LiveData<ChartDataUiState> = _chartUiState

    private val _chartHeaderUiState = MutableLiveData<ChartHeaderUiState>()
    val chartHeaderUiState: LiveData<ChartHeaderUiState> = _chartHeaderUiState

    private val _chartLegendUiState = MutableLiveData<ChartLegendUiState>()
    val chartLegendUiState: LiveData<ChartLegendUiState> = _chartLegendUiState

    /**
     * Set only in response to a user action, a bar tap or a CSV download, and never during a chart
     * rebuild.
     */
    private val _showChartBarDetail = MutableSingleLiveEvent<ChartBarDetailUiState>()
    val showChartBarDetail: LiveData<ChartBarDetailUiState> = _showChartBarDetail

    private val _openCSVFile = MutableSingleLiveEvent<Intent>()
    val openCSVFile: LiveData<Intent> = _openCSVFile

    @Parcelize
    data class NavArgs(val contractNumber: String, val consumptionPeriodCount: Int) : Parcelable

    /**
     * Starting the fetch here runs it once per ViewModel instance, not again when the view is
     * recreated.
     */
    init {
        fetchConsumptionList()
    }

    fun onChartNothingSelected() {

    }

    fun onChartBarSelected(entry: Entry?) {
        entry ?: return

        // The float x is truncated to an index, e.g. 2.0f gives 2.
        val selectedIndex = entry.x.toInt()
        emitChartBarDetailUiState(selectedIndex)
    }

    fun actionFiltersUpdate(filter: ConsumptionPeriodFilterUiState) {
        // The filter is stored before the rebuild, so a filter chosen before data arrives is not
        // lost: buildChart returns early now, and the filter is applied when the fetch succeeds.
        consumptionFilters = filter
        buildChart()
    }

    fun actionDownloadCSV() {
        downloadConsumptionListCsvFile()
    }

    // ---------------------------------------------------------------------------------------------
    // Build & Emit Chart UI State
    // ---------------------------------------------------------------------------------------------

    private fun buildChart() {
        // Nothing is built before data has been fetched.
        val supplyConsumptions = this._supplyConsumptions ?: return

        // Chart, header and legend are recomputed together from the same data and filter.
        emitChartDataUiState(supplyConsumptions)
        emitChartHeaderUiState(supplyConsumptions)
        emitChartLegendUiState(supplyConsumptions)
    }

    private fun fetchConsumptionList() = viewModelScope.launch {
        setIsLoading(true)

        // setIsLoading(false) in also runs before onSuccess or onFailure, so the loading state
        // clears before the chart is built or the error is shown.
        supplyInteractor
            .getSupplyContractConsumptions(navArgs.contractNumber)
            .also { setIsLoading(false) }
            .onSuccess(::onConsumptionListSuccess)
            .onFailure(::onConsumptionListFailure)
    }

    private fun onConsumptionListSuccess(supplyConsumptions: SupplyConsumptions) {
        // Stored so that filter changes and bar taps can reuse it without fetching again.
        this._supplyConsumptions = supplyConsumptions
        buildChart()
    }

    private fun onConsumptionListFailure(error: Throwable) {
        // On failure _supplyConsumptions stays null, so the chart stays empty and later filter
        // changes build nothing.
        emitErrorMessage(error)
    }

    private fun emitChartDataUiState(supplyConsumptions: SupplyConsumptions) {
        _chartUiState.value = buildChartData(supplyConsumptions)
    }

    private fun emitChartHeaderUiState(supplyConsumptions: SupplyConsumptions) {
        _chartHeaderUiState.value = buildChartHeader(supplyConsumptions)
    }

    private fun emitChartLegendUiState(supplyConsumptions: SupplyConsumptions) {
        _chartLegendUiState.value = ChartLegendUiState.buildFrom(
            res = resources,
            supplyConsumptions = supplyConsumptions
        )
    }

    private fun emitChartBarDetailUiState(selectedIndex: Int) {
        // Both branches are identical; the when lists both filter subtypes. With the base
        // Consumption type, every consumption kind passes the type filter. The trailing
        // emptyList() covers the case where nothing is loaded.
        val consumptionList = when (consumptionFilters) {
            is ConsumptionPeriodFilterUiState.TimeRange -> {
                _supplyConsumptions
                    ?.consumptionList
                    ?.getCurrentConsumptionList<SupplyConsumptions.Consumption>(consumptionFilters)
                    ?.asReversed()
            }
            is ConsumptionPeriodFilterUiState.Period -> {
                _supplyConsumptions
                    ?.consumptionList
                    ?.getCurrentConsumptionList<SupplyConsumptions.Consumption>(consumptionFilters)
                    ?.asReversed()
            }
        }
            ?: emptyList()

        // An index outside the list, e.g. 5 on a three-item list, gives null and nothing is
        // emitted; a missing supply type ends the same way.
        val consumption = consumptionList.getOrNull(selectedIndex) ?: return
        val supplyType = getSupplyTypeFrom() ?: return

        _showChartBarDetail.value = ChartBarDetailUiState.buildFrom(
            resources = resources,
            supplyType = supplyType,
            consumption = consumption
        )
    }

    /**
     * The when has no else, so the compiler accepts it only while every SupplyConsumptions subtype
     * is mapped here.
     */
    private fun getSupplyTypeFrom(): SupplyType? = when (_supplyConsumptions) {
        is SupplyConsumptions.Electricity -> SupplyType.ELECTRICITY
        is SupplyConsumptions.Gas -> SupplyType.GAS
        is SupplyConsumptions.Heating -> SupplyType.HEATING
        is SupplyConsumptions.Water -> SupplyType.WATER
        null -> null
    }

    /**
     * The header figures come from the filtered, reversed list, not from the whole history.
     */
    private fun buildChartHeader(supplyConsumptions: SupplyConsumptions): ChartHeaderUiState {
        val consumptionList = when (consumptionFilters) {
            is ConsumptionPeriodFilterUiState.TimeRange -> {
                _supplyConsumptions
                    ?.consumptionList
                    ?.getCurrentConsumptionList<SupplyConsumptions.Consumption>(consumptionFilters)
                    ?.asReversed().orEmpty()
            }
            is ConsumptionPeriodFilterUiState.Period -> {
                _supplyConsumptions
                    ?.consumptionList
                    ?.getCurrentConsumptionList<SupplyConsumptions.Consumption>(consumptionFilters)
                    ?.asReversed().orEmpty()
            }
        }

        // The daily average and the total both come from the same filtered list, so both change
        // when the filter changes.
        val dailyAverageConsumption = consumptionList.getDailyAverageConsumption()
        val totalConsumption = consumptionList.getTotalConsumption()

        return ChartHeaderUiState.buildChartHeader(
            res = resources,
            supplyCons = supplyConsumptions,
            dayAverageConsumption = dailyAverageConsumption,
            totalConsumption = totalConsumption
        )
    }

    /**
     * Electricity entries are read as TrialBand and built with buildForElectricity; gas, heating
     * and water read MonoBand entries and differ only in the ConsumptionUnit they pass.
     */
    private fun buildChartData(supplyConsumptions: SupplyConsumptions): ChartDataUiState {
        return when (supplyConsumptions) {
            is SupplyConsumptions.Electricity -> {
                // asReversed returns a view in the opposite order: a filtered list [a, b, c]
                // becomes [c, b, a], so index 0 here is the last filtered item, and bar taps are
                // looked up in the same order.
                val consumptionList = when (consumptionFilters) {
                    is ConsumptionPeriodFilterUiState.TimeRange -> {
                        _supplyConsumptions
                            ?.consumptionList
                            ?.getCurrentConsumptionList<SupplyConsumptions.Consumption.TrialBand>(
                                consumptionFilters
                            )
                            ?.asReversed().orEmpty()
                    }
                    is ConsumptionPeriodFilterUiState.Period -> {
                        _supplyConsumptions
                            ?.consumptionList
                            ?.getCurrentConsumptionList<SupplyConsumptions.Consumption.TrialBand>(
                                consumptionFilters
                            )
                            ?.asReversed().orEmpty()
                    }
                }
                ChartDataUiState.buildForElectricity(
                    res = resources,
                    consumptionsList = consumptionList
                )
            }
            is SupplyConsumptions.Gas -> {
                val consumptionList = when (consumptionFilters) {
                    is ConsumptionPeriodFilterUiState.TimeRange -> {
                        _supplyConsumptions
                            ?.consumptionList
                            ?.getCurrentConsumptionList<SupplyConsumptions.Consumption.MonoBand>(
                                consumptionFilters
                            )
                            ?.asReversed().orEmpty()
                    }
                    is ConsumptionPeriodFilterUiState.Period -> {
                        _supplyConsumptions
                            ?.consumptionList
                            ?.getCurrentConsumptionList<SupplyConsumptions.Consumption.MonoBand>(
                                consumptionFilters
                            )
                            ?.asReversed().orEmpty()
                    }
                }
                ChartDataUiState.buildForMonoBand(
                    res = resources,
                    consumptionsList = consumptionList,
                    consumptionUnit = ConsumptionUnit.GAS
                )
            }
            is SupplyConsumptions.Heating -> {
                val consumptionList = when (consumptionFilters) {
                    is ConsumptionPeriodFilterUiState.TimeRange -> {
                        _supplyConsumptions
                            ?.consumptionList
                            ?.getCurrentConsumptionList<SupplyConsumptions.Consumption.MonoBand>(
                                consumptionFilters
                            )
                            ?.asReversed().orEmpty()
                    }
                    is ConsumptionPeriodFilterUiState.Period -> {
                        _supplyConsumptions
                            ?.consumptionList
                            ?.getCurrentConsumptionList<SupplyConsumptions.Consumption.MonoBand>(
                                consumptionFilters
                            )
                            ?.asReversed().orEmpty()
                    }
                }
                ChartDataUiState.buildForMonoBand(
                    res = resources,
                    consumptionsList = consumptionList,
                    consumptionUnit = ConsumptionUnit.HEATING
                )
            }
            is SupplyConsumptions.Water -> {
                val consumptionList = when (consumptionFilters) {
                    is ConsumptionPeriodFilterUiState.TimeRange -> {
                        _supplyConsumptions
                            ?.consumptionList
                            ?.getCurrentConsumptionList<SupplyConsumptions.Consumption.MonoBand>(
                                consumptionFilters
                            )
                            ?.asReversed().orEmpty()
                    }
                    is ConsumptionPeriodFilterUiState.Period -> {
                        _supplyConsumptions
                            ?.consumptionList
                            ?.getCurrentConsumptionList<SupplyConsumptions.Consumption.MonoBand>(
                                consumptionFilters
                            )
                            ?.asReversed().orEmpty()
                    }
                }
                ChartDataUiState.buildForMonoBand(
                    res = resources,
                    consumptionsList = consumptionList,
                    consumptionUnit = ConsumptionUnit.WATER
                )
            }
        }
    }

    // Keeps the consumptions of type T that fall inside the selected date range,
    // or the first periodsNumber of them for a period filter
    private inline fun <reified T : SupplyConsumptions.Consumption> List<SupplyConsumptions.Consumption>.getCurrentConsumptionList(
        filter: ConsumptionPeriodFilterUiState
    ): List<T> = when (filter) {
        is ConsumptionPeriodFilterUiState.TimeRange -> {
            // Reads _supplyConsumptions directly, so the not-yet-loaded case yields an empty list.
            _supplyConsumptions
                ?.consumptionList
                ?.filterIsInstance<T>()
                ?.filter {
                    // Both bounds are inclusive, and the dates are compared as local dates. A
                    // consumption is kept when usageFromDate falls on or after startDate and
                    // usageToDate falls on or before endDate. One that starts before startDate or
                    // ends after endDate is dropped, even when it overlaps the range.
                    it.usageFromDate.toLocalDate().isAfter(filter.startDate)
                        .or(it.usageFromDate.toLocalDate().isEqual(filter.startDate))
                        .and(it.usageToDate.toLocalDate().isBefore(filter.endDate)
                            .or(it.usageToDate.toLocalDate().isEqual(filter.endDate))
                        )
                }.orEmpty()
        }
        is ConsumptionPeriodFilterUiState.Period -> {
            // The type filter runs before take, so periodsNumber counts only T items. With 12
            // items and periodsNumber 3, items 0 to 2 are kept; after the caller reverses them,
            // bar 0 is item 2. A list shorter than periodsNumber is kept whole.
            _supplyConsumptions
                ?.consumptionList
                ?.filterIsInstance<T>()
                ?.take(filter.period.periodsNumber)
                .orEmpty()
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Download CSV
    // ---------------------------------------------------------------------------------------------

    private fun downloadConsumptionListCsvFile() = viewModelScope.launch {
        setIsLoading(true)

        // As in the fetch, loading is cleared before the outcome is handled.
        supplyInteractor
            .downloadConsumptionCSVFile(navArgs.contractNumber)
            .also { setIsLoading(false) }
            .onSuccess(::emitOpenCsvFileIntent)
            .onFailure(::onDownloadConsumptionListCsvFileFailure)
    }

    /**
     * The Uri of the downloaded file is wrapped in an open-file Intent for the observer of
     * openCSVFile.
     */
    private fun emitOpenCsvFileIntent(uri: Uri) {
        _openCSVFile.value = IntentUtils.buildOpenFileIntent(uri)
    }

    private fun onDownloadConsumptionListCsvFileFailure(error: Throwable) {
        // Download errors are reported the same way as fetch errors.
        emitErrorMessage(error)
    }
}
