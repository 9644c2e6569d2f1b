/*
 * Fetches a contract's consumption history, caches the response, and turns the readings that fall
 * inside a chosen month range into a combined bar and dashed-line chart, a header with total and
 * daily average, and a legend, all exposed as LiveData. refreshData, or updateMonthRange once a
 * response is cached, sets startDateFilter and endDateFilter, keeps only items lying fully inside
 * them, and hands them to buildChartForLight for electricity or buildChartForGas for gas before
 * emitting the header. Each builder splits bars into real or estimated and into plain,
 * over-threshold and threshold parts, and draws a dashed line over each run of bars that carry a
 * threshold. It also stores the plotted list in consumptionsListComplete, so a tapped bar's x
 * value maps back to its consumption for the detail sheet, while one-shot events carry the CSV
 * open intent and the bar detail.
 */
package it.eldato.app.presentation.fixVar.chart

import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.intent.IntentUtils
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import com.ey.utils.datetime.toFirstDayOfMonth
import com.ey.utils.datetime.toLastDayOfMonth
import com.ey.utils.strings.capitalizeOnlyFirstWord
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import dagger.hilt.android.lifecycle.HiltViewModel
import it.eldato.app.R
import it.eldato.app.business.supplies.SupplyInteractor
import it.eldato.app.entity.analytics.event.fixvar.FixVarEvent
import it.eldato.app.entity.supply.SupplyType
import it.eldato.app.entity.supply.consumption.SupplyConsumptionReadType
import it.eldato.app.entity.supply.consumption.SupplyConsumptions
import it.eldato.app.entity.supply.consumption.getDailyAverageConsumption
import it.eldato.app.entity.supply.consumption.getTotalConsumption
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.fixVar.chart.uiState.FixVarChartHeaderUiState
import it.eldato.app.ui.fixBar.chart.bottomsheetdetail.uistate.FixVarChartBarDetailUiState
import it.eldato.app.ui.fixBar.chart.model.CombinedChartDataUiState
import it.eldato.app.ui.supplies.consumption.chart.utils.HeraBarDataSet
import it.eldato.app.ui.supplies.consumption.chart.utils.setup
import it.eldato.app.ui.supplies.consumption.chart.utils.setup2G
import it.eldato.app.ui.supplies.detail.h2g.chart.utils.StackedBarEntry2G
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * Screen state holder for the fixed or variable consumption chart. All LiveData is written on the
 * main thread from viewModelScope coroutines or from UI callbacks, and each chart build overwrites
 * the previous chart, legend and threshold flag together.
 */
@HiltViewModel
class FixVarConsumptionsChartViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val supplyInteractor: SupplyInteractor
) : HeraBaseViewModel(application) {

    /**
     * Arguments read from the SavedStateHandle; the contract number, upperLimit and preselected
     * drive every fetch and the default month range, while lowerLimit and upperLimit are passed on
     * to the bar detail sheet.
     */
    val navArgs: NavArgs by viewModelArgs(savedStateHandle)

    /**
     * Last successful response, set only in onSuccess. updateMonthRange checks isInitialized to
     * decide between refetching and re-filtering, and emitChartBarDetailUiState reads it without a
     * check, which holds because consumptionsListComplete is only set by a chart build that runs
     * after this is assigned.
     */
    private lateinit var consumptionsList: SupplyConsumptions
    /**
     * Exactly the items plotted by the latest chart build, in bar order, so index i is the
     * consumption drawn at x = i; null until the first build, which makes bar taps before that a
     * no-op.
     */
    private var consumptionsListComplete: List<SupplyConsumptions.Consumption>? = null

    /**
     * Bar data, optional threshold lines, x-axis labels and unit of the latest build; a new value
     * replaces the whole chart.
     */
    private val _combinedChartUiState = MutableLiveData<CombinedChartDataUiState>()
    val combinedChartUiState: LiveData<CombinedChartDataUiState> = _combinedChartUiState

    /**
     * One-shot event holding an intent that opens the downloaded CSV, so the file is not reopened
     * when an observer resubscribes.
     */
    private val _openCSVFile = MutableSingleLiveEvent<Intent>()
    val openCSVFile: LiveData<Intent> = _openCSVFile

    /**
     * Header built from the total and daily average of the consumptions inside the current range,
     * recomputed on every refresh and range change.
     */
    private val _chartHeaderUiState = MutableLiveData<FixVarChartHeaderUiState>()
    val chartHeaderUiState: LiveData<FixVarChartHeaderUiState> = _chartHeaderUiState

    /**
     * Legend rows as pairs of a drawable resource id and label text, rebuilt by each chart build
     * with only the categories that actually appear in that chart.
     */
    private val _legendUiState = MutableLiveData<List<Pair<Int, String>>>()
    val legendUiState: LiveData<List<Pair<Int, String>>> = _legendUiState

    /**
     * Filled only when saveContractNumber is called; nothing else writes it.
     */
    private val _contractNumber = MutableLiveData<String>()
    val contractNumber: LiveData<String> = _contractNumber

    /**
     * One-shot event for the detail of a tapped bar, so a configuration change does not reopen the
     * detail sheet.
     */
    private val _chartBarDetailUiState = MutableSingleLiveEvent<FixVarChartBarDetailUiState>()
    val chartBarDetailUiState: LiveData<FixVarChartBarDetailUiState> = _chartBarDetailUiState

    // false when at least one bar has a monthly threshold
    private val _currentPeriodThreshold = MutableLiveData(true)
    /**
     * Written by each chart build before the legend is built; the bar detail reads it and falls
     * back to true when it is still unset.
     */
    val currentPeriodThreshold: LiveData<Boolean> = _currentPeriodThreshold

    /**
     * Set only by onSuccess, for electricity and gas responses; updateMonthRange leaves it as it
     * was because the cached response keeps its type.
     */
    private val _currentSupplyType = MutableLiveData<SupplyType>()
    val currentSupplyType: LiveData<SupplyType> = _currentSupplyType

    /**
     * Default start: first day of upperLimit's month, moved back preselected - 1 months so the
     * range spans preselected whole months. With upperLimit in mid-May and preselected 4, this
     * gives the first of February; preselected 1 keeps the first of May.
     */
    var startDateFilter = navArgs.upperLimit.toFirstDayOfMonth().minusMonths((navArgs.preselected - 1).toLong())
    /**
     * Default end is the last day of upperLimit's month; both filters are public vars and are
     * overwritten on every refresh or range change.
     */
    var endDateFilter: LocalDate = navArgs.upperLimit.toLastDayOfMonth()

    /**
     * Navigation arguments, parcelable so they survive in the saved state. The defaults give an
     * upper limit of today, a lower limit one year and one month earlier, and 4 preselected
     * months.
     */
    @Parcelize
    data class NavArgs(
        val contractNumber: String,
        val lowerLimit: LocalDate = java.time.LocalDate.now().minusMonths(1).minusYears(1),
        val upperLimit: LocalDate = java.time.LocalDate.now(),
        val supplyDetails: Boolean = true,
        val preselected: Int = 4
    ) : Parcelable

    /**
     * Copies the contract number from the navigation arguments into observable state for the view.
     */
    fun saveContractNumber() {
        _contractNumber.value = navArgs.contractNumber
    }

    /**
     * Fetches the full consumption list for the contract on every call and then applies monthRange
     * locally; a null monthRange, or a null end inside it, falls back to the defaults derived from
     * navArgs.
     */
    fun refreshData(monthRange: Pair<YearMonth, YearMonth>?) {
        viewModelScope.launch {
            // The loading indicator covers only the network call, not the chart building that
            // follows.
            setIsLoading(true)

            val result = supplyInteractor.getSupplyContractConsumptions(contractNumber = navArgs.contractNumber)

            // Loading is cleared before the result is handled, so it is reset on success and on
            // failure alike.
            setIsLoading(false)

            // A failure only emits the error message. A failed fetch leaves the cached response and every
            // chart LiveData unchanged.
            result.onSuccess { response ->
                onSuccess(response, monthRange)
            }.onFailure { throwable ->
                emitErrorMessage(throwable)
            }
        }
    }

    /**
     * Asks the interactor for a CSV file of the contract's consumptions and, on success, emits an
     * intent to open the returned Uri; a failure emits the error message and nothing else.
     */
    fun actionDownloadCSV() {
        viewModelScope.launch {
            supplyInteractor.downloadConsumptionCSVFile(contractNumber = navArgs.contractNumber)
                .onSuccess { uri: Uri ->
                    emitOpenCsvFileIntent(uri)
                }.onFailure { throwable ->
                    onDownloadConsumptionListCsvFileFailure(throwable)
                }
        }
    }

    /**
     * The intent goes through the single-event wrapper, so it is delivered once even if the view
     * observes again.
     */
    private fun emitOpenCsvFileIntent(uri: Uri) {
        _openCSVFile.value = IntentUtils.buildOpenFileIntent(uri)
    }

    /**
     * Download failures share the generic error path used by the consumption fetch.
     */
    private fun onDownloadConsumptionListCsvFileFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    /**
     * Caches the response, recomputes the filters from monthRange, and rebuilds chart, legend and
     * header for electricity or gas. The same range logic is repeated in updateMonthRange, so a
     * change to how ranges are derived must be made in both places.
     */
    private fun onSuccess(
        response: SupplyConsumptions,
        monthRange: Pair<YearMonth, YearMonth>?
    ) {
        // Stored before any chart work because buildChartHeader and the bar detail read this field
        // rather than the parameter.
        consumptionsList = response

        // A chosen start month becomes its first day; for example, a start of March gives the
        // first of March. Without a start, the default from navArgs is used, matching the property
        // initialiser.
        startDateFilter = monthRange?.first?.let { LocalDate.of(it.year, it.month, 1) } ?: navArgs.upperLimit.toFirstDayOfMonth().minusMonths((navArgs.preselected - 1).toLong())
        endDateFilter = monthRange?.second.let {
            // Takes the end month's year and month, or upperLimit's when the end is null, and
            // moves to the last day of that month. An end of March gives March 31, and a February
            // end in a leap year gives the 29th.
            val date = LocalDate.of(it?.year ?: navArgs.upperLimit.toFirstDayOfMonth().year, it?.month ?: navArgs.upperLimit.toFirstDayOfMonth().month, 1).toLastDayOfMonth()
            date
                ?: navArgs.upperLimit.toLastDayOfMonth()
        }

        // Only electricity and gas produce a chart; any other response type updates the cache and
        // filters but leaves the chart, legend, header and supply type unchanged.
        when (response) {
            is SupplyConsumptions.Electricity -> {
                _currentSupplyType.value = SupplyType.ELECTRICITY
                // Keeps only three-band items that start on or after startDateFilter and end on or
                // before endDateFilter, both inclusive, so an item that crosses either boundary is
                // dropped. With a February 1 start, an item running from mid-January to
                // mid-February is excluded.
                val consumptions = response.consumptionList.filterIsInstance<SupplyConsumptions.Consumption.TrialBand>().filter {
                    (it.usageFromDate.toLocalDate()
                        .isAfter(startDateFilter) or it.usageFromDate.toLocalDate()
                        .isEqual(startDateFilter)) &&
                        (
                            it.usageToDate.toLocalDate()
                                .isBefore(endDateFilter) or it.usageToDate.toLocalDate()
                                .isEqual(endDateFilter)
                            )
                }.asReversed()
                // The chart is built before the header, and the chart build is what writes
                // consumptionsListComplete, the legend and the threshold flag.
                buildChartForLight(consumptions, startDateFilter, endDateFilter)
                emitChartHeaderUiState(consumptionsList, startDateFilter, endDateFilter)
            }
            is SupplyConsumptions.Gas -> {
                _currentSupplyType.value = SupplyType.GAS
                // Gas uses single-band items with the same inclusive start and end rule as
                // electricity.
                val consumptions = response.consumptionList.filterIsInstance<SupplyConsumptions.Consumption.MonoBand>().filter {
                    (
                        it.usageFromDate.toLocalDate()
                            .isAfter(startDateFilter) or it.usageFromDate.toLocalDate()
                            .isEqual(startDateFilter)
                        ) &&
                        (
                            it.usageToDate.toLocalDate()
                                .isBefore(endDateFilter) or it.usageToDate.toLocalDate()
                                .isEqual(endDateFilter)
                            )
                }.asReversed()
                // The gas builder re-sorts the filtered items by end date, so the reversed view
                // passed here does not fix the bar order.
                buildChartForGas(
                    consumptions, startDateFilter,
                    endDateFilter
                )
                emitChartHeaderUiState(consumptionsList, startDateFilter, endDateFilter)
            }
            else -> {}
        }
    }

    /**
     * Changes the displayed range without a network call when a response is cached; otherwise it
     * delegates to refreshData, which fetches first and then applies the same range.
     */
    fun updateMonthRange(monthRange: Pair<YearMonth, YearMonth>?) {
        // lateinit fields must be checked with isInitialized, since reading an unassigned one
        // throws.
        if (!this::consumptionsList.isInitialized) {
            refreshData(monthRange)
        } else {
            // Same start derivation as onSuccess: first day of the chosen start month, or the
            // navArgs default.
            startDateFilter = monthRange?.first?.let { LocalDate.of(it.year, it.month, 1) } ?: navArgs.upperLimit.toFirstDayOfMonth().minusMonths((navArgs.preselected - 1).toLong())
            endDateFilter = monthRange?.second.let {
                // Last day of the chosen end month, or of upperLimit's month when no end is given.
                val date = LocalDate.of(it?.year ?: navArgs.upperLimit.toFirstDayOfMonth().year, it?.month ?: navArgs.upperLimit.toFirstDayOfMonth().month, 1).toLastDayOfMonth()
                date
                    ?: navArgs.upperLimit.toLastDayOfMonth()
            }
            println("endFilter log from update $endDateFilter")
            // Branches on the cached response; types other than electricity and gas leave the
            // current chart in place.
            when (consumptionsList) {
                is SupplyConsumptions.Electricity -> {
                    // An explicit cast is needed because consumptionsList is a mutable property,
                    // which Kotlin does not smart-cast even inside the matching when branch.
                    val consumptions = (consumptionsList as SupplyConsumptions.Electricity).consumptionList.filterIsInstance<SupplyConsumptions.Consumption.TrialBand>().filter {
                        (it.usageFromDate.toLocalDate()
                            .isAfter(startDateFilter) or it.usageFromDate.toLocalDate()
                            .isEqual(startDateFilter)) &&
                            (
                                it.usageToDate.toLocalDate()
                                    .isBefore(endDateFilter) or it.usageToDate.toLocalDate()
                                    .isEqual(endDateFilter)
                                )
                    }.asReversed()
                    // Rebuilds the chart from the cached items with the new filters, then
                    // recomputes the header for the same range.
                    buildChartForLight(consumptions, startDateFilter, endDateFilter)
                    emitChartHeaderUiState(consumptionsList, startDateFilter, endDateFilter)
                }
                is SupplyConsumptions.Gas -> {
                    // Same inclusive range filter for single-band gas items taken from the cached
                    // response.
                    val consumptions = (consumptionsList as SupplyConsumptions.Gas).consumptionList.filterIsInstance<SupplyConsumptions.Consumption.MonoBand>().filter {
                        (
                            it.usageFromDate.toLocalDate()
                                .isAfter(startDateFilter) or it.usageFromDate.toLocalDate()
                                .isEqual(startDateFilter)
                            ) &&
                            (
                                it.usageToDate.toLocalDate()
                                    .isBefore(endDateFilter) or it.usageToDate.toLocalDate()
                                    .isEqual(endDateFilter)
                                )
                    }.asReversed()
                    buildChartForGas(
                        consumptions, startDateFilter,
                        endDateFilter
                    )
                    emitChartHeaderUiState(consumptionsList, startDateFilter, endDateFilter)
                }
                else -> {}
            }
        }
    }

    /**
     * Posts the header computed for the given range to its LiveData.
     */
    private fun emitChartHeaderUiState(
        supplyConsumptions: SupplyConsumptions,
        startDate: LocalDate,
        endDate: LocalDate
    ) {
        _chartHeaderUiState.value = buildChartHeader(supplyConsumptions, startDate, endDate)
    }

    /**
     * Computes the totals from the cached consumptionsList, filtered by the given range across
     * every consumption subtype, while supplyConsumptions is only passed on to the header factory.
     * The range rule is the same inclusive start and end test used for the bars.
     */
    private fun buildChartHeader(
        supplyConsumptions: SupplyConsumptions,
        startDate: LocalDate,
        endDate: LocalDate
    ): FixVarChartHeaderUiState {
        // keep only the consumptions inside the selected interval
        val filteredList = consumptionsList.consumptionList.filterIsInstance<SupplyConsumptions.Consumption>().filter {
            (
                it.usageFromDate.toLocalDate()
                    .isAfter(startDate) or it.usageFromDate.toLocalDate()
                    .isEqual(startDate)
                ) &&
                (
                    it.usageToDate.toLocalDate()
                        .isBefore(endDate) or it.usageToDate.toLocalDate()
                        .isEqual(endDate)
                    )
        }.asReversed()
        // daily average and total for the selected interval
        val dailyAvg = filteredList.getDailyAverageConsumption()
        val total = filteredList.getTotalConsumption()

        // The factory receives resources for text and the raw response together with the two
        // computed figures.
        return FixVarChartHeaderUiState.buildChartHeader(
            resources,
            supplyConsumptions,
            dailyAvg,
            total
        )
    }

    /**
     * Builds the electricity chart. It folds each item's bands into f1Read, then assigns every bar
     * to exactly one bar data set, or to two when it exceeds its threshold, collects dashed
     * threshold segments, publishes the legend, and emits bars plus lines with a kWh unit.
     */
    private fun buildChartForLight(
        data: List<SupplyConsumptions.Consumption.TrialBand>,
        startDateInp: LocalDate,
        endDateInp: LocalDate
    ) {
        // Becomes consumptionsListComplete, so bar indexes used later refer to this list's order.
        val completeList = mutableListOf<SupplyConsumptions.Consumption.TrialBand>()

        // the chart reads f1Read, so F0 or the sum of the bands is moved there
        val tbpConsumption = data.map {
            // A non-blank F0 type means the item has a single reading: its value and threshold
            // replace f1Read, and f2Read and f3Read are left as they were.
            if (it.f0Read.type.isNotBlank()) {
                it.copy(f1Read = SupplyConsumptions.Consumption.Read(it.f0Read.type, it.f0Read.value, 0.0f, it.f0Read.threshold))
            } else {
                // If any band carries a threshold of exactly 99999.0, the else branch below gives
                // the summed reading that same threshold; otherwise the thresholds are combined
                // here.
                if (!(it.f1Read.threshold == 99999.0 || it.f2Read.threshold == 99999.0 || it.f3Read.threshold == 99999.0)) {
                    // With no thresholds at all, the summed f1Read keeps a null threshold, which
                    // sends the bar to the plain data sets later; f2Read and f3Read are cleared to
                    // empty reads.
                    if (it.f1Read.threshold == null && it.f2Read.threshold == null && it.f3Read.threshold == null) {
                        val emptyF2Read = SupplyConsumptions.Consumption.Read("", 0.0, 0.0f, null)
                        val emptyF3Read = SupplyConsumptions.Consumption.Read("", 0.0, 0.0f, null)
                        it.copy(
                            f2Read = emptyF2Read, f3Read = emptyF3Read, f1Read = SupplyConsumptions.Consumption.Read(it.f1Read.type, it.f1Read.value + it.f2Read.value + it.f3Read.value, 0.0f, null)
                        )
                    } else {
                        // Missing band thresholds count as 0.0 in the sum. For bands with values
                        // 10, 5 and 3 and thresholds 4, null and 2, f1Read becomes value 18 with
                        // threshold 6.
                        val emptyF2Read = SupplyConsumptions.Consumption.Read("", 0.0, 0.0f, null)
                        val emptyF3Read = SupplyConsumptions.Consumption.Read("", 0.0, 0.0f, null)
                        it.copy(f2Read = emptyF2Read, f3Read = emptyF3Read, f1Read = SupplyConsumptions.Consumption.Read(it.f1Read.type, it.f1Read.value + it.f2Read.value + it.f3Read.value, 0.0f, (it.f1Read.threshold ?: 0.0) + (it.f2Read.threshold ?: 0.0) + (it.f3Read.threshold ?: 0.0)))
                    }
                } else {
                    // Values are still summed across the three bands, but the threshold is fixed
                    // at 99999.0, whatever the other bands hold.
                    val emptyF2Read = SupplyConsumptions.Consumption.Read("", 0.0, 0.0f, null)
                    val emptyF3Read = SupplyConsumptions.Consumption.Read("", 0.0, 0.0f, null)
                    it.copy(f2Read = emptyF2Read, f3Read = emptyF3Read, f1Read = SupplyConsumptions.Consumption.Read(it.f1Read.type, it.f1Read.value + it.f2Read.value + it.f3Read.value, 0.0f, 99999.0))
                }
            }
        }.sortedBy { it.usageToDate }

        val startDate: LocalDateTime = LocalDateTime.of(startDateInp, LocalTime.of(0, 0))
        var endDate: LocalDateTime = LocalDateTime.of(endDateInp.toFirstDayOfMonth(), LocalTime.of(0, 0))

        // Sorted by usageToDate ascending, so bar 0 is the earliest period.
        tbpConsumption.forEach { consumption -> completeList.add(consumption) }

        // Published before any entry is created, so the bar at x = i matches
        // consumptionsListComplete[i].
        consumptionsListComplete = completeList

        // One x-axis label per bar: the short Italian month name of usageToDate with its first
        // word capitalised, a newline, then the year.
        val months = completeList.map {
            it.usageToDate.month.getDisplayName(
                TextStyle.SHORT,
                Locale.ITALIAN
            )
                .capitalizeOnlyFirstWord() + "\n" + it.usageToDate.year
        }

        // Real bars go into three lists: Y1 for the full value of bars over their threshold or
        // with a zero threshold, Y2 for the threshold part drawn with them, and Y3 for plain bars.
        val real2G2DataSetY1: MutableList<StackedBarEntry2G> = mutableListOf()
        val real2G2DataSetY2: MutableList<StackedBarEntry2G> = mutableListOf()
        val realDataSetY3: MutableList<StackedBarEntry2G> = mutableListOf()

        // Estimated bars use the same three-way split as real bars, later drawn with patterns
        // instead of gradients.
        val estimate2G2DataSetY1: MutableList<StackedBarEntry2G> = mutableListOf()
        val estimate2G2DataSetY2: MutableList<StackedBarEntry2G> = mutableListOf()
        val estimateDataSetY3: MutableList<StackedBarEntry2G> = mutableListOf()

        // Each LineDataSet is one dashed segment covering a run of consecutive bars that carry a
        // threshold; entryLineSet collects the points of the segment being built.
        val lineEntries: MutableList<LineDataSet> = mutableListOf()
        var entryLineSet = ArrayList<Entry>()

        // True when no bar has a threshold that is non-null, non-zero and different from 99999.0.
        // For example, thresholds null, 0.0 and 99999.0 give true, while a single 120.0 gives
        // false.
        val isThresholdTrimestral = completeList.none {
            it.f1Read.threshold != null && it.f1Read.threshold != 0.0 && it.f1Read.threshold != 99999.0
        }

        // Published before the bars are built so the legend and the bar detail agree with the
        // branch taken here.
        _currentPeriodThreshold.value = isThresholdTrimestral

        // Each flag adds one legend row; the below-threshold flags are raised only by bars with a
        // non-zero value, so empty bars add no legend entry.
        var hasRealBelowThreshold = false
        var hasRealAboveThreshold = false
        var hasEstimatedBelowThreshold = false
        var hasEstimatedAboveThreshold = false

        if (isThresholdTrimestral) {
            // no bar has a monthly threshold
            for (i in months.indices) {
                val thresholdValue = completeList[i].f1Read.threshold ?: 0.0

                val isThresholdNull = completeList[i].f1Read.threshold == null
                // Inside this branch the flag is true, so every bar takes this path: each goes to
                // the plain real or estimated set and no threshold line points are added.
                if (thresholdValue == 99999.0 || isThresholdTrimestral) {
                    // Closes any open dashed segment before a bar without a threshold, so lines do
                    // not bridge across it.
                    if (entryLineSet.isNotEmpty()) {
                        val lineDataSet = LineDataSet(entryLineSet, "line" + entryLineSet.size)
                        lineDataSet.enableDashedLine(30f, 5f, 0f)
                        lineDataSet.setColor(Color.BLACK)
                        lineDataSet.setDrawCircles(false)
                        lineDataSet.setDrawValues(false)
                        lineEntries.add(lineDataSet)
                        entryLineSet = ArrayList()
                    }
                    // Any read type other than REAL is drawn as estimated.
                    if (completeList[i].readType == SupplyConsumptionReadType.REAL) {
                        realDataSetY3.add(StackedBarEntry2G(i.toFloat(), completeList[i].f1Read.value.toFloat(), false, true, false, true))
                        if (completeList[i].f1Read.value != 0.0) {
                            hasRealBelowThreshold = true
                        }
                    } else {
                        estimateDataSetY3.add(StackedBarEntry2G(i.toFloat(), completeList[i].f1Read.value.toFloat(), false, true, false, true))
                        if (completeList[i].f1Read.value != 0.0) {
                            hasEstimatedBelowThreshold = true
                        }
                    }
                } else {
                    if (thresholdValue == 0.0 && !isThresholdNull) {
                        if (completeList[i].readType == SupplyConsumptionReadType.REAL) {
                            real2G2DataSetY1.add(StackedBarEntry2G(i.toFloat(), completeList[i].f1Read.value.toFloat(), false, true, false, true))
                            hasRealAboveThreshold = true
                        } else {
                            estimate2G2DataSetY1.add(StackedBarEntry2G(i.toFloat(), completeList[i].f1Read.value.toFloat(), false, true, false, true))
                            hasEstimatedAboveThreshold = true
                        }

                        if (entryLineSet.isNotEmpty()) {
                            val lineDataSet = LineDataSet(entryLineSet, "line" + entryLineSet.size)
                            lineDataSet.enableDashedLine(30f, 5f, 0f)
                            lineDataSet.setColor(Color.BLACK)
                            lineDataSet.setDrawCircles(false)
                            lineDataSet.setDrawValues(false)
                            lineEntries.add(lineDataSet)
                            entryLineSet = ArrayList()
                        }
                    } else {
                        if (isThresholdNull) {
                            if (entryLineSet.isNotEmpty()) {
                                val lineDataSet = LineDataSet(entryLineSet, "line" + entryLineSet.size)
                                lineDataSet.enableDashedLine(30f, 5f, 0f)
                                lineDataSet.setColor(Color.BLACK)
                                lineDataSet.setDrawCircles(false)
                                lineDataSet.setDrawValues(false)
                                lineEntries.add(lineDataSet)
                                entryLineSet = ArrayList()
                            }
                            if (completeList[i].readType == SupplyConsumptionReadType.REAL) {
                                realDataSetY3.add(StackedBarEntry2G(i.toFloat(), completeList[i].f1Read.value.toFloat(), false, true, false, true))
                                if (completeList[i].f1Read.value.toFloat() != 0f) {
                                    hasRealBelowThreshold = true
                                }
                            } else {
                                estimateDataSetY3.add(StackedBarEntry2G(i.toFloat(), completeList[i].f1Read.value.toFloat(), false, true, false, true))
                                if (completeList[i].f1Read.value.toFloat() != 0f) {
                                    hasEstimatedBelowThreshold = true
                                }
                            }
                        } else {
                            if (completeList[i].f1Read.value.toFloat() > thresholdValue) {
                                if (completeList[i].readType == SupplyConsumptionReadType.REAL) {
                                    real2G2DataSetY1.add(StackedBarEntry2G(i.toFloat(), completeList[i].f1Read.value.toFloat(), false, false, false, true))
                                    real2G2DataSetY2.add(StackedBarEntry2G(i.toFloat(), thresholdValue.toFloat(), true, false, false, true))
                                    hasRealBelowThreshold = true
                                    hasRealAboveThreshold = true
                                } else {
                                    estimate2G2DataSetY1.add(StackedBarEntry2G(i.toFloat(), completeList[i].f1Read.value.toFloat(), false, false, false, true))
                                    estimate2G2DataSetY2.add(StackedBarEntry2G(i.toFloat(), thresholdValue.toFloat(), true, false, false, true))
                                    hasEstimatedBelowThreshold = true
                                    hasEstimatedAboveThreshold = true
                                }
                                entryLineSet.add(Entry(i.toFloat() - 0.5f, thresholdValue.toFloat()))
                                entryLineSet.add(Entry(i.toFloat() + 0.5f, thresholdValue.toFloat()))
                            } else {
                                if (completeList[i].readType == SupplyConsumptionReadType.REAL) {
                                    realDataSetY3.add(StackedBarEntry2G(i.toFloat(), completeList[i].f1Read.value.toFloat(), false, true, false, true))
                                    if (completeList[i].f1Read.value.toFloat() != 0f) {
                                        hasRealBelowThreshold = true
                                    }
                                } else {
                                    estimateDataSetY3.add(StackedBarEntry2G(i.toFloat(), completeList[i].f1Read.value.toFloat(), false, true, false, true))
                                    if (completeList[i].f1Read.value.toFloat() != 0f) {
                                        hasEstimatedBelowThreshold = true
                                    }
                                }
                                entryLineSet.add(Entry(i.toFloat() - 0.5f, thresholdValue.toFloat()))
                                entryLineSet.add(Entry(i.toFloat() + 0.5f, thresholdValue.toFloat()))
                            }
                        }
                    }
                }

                // After the last bar, any segment still open is closed so a run reaching the end
                // of the chart is still drawn.
                if (i == months.size - 1) {
                    if (entryLineSet.isNotEmpty()) {
                        val lineDataSet = LineDataSet(entryLineSet, "line" + entryLineSet.size)
                        lineDataSet.enableDashedLine(30f, 5f, 0f)
                        lineDataSet.setColor(Color.BLACK)
                        lineDataSet.setDrawCircles(false)
                        lineDataSet.setDrawValues(false)
                        lineEntries.add(lineDataSet)
                        entryLineSet = ArrayList()
                    }
                }
            }
        } else {
            // monthly threshold
            for (i in months.indices) {
                // A null threshold is read as 0.0 here, so isThresholdNull is kept to tell a
                // missing threshold apart from an explicit 0.0.
                val thresholdValue = completeList[i].f1Read.threshold ?: 0.0

                val isThresholdNull = completeList[i].f1Read.threshold == null
                // A 99999.0 threshold is drawn as a plain bar with no line, and it closes any open
                // segment.
                if (thresholdValue == 99999.0) {
                    if (entryLineSet.isNotEmpty()) {
                        val lineDataSet = LineDataSet(entryLineSet, "line" + entryLineSet.size)
                        lineDataSet.enableDashedLine(30f, 5f, 0f)
                        lineDataSet.setColor(Color.BLACK)
                        lineDataSet.setDrawCircles(false)
                        lineDataSet.setDrawValues(false)
                        lineEntries.add(lineDataSet)
                        entryLineSet = ArrayList()
                    }
                    if (completeList[i].readType == SupplyConsumptionReadType.REAL) {
                        realDataSetY3.add(StackedBarEntry2G(i.toFloat(), completeList[i].f1Read.value.toFloat(), false, true, false, true))
                        if (completeList[i].f1Read.value != 0.0) {
                            hasRealBelowThreshold = true
                        }
                    } else {
                        estimateDataSetY3.add(StackedBarEntry2G(i.toFloat(), completeList[i].f1Read.value.toFloat(), false, true, false, true))
                        if (completeList[i].f1Read.value != 0.0) {
                            hasEstimatedBelowThreshold = true
                        }
                    }
                } else {
                    // An explicit 0.0 threshold puts the whole value in the over-threshold set Y1
                    // and ends the current dashed segment, so no line is drawn at zero height.
                    if (thresholdValue == 0.0 && !isThresholdNull) {
                        if (completeList[i].readType == SupplyConsumptionReadType.REAL) {
                            real2G2DataSetY1.add(StackedBarEntry2G(i.toFloat(), completeList[i].f1Read.value.toFloat(), false, true, false, true))
                            hasRealAboveThreshold = true
                        } else {
                            estimate2G2DataSetY1.add(StackedBarEntry2G(i.toFloat(), completeList[i].f1Read.value.toFloat(), false, true, false, true))
                            hasEstimatedAboveThreshold = true
                        }

                        if (entryLineSet.isNotEmpty()) {
                            val lineDataSet = LineDataSet(entryLineSet, "line" + entryLineSet.size)
                            lineDataSet.enableDashedLine(30f, 5f, 0f)
                            lineDataSet.setColor(Color.BLACK)
                            lineDataSet.setDrawCircles(false)
                            lineDataSet.setDrawValues(false)
                            lineEntries.add(lineDataSet)
                            entryLineSet = ArrayList()
                        }
                    } else {
                        // Without a threshold the bar is plain and breaks the line, so segments
                        // never span bars that have no threshold.
                        if (isThresholdNull) {
                            if (entryLineSet.isNotEmpty()) {
                                val lineDataSet = LineDataSet(entryLineSet, "line" + entryLineSet.size)
                                lineDataSet.enableDashedLine(30f, 5f, 0f)
                                lineDataSet.setColor(Color.BLACK)
                                lineDataSet.setDrawCircles(false)
                                lineDataSet.setDrawValues(false)
                                lineEntries.add(lineDataSet)
                                entryLineSet = ArrayList()
                            }
                            if (completeList[i].readType == SupplyConsumptionReadType.REAL) {
                                realDataSetY3.add(StackedBarEntry2G(i.toFloat(), completeList[i].f1Read.value.toFloat(), false, true, false, true))
                                if (completeList[i].f1Read.value.toFloat() != 0f) {
                                    hasRealBelowThreshold = true
                                }
                            } else {
                                estimateDataSetY3.add(StackedBarEntry2G(i.toFloat(), completeList[i].f1Read.value.toFloat(), false, true, false, true))
                                if (completeList[i].f1Read.value.toFloat() != 0f) {
                                    hasEstimatedBelowThreshold = true
                                }
                            }
                        } else {
                            // Over threshold: the full value goes to Y1 and the threshold height
                            // to Y2 at the same x, and both legend flags are raised. A real bar of
                            // 120 with threshold 100 gives a Y1 entry of 120 and a Y2 entry of
                            // 100.
                            if (completeList[i].f1Read.value.toFloat() > thresholdValue) {
                                if (completeList[i].readType == SupplyConsumptionReadType.REAL) {
                                    real2G2DataSetY1.add(StackedBarEntry2G(i.toFloat(), completeList[i].f1Read.value.toFloat(), false, false, false, true))
                                    real2G2DataSetY2.add(StackedBarEntry2G(i.toFloat(), thresholdValue.toFloat(), true, false, false, true))
                                    hasRealBelowThreshold = true
                                    hasRealAboveThreshold = true
                                } else {
                                    estimate2G2DataSetY1.add(StackedBarEntry2G(i.toFloat(), completeList[i].f1Read.value.toFloat(), false, false, false, true))
                                    estimate2G2DataSetY2.add(StackedBarEntry2G(i.toFloat(), thresholdValue.toFloat(), true, false, false, true))
                                    hasEstimatedBelowThreshold = true
                                    hasEstimatedAboveThreshold = true
                                }
                                // Each bar with a threshold adds a flat piece from x - 0.5 to x +
                                // 0.5 at the threshold height. If bars 0 and 1 have threshold 100,
                                // bar 2 has none and bar 3 has 80, one segment spans -0.5 to 1.5
                                // and a second spans 2.5 to 3.5.
                                entryLineSet.add(Entry(i.toFloat() - 0.5f, thresholdValue.toFloat()))
                                entryLineSet.add(Entry(i.toFloat() + 0.5f, thresholdValue.toFloat()))
                            } else {
                                // At or below its threshold the bar is drawn plain, yet it still
                                // extends the dashed threshold line.
                                if (completeList[i].readType == SupplyConsumptionReadType.REAL) {
                                    realDataSetY3.add(StackedBarEntry2G(i.toFloat(), completeList[i].f1Read.value.toFloat(), false, true, false, true))
                                    if (completeList[i].f1Read.value.toFloat() != 0f) {
                                        hasRealBelowThreshold = true
                                    }
                                } else {
                                    estimateDataSetY3.add(StackedBarEntry2G(i.toFloat(), completeList[i].f1Read.value.toFloat(), false, true, false, true))
                                    if (completeList[i].f1Read.value.toFloat() != 0f) {
                                        hasEstimatedBelowThreshold = true
                                    }
                                }
                                entryLineSet.add(Entry(i.toFloat() - 0.5f, thresholdValue.toFloat()))
                                entryLineSet.add(Entry(i.toFloat() + 0.5f, thresholdValue.toFloat()))
                            }
                        }
                    }
                }

                // Flushes the last open segment once the final bar has been processed.
                if (i == months.size - 1) {
                    if (entryLineSet.isNotEmpty()) {
                        val lineDataSet = LineDataSet(entryLineSet, "line" + entryLineSet.size)
                        lineDataSet.enableDashedLine(30f, 5f, 0f)
                        lineDataSet.setColor(Color.BLACK)
                        lineDataSet.setDrawCircles(false)
                        lineDataSet.setDrawValues(false)
                        lineEntries.add(lineDataSet)
                        entryLineSet = ArrayList()
                    }
                }
            }
        }

        // Legend rows follow a fixed order: real below, real above, estimated below, estimated
        // above, then the monthly threshold line. Without monthly thresholds the below-threshold
        // labels drop the threshold wording.
        val legend = ArrayList<Pair<Int, String>>()
        if (hasRealBelowThreshold) {
            if (isThresholdTrimestral) {
                legend.add(Pair(R.drawable.ic_chart_legend_consumption_electricity_f1, "Consumo reale"))
            } else {
                legend.add(Pair(R.drawable.ic_chart_legend_consumption_electricity_f1, "Consumo reale\nsotto la soglia"))
            }
        }
        if (hasRealAboveThreshold) {
            legend.add(Pair(R.drawable.ic_chart_legend_consumption_fixvar_real_consumption_up_theshold, "Consumo reale\nsopra la soglia"))
        }
        if (hasEstimatedBelowThreshold) {
            if (isThresholdTrimestral) {
                legend.add(Pair(R.drawable.ic_chart_legend_consumption_electricity_estimated, "Consumo stimato"))
            } else {
                legend.add(Pair(R.drawable.ic_chart_legend_consumption_electricity_estimated, "Consumo stimato\nsotto la soglia"))
            }
        }
        if (hasEstimatedAboveThreshold) {
            legend.add(Pair(R.drawable.ic_legend_fix_var_threshold_estimated, "Consumo stimato\nsopra la soglia"))
        }
        // The threshold row is shown whenever the monthly branch ran, even if no line segment was
        // produced.
        if (!isThresholdTrimestral) {
            legend.add(Pair(R.drawable.ic_threshold, "Soglia mensile"))
        }

        // Published before the chart itself, so the legend can briefly describe the new chart
        // while the old bars are still shown.
        _legendUiState.value = legend

        // Identical start and end colours give the over-threshold real bars a flat fill.
        val real2G2DataSet1 = HeraBarDataSet(real2G2DataSetY1, "consumption")
        real2G2DataSet1.setup2G(resources)
        real2G2DataSet1.setGradientColor(
            resources.getColor(R.color.consumption_chart_legend_fixvar_real_consumption_up_theshold),
            resources.getColor(R.color.consumption_chart_legend_fixvar_real_consumption_up_theshold)
        )

        // Threshold parts and plain real bars share the same gradient, so the part up to the
        // threshold looks like a normal bar.
        val real2G2DataSet2 = HeraBarDataSet(real2G2DataSetY2, "consumption2")
        real2G2DataSet2.setup2G(resources)
        real2G2DataSet2.setGradientColor(
            resources.getColor(R.color.consumption_bar_chart_2g_gradient_full_start),
            resources.getColor(R.color.consumption_bar_chart_2g_gradient_full_end)
        )

        val realDataSet1 = HeraBarDataSet(realDataSetY3, "consumption3")
        realDataSet1.setup2G(resources)
        realDataSet1.setGradientColor(
            resources.getColor(R.color.consumption_bar_chart_2g_gradient_full_start),
            resources.getColor(R.color.consumption_bar_chart_2g_gradient_full_end)
        )

        // Estimated bars are told apart by a pattern drawable; the over-threshold set uses a
        // different pattern from the other two.
        val estimate2G2DataSet1 = HeraBarDataSet(estimate2G2DataSetY1, "consumptionEstimated")
        estimate2G2DataSet1.setup2G(resources)
        estimate2G2DataSet1.setPatternResId(R.drawable.pattern_chart_consumption_estimation_fix_var)

        val estimate2G2DataSet2 = HeraBarDataSet(estimate2G2DataSetY2, "consumptionEstimated2")
        estimate2G2DataSet2.setup2G(resources)
        estimate2G2DataSet2.setPatternResId(R.drawable.pattern_chart_consumption_estimation_electricity)

        val estimateDataSet1 = HeraBarDataSet(estimateDataSetY3, "consumptionEstimated3")
        estimateDataSet1.setup2G(resources)
        estimateDataSet1.setPatternResId(R.drawable.pattern_chart_consumption_estimation_electricity)

        // All six sets are always added, even when empty, so the set order stays fixed for
        // whatever reads BarData by position.
        val barData = BarData(
            real2G2DataSet1,
            real2G2DataSet2,
            realDataSet1,
            estimate2G2DataSet1,
            estimate2G2DataSet2,
            estimateDataSet1
        )

        // Shared chart styling is applied once all sets are in place.
        barData.setup()

        // Line data is attached only when at least one segment exists; otherwise the chart holds
        // bars alone.
        if (lineEntries.isNotEmpty()) {
            // The first segment creates the LineData and the rest are appended, keeping one
            // dataset per dashed segment.
            val lineData = LineData(lineEntries[0])
            for (i in 1 until lineEntries.size) lineData.addDataSet(lineEntries[i])

            // Highlighting is off for the lines, so taps resolve to bars and reach
            // onChartBarSelected with a bar x.
            lineData.setHighlightEnabled(false)
            val combinedData = CombinedData()
            combinedData.setData(barData)
            combinedData.setData(lineData)
            // The labels list has one entry per bar, so label i names the bar at x = i.
            _combinedChartUiState.value = CombinedChartDataUiState(
                combinedData = combinedData,
                xAxisLabelList = months,
                consumptionUnit = "kWh"
            )
        } else {
            val combinedData = CombinedData()
            combinedData.setData(barData)
            _combinedChartUiState.value = CombinedChartDataUiState(
                combinedData = combinedData,
                xAxisLabelList = months,
                consumptionUnit = "kWh"
            )
        }
    }

    /**
     * Gas version of the chart builder: the same bar and line rules applied to the single read of
     * each item, with gas colours, gas patterns and an Smc unit. There is no band folding, since
     * each gas item has one read.
     */
    private fun buildChartForGas(
        data: List<SupplyConsumptions.Consumption.MonoBand>,
        startDateInp: LocalDate,
        endDateInp: LocalDate
    ) {
        val completeList = mutableListOf<SupplyConsumptions.Consumption.MonoBand>()

        // Ascending by end date so bar order and consumptionsListComplete indexes match the
        // electricity chart.
        val sortedList = data.sortedBy { it.usageToDate }

        val startDate: LocalDateTime = LocalDateTime.of(startDateInp, LocalTime.of(0, 0))
        var endDate: LocalDateTime = LocalDateTime.of(endDateInp.toFirstDayOfMonth(), LocalTime.of(0, 0))

        sortedList.forEach { consumption ->
            completeList.add(consumption)
        }

        // Set before entries are built, for the same bar-index lookup used by the detail sheet.
        consumptionsListComplete = completeList

        val months = completeList.map {
            it.usageToDate.month.getDisplayName(
                TextStyle.SHORT,
                Locale.ITALIAN
            )
                .capitalizeOnlyFirstWord() + "\n" + it.usageToDate.year
        }

        val real2G2DataSetY1: MutableList<StackedBarEntry2G> = mutableListOf()
        val real2G2DataSetY2: MutableList<StackedBarEntry2G> = mutableListOf()
        val realDataSetY3: MutableList<StackedBarEntry2G> = mutableListOf()

        val estimate2G2DataSetY1: MutableList<StackedBarEntry2G> = mutableListOf()
        val estimate2G2DataSetY2: MutableList<StackedBarEntry2G> = mutableListOf()
        val estimateDataSetY3: MutableList<StackedBarEntry2G> = mutableListOf()

        val lineEntries: MutableList<LineDataSet> = mutableListOf()
        var entryLineSet = ArrayList<Entry>()

        // Same rule as electricity: monthly mode is entered only if some read carries a threshold
        // that is non-null, non-zero and not 99999.0.
        val isThresholdTrimestral = completeList.none {
            it.read.threshold != null && it.read.threshold != 0.0 && it.read.threshold != 99999.0
        }

        _currentPeriodThreshold.value = isThresholdTrimestral

        var hasRealBelowThreshold = false
        var hasRealAboveThreshold = false
        var hasEstimatedBelowThreshold = false
        var hasEstimatedAboveThreshold = false

        if (isThresholdTrimestral) {
            // no bar has a monthly threshold
            for (i in months.indices) {
                val thresholdValue = completeList[i].read.threshold ?: 0.0

                val isThresholdNull = completeList[i].read.threshold == null
                // As in the electricity chart, this condition is true for every bar in this
                // branch, so all bars become plain bars with no threshold line.
                if (thresholdValue == 99999.0 || isThresholdTrimestral) {
                    if (entryLineSet.isNotEmpty()) {
                        val lineDataSet = LineDataSet(entryLineSet, "line" + entryLineSet.size)
                        lineDataSet.enableDashedLine(30f, 5f, 0f)
                        lineDataSet.setColor(Color.BLACK)
                        lineDataSet.setDrawCircles(false)
                        lineDataSet.setDrawValues(false)
                        lineEntries.add(lineDataSet)
                        entryLineSet = ArrayList()
                    }
                    if (completeList[i].readType == SupplyConsumptionReadType.REAL) {
                        realDataSetY3.add(StackedBarEntry2G(i.toFloat(), completeList[i].read.value.toFloat(), false, true, false, true))
                        if (completeList[i].read.value != 0.0) {
                            hasRealBelowThreshold = true
                        }
                    } else {
                        estimateDataSetY3.add(StackedBarEntry2G(i.toFloat(), completeList[i].read.value.toFloat(), false, true, false, true))
                        if (completeList[i].read.value != 0.0) {
                            hasEstimatedBelowThreshold = true
                        }
                    }
                } else {
                    if (thresholdValue == 0.0 && !isThresholdNull) {
                        if (completeList[i].readType == SupplyConsumptionReadType.REAL) {
                            real2G2DataSetY1.add(StackedBarEntry2G(i.toFloat(), completeList[i].read.value.toFloat(), false, true, false, true))
                            hasRealAboveThreshold = true
                        } else {
                            estimate2G2DataSetY1.add(StackedBarEntry2G(i.toFloat(), completeList[i].read.value.toFloat(), false, true, false, true))
                            hasEstimatedAboveThreshold = true
                        }

                        if (entryLineSet.isNotEmpty()) {
                            val lineDataSet = LineDataSet(entryLineSet, "line" + entryLineSet.size)
                            lineDataSet.enableDashedLine(30f, 5f, 0f)
                            lineDataSet.setColor(Color.BLACK)
                            lineDataSet.setDrawCircles(false)
                            lineDataSet.setDrawValues(false)
                            lineEntries.add(lineDataSet)
                            entryLineSet = ArrayList()
                        }
                    } else {
                        if (isThresholdNull) {
                            if (entryLineSet.isNotEmpty()) {
                                val lineDataSet = LineDataSet(entryLineSet, "line" + entryLineSet.size)
                                lineDataSet.enableDashedLine(30f, 5f, 0f)
                                lineDataSet.setColor(Color.BLACK)
                                lineDataSet.setDrawCircles(false)
                                lineDataSet.setDrawValues(false)
                                lineEntries.add(lineDataSet)
                                entryLineSet = ArrayList()
                            }
                            if (completeList[i].readType == SupplyConsumptionReadType.REAL) {
                                realDataSetY3.add(StackedBarEntry2G(i.toFloat(), completeList[i].read.value.toFloat(), false, true, false, true))
                                if (completeList[i].read.value.toFloat() != 0f) {
                                    hasRealBelowThreshold = true
                                }
                            } else {
                                estimateDataSetY3.add(StackedBarEntry2G(i.toFloat(), completeList[i].read.value.toFloat(), false, true, false, true))
                                if (completeList[i].read.value.toFloat() != 0f) {
                                    hasEstimatedBelowThreshold = true
                                }
                            }
                        } else {
                            if (completeList[i].read.value.toFloat() > thresholdValue) {
                                if (completeList[i].readType == SupplyConsumptionReadType.REAL) {
                                    real2G2DataSetY1.add(StackedBarEntry2G(i.toFloat(), completeList[i].read.value.toFloat(), false, false, false, true))
                                    real2G2DataSetY2.add(StackedBarEntry2G(i.toFloat(), thresholdValue.toFloat(), true, false, false, true))
                                    hasRealBelowThreshold = true
                                    hasRealAboveThreshold = true
                                } else {
                                    estimate2G2DataSetY1.add(StackedBarEntry2G(i.toFloat(), completeList[i].read.value.toFloat(), false, false, false, true))
                                    estimate2G2DataSetY2.add(StackedBarEntry2G(i.toFloat(), thresholdValue.toFloat(), true, false, false, true))
                                    hasEstimatedBelowThreshold = true
                                    hasEstimatedAboveThreshold = true
                                }
                                entryLineSet.add(Entry(i.toFloat() - 0.5f, thresholdValue.toFloat()))
                                entryLineSet.add(Entry(i.toFloat() + 0.5f, thresholdValue.toFloat()))
                            } else {
                                if (completeList[i].readType == SupplyConsumptionReadType.REAL) {
                                    realDataSetY3.add(StackedBarEntry2G(i.toFloat(), completeList[i].read.value.toFloat(), false, true, false, true))
                                    if (completeList[i].read.value.toFloat() != 0f) {
                                        hasRealBelowThreshold = true
                                    }
                                } else {
                                    estimateDataSetY3.add(StackedBarEntry2G(i.toFloat(), completeList[i].read.value.toFloat(), false, true, false, true))
                                    if (completeList[i].read.value.toFloat() != 0f) {
                                        hasEstimatedBelowThreshold = true
                                    }
                                }
                                entryLineSet.add(Entry(i.toFloat() - 0.5f, thresholdValue.toFloat()))
                                entryLineSet.add(Entry(i.toFloat() + 0.5f, thresholdValue.toFloat()))
                            }
                        }
                    }
                }

                if (i == months.size - 1) {
                    if (entryLineSet.isNotEmpty()) {
                        val lineDataSet = LineDataSet(entryLineSet, "line" + entryLineSet.size)
                        lineDataSet.enableDashedLine(30f, 5f, 0f)
                        lineDataSet.setColor(Color.BLACK)
                        lineDataSet.setDrawCircles(false)
                        lineDataSet.setDrawValues(false)
                        lineEntries.add(lineDataSet)
                        entryLineSet = ArrayList()
                    }
                }
            }
        } else {
            // monthly threshold
            for (i in months.indices) {
                val thresholdValue = completeList[i].read.threshold ?: 0.0

                val isThresholdNull = completeList[i].read.threshold == null
                // Monthly mode mirrors the electricity rules: 99999.0 or null gives a plain bar
                // that breaks the line, 0.0 goes wholly to the over-threshold set, and any other
                // threshold adds to the dashed line.
                if (thresholdValue == 99999.0) {
                    if (entryLineSet.isNotEmpty()) {
                        val lineDataSet = LineDataSet(entryLineSet, "line" + entryLineSet.size)
                        lineDataSet.enableDashedLine(30f, 5f, 0f)
                        lineDataSet.setColor(Color.BLACK)
                        lineDataSet.setDrawCircles(false)
                        lineDataSet.setDrawValues(false)
                        lineEntries.add(lineDataSet)
                        entryLineSet = ArrayList()
                    }
                    if (completeList[i].readType == SupplyConsumptionReadType.REAL) {
                        realDataSetY3.add(StackedBarEntry2G(i.toFloat(), completeList[i].read.value.toFloat(), false, true, false, true))
                        if (completeList[i].read.value != 0.0) {
                            hasRealBelowThreshold = true
                        }
                    } else {
                        estimateDataSetY3.add(StackedBarEntry2G(i.toFloat(), completeList[i].read.value.toFloat(), false, true, false, true))
                        if (completeList[i].read.value != 0.0) {
                            hasEstimatedBelowThreshold = true
                        }
                    }
                } else {
                    if (thresholdValue == 0.0 && !isThresholdNull) {
                        if (completeList[i].readType == SupplyConsumptionReadType.REAL) {
                            real2G2DataSetY1.add(StackedBarEntry2G(i.toFloat(), completeList[i].read.value.toFloat(), false, true, false, true))
                            hasRealAboveThreshold = true
                        } else {
                            estimate2G2DataSetY1.add(StackedBarEntry2G(i.toFloat(), completeList[i].read.value.toFloat(), false, true, false, true))
                            hasEstimatedAboveThreshold = true
                        }

                        if (entryLineSet.isNotEmpty()) {
                            val lineDataSet = LineDataSet(entryLineSet, "line" + entryLineSet.size)
                            lineDataSet.enableDashedLine(30f, 5f, 0f)
                            lineDataSet.setColor(Color.BLACK)
                            lineDataSet.setDrawCircles(false)
                            lineDataSet.setDrawValues(false)
                            lineEntries.add(lineDataSet)
                            entryLineSet = ArrayList()
                        }
                    } else {
                        if (isThresholdNull) {
                            if (entryLineSet.isNotEmpty()) {
                                val lineDataSet = LineDataSet(entryLineSet, "line" + entryLineSet.size)
                                lineDataSet.enableDashedLine(30f, 5f, 0f)
                                lineDataSet.setColor(Color.BLACK)
                                lineDataSet.setDrawCircles(false)
                                lineDataSet.setDrawValues(false)
                                lineEntries.add(lineDataSet)
                                entryLineSet = ArrayList()
                            }
                            if (completeList[i].readType == SupplyConsumptionReadType.REAL) {
                                realDataSetY3.add(StackedBarEntry2G(i.toFloat(), completeList[i].read.value.toFloat(), false, true, false, true))
                                if (completeList[i].read.value.toFloat() != 0f) {
                                    hasRealBelowThreshold = true
                                }
                            } else {
                                estimateDataSetY3.add(StackedBarEntry2G(i.toFloat(), completeList[i].read.value.toFloat(), false, true, false, true))
                                if (completeList[i].read.value.toFloat() != 0f) {
                                    hasEstimatedBelowThreshold = true
                                }
                            }
                        } else {
                            if (completeList[i].read.value.toFloat() > thresholdValue) {
                                if (completeList[i].readType == SupplyConsumptionReadType.REAL) {
                                    real2G2DataSetY1.add(StackedBarEntry2G(i.toFloat(), completeList[i].read.value.toFloat(), false, false, false, true))
                                    real2G2DataSetY2.add(StackedBarEntry2G(i.toFloat(), thresholdValue.toFloat(), true, false, false, true))
                                    hasRealBelowThreshold = true
                                    hasRealAboveThreshold = true
                                } else {
                                    estimate2G2DataSetY1.add(StackedBarEntry2G(i.toFloat(), completeList[i].read.value.toFloat(), false, false, false, true))
                                    estimate2G2DataSetY2.add(StackedBarEntry2G(i.toFloat(), thresholdValue.toFloat(), true, false, false, true))
                                    hasEstimatedBelowThreshold = true
                                    hasEstimatedAboveThreshold = true
                                }
                                entryLineSet.add(Entry(i.toFloat() - 0.5f, thresholdValue.toFloat()))
                                entryLineSet.add(Entry(i.toFloat() + 0.5f, thresholdValue.toFloat()))
                            } else {
                                if (completeList[i].readType == SupplyConsumptionReadType.REAL) {
                                    realDataSetY3.add(StackedBarEntry2G(i.toFloat(), completeList[i].read.value.toFloat(), false, true, false, true))
                                    if (completeList[i].read.value.toFloat() != 0f) {
                                        hasRealBelowThreshold = true
                                    }
                                } else {
                                    estimateDataSetY3.add(StackedBarEntry2G(i.toFloat(), completeList[i].read.value.toFloat(), false, true, false, true))
                                    if (completeList[i].read.value.toFloat() != 0f) {
                                        hasEstimatedBelowThreshold = true
                                    }
                                }
                                entryLineSet.add(Entry(i.toFloat() - 0.5f, thresholdValue.toFloat()))
                                entryLineSet.add(Entry(i.toFloat() + 0.5f, thresholdValue.toFloat()))
                            }
                        }
                    }
                }

                if (i == months.size - 1) {
                    if (entryLineSet.isNotEmpty()) {
                        val lineDataSet = LineDataSet(entryLineSet, "line" + entryLineSet.size)
                        lineDataSet.enableDashedLine(30f, 5f, 0f)
                        lineDataSet.setColor(Color.BLACK)
                        lineDataSet.setDrawCircles(false)
                        lineDataSet.setDrawValues(false)
                        lineEntries.add(lineDataSet)
                        entryLineSet = ArrayList()
                    }
                }
            }
        }

        // Same row order and conditions as electricity, with gas drawables for the below-threshold
        // rows.
        val legend = ArrayList<Pair<Int, String>>()

        if (hasRealBelowThreshold) {
            if (isThresholdTrimestral) {
                legend.add(Pair(R.drawable.ic_chart_legend_consumption_gas_real, "Consumo reale"))
            } else {
                legend.add(Pair(R.drawable.ic_chart_legend_consumption_gas_real, "Consumo reale\nsotto la soglia"))
            }
        }
        if (hasRealAboveThreshold) {
            legend.add(Pair(R.drawable.ic_chart_legend_consumption_fixvar_real_consumption_up_theshold, "Consumo reale\nsopra la soglia"))
        }
        if (hasEstimatedBelowThreshold) {
            if (isThresholdTrimestral) {
                legend.add(Pair(R.drawable.ic_chart_legend_consumption_gas_estimated, "Consumo stimato"))
            } else {
                legend.add(Pair(R.drawable.ic_chart_legend_consumption_gas_estimated, "Consumo stimato\nsotto la soglia"))
            }
        }
        if (hasEstimatedAboveThreshold) {
            legend.add(Pair(R.drawable.ic_legend_fix_var_threshold_estimated, "Consumo stimato\nsopra la soglia"))
        }
        if (!isThresholdTrimestral) {
            legend.add(Pair(R.drawable.ic_threshold, "Soglia mensile"))
        }

        _legendUiState.value = legend

        val real2G2DataSet1 = HeraBarDataSet(real2G2DataSetY1, "consumption")
        real2G2DataSet1.setup2G(resources)
        real2G2DataSet1.setGradientColor(
            resources.getColor(R.color.consumption_chart_legend_fixvar_real_consumption_up_theshold),
            resources.getColor(R.color.consumption_chart_legend_fixvar_real_consumption_up_theshold)
        )

        // Threshold parts and plain real bars use the gas gradient, running from the end colour to
        // the start colour.
        val real2G2DataSet2 = HeraBarDataSet(real2G2DataSetY2, "consumption2")
        real2G2DataSet2.setup2G(resources)
        real2G2DataSet2.setGradientColor(
            resources.getColor(R.color.consumption_diary_gas_end),
            resources.getColor(R.color.consumption_diary_gas_start)
        )

        val realDataSet1 = HeraBarDataSet(realDataSetY3, "consumption3")
        realDataSet1.setup2G(resources)
        realDataSet1.setGradientColor(
            resources.getColor(R.color.consumption_diary_gas_end),
            resources.getColor(R.color.consumption_diary_gas_start)
        )

        val estimate2G2DataSet1 = HeraBarDataSet(estimate2G2DataSetY1, "consumptionEstimated")
        estimate2G2DataSet1.setup2G(resources)
        estimate2G2DataSet1.setPatternResId(R.drawable.pattern_chart_consumption_estimation_fix_var)

        val estimate2G2DataSet2 = HeraBarDataSet(estimate2G2DataSetY2, "consumptionEstimated2")
        estimate2G2DataSet2.setup2G(resources)
        estimate2G2DataSet2.setPatternResId(R.drawable.pattern_chart_consumption_estimation_gas)

        val estimateDataSet1 = HeraBarDataSet(estimateDataSetY3, "consumptionEstimated3")
        estimateDataSet1.setup2G(resources)
        estimateDataSet1.setPatternResId(R.drawable.pattern_chart_consumption_estimation_gas)

        // Same six-set order as the electricity chart, with empty sets kept.
        val barData = BarData(
            real2G2DataSet1,
            real2G2DataSet2,
            realDataSet1,
            estimate2G2DataSet1,
            estimate2G2DataSet2,
            estimateDataSet1
        )

        barData.setup()

        if (lineEntries.isNotEmpty()) {
            val lineData = LineData(lineEntries[0])

            for (i in 1 until lineEntries.size) lineData.addDataSet(lineEntries[i])

            lineData.setHighlightEnabled(false)
            val combinedData = CombinedData()
            combinedData.setData(barData)
            combinedData.setData(lineData)

            // Gas values are labelled in Smc; the rest of the state matches the electricity chart.
            _combinedChartUiState.value = CombinedChartDataUiState(
                combinedData = combinedData,
                xAxisLabelList = months,
                consumptionUnit = "Smc",
            )
        } else {
            val combinedData = CombinedData()
            combinedData.setData(barData)

            _combinedChartUiState.value = CombinedChartDataUiState(
                combinedData = combinedData,
                xAxisLabelList = months,
                consumptionUnit = "Smc",
            )
        }
    }

    fun onChartNothingSelected() {
    }

    /**
     * A tap on a bar logs an analytics event and opens that bar's detail; a null entry does
     * nothing.
     */
    fun onChartBarSelected(entry: Entry?) {
        if (entry == null) return
        trackEvent(FixVarEvent.tapOnBar)
        // Bars are placed at x = index, so truncating x gives the index into
        // consumptionsListComplete.
        emitChartBarDetailUiState(entry.x.toInt())
    }

    /**
     * Looks up the tapped consumption and emits its detail; an index out of range, or a tap before
     * any chart is built, emits nothing.
     */
    private fun emitChartBarDetailUiState(barIndex: Int) {
        // consumptionsList is assigned whenever consumptionsListComplete is non-null, so the
        // exhaustive when below reads an initialised value.
        consumptionsListComplete?.getOrNull(barIndex)?.let { consumption ->
            val supplyType = when (consumptionsList) {
                is SupplyConsumptions.Electricity -> SupplyType.ELECTRICITY
                is SupplyConsumptions.Gas -> SupplyType.GAS
                is SupplyConsumptions.Heating -> SupplyType.HEATING
                is SupplyConsumptions.Water -> SupplyType.WATER
            }

            // The threshold flag defaults to true when unset. The callback logs the month the user
            // picks from the detail sheet.
            _chartBarDetailUiState.value = FixVarChartBarDetailUiState.buildFrom(
                resources,
                supplyType,
                consumption,
                _currentPeriodThreshold.value ?: true,
                navArgs.lowerLimit,
                navArgs.upperLimit,
                navArgs.contractNumber
            ) { month: String ->
                trackExploreConsumptionsWithMonth(month)
            }
        }
    }

    /**
     * Analytics event for opening monthly consumptions without a selected month.
     */
    fun trackExploreConsumptions() {
        trackEvent(FixVarEvent.goToMonthlyConsumptionTap)
    }

    /**
     * Analytics event carrying the month chosen from a bar's detail.
     */
    fun trackExploreConsumptionsWithMonth(month: String) {
        trackEvent(FixVarEvent.goToMonthlyConsumptionWMonthTap(month))
    }
}
