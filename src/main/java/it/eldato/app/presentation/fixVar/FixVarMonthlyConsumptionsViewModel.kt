/*
 * Drives a monthly electricity consumption screen: it fetches a contract's consumptions through
 * SupplyInteractor, keeps the trial-band readings whose period lies inside a chosen month, and
 * turns them into a combined bar-and-line chart with one column per time band. A caller passes a
 * month to refreshData, directly or through setDateSelectionForChart. After a successful fetch,
 * onSuccess filters the result and hands the list to buildChartForElectricity, which publishes the
 * chart state, the header total, the filtered list and a threshold flag through LiveData. navArgs
 * carries the contract number and the month limits, and init clamps the requested month into those
 * limits before any other call runs. The CSV download and the date-selector arguments are separate
 * flows that publish an Intent and selector NavArgs through their own LiveData.
 */
package it.eldato.app.presentation.fixVar

import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Parcelable

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.intent.IntentUtils
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import com.ey.utils.datetime.toFirstDayOfMonth
import com.ey.utils.datetime.toYearMonth
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.kizitonwose.calendar.core.atStartOfMonth

import it.eldato.app.R
import it.eldato.app.business.supplies.SupplyInteractor
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.supply.consumption.SupplyConsumptionReadType
import it.eldato.app.entity.supply.consumption.SupplyConsumptions
import it.eldato.app.entity.supply.consumption.detailh2g.SupplyConsumptionsPeriod2G
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.dateSelector.DateSelectorViewModel
import it.eldato.app.ui.fixBar.chart.model.CombinedChartDataUiState
import it.eldato.app.ui.supplies.consumption.chart.utils.setup
import it.eldato.app.ui.supplies.consumption.chart.utils.setup2G
import it.eldato.app.ui.supplies.consumption.chart.utils.HeraBarDataSet
import it.eldato.app.ui.supplies.detail.h2g.chart.utils.StackedBarEntry2G
import it.eldato.app.uikit.components.calendar.utils.DateSelection

import java.time.LocalDate
import java.time.YearMonth

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * Built by injection with the saved state that backs navArgs. Every fetch runs in viewModelScope,
 * and results reach the UI only through the LiveData fields below, each private mutable field
 * exposed under a read-only LiveData type.
 */
class FixVarMonthlyConsumptionsViewModel @Inject constructor(
    application: Application, savedStateHandle: SavedStateHandle,
    private val supplyInteractor: SupplyInteractor
) : HeraBaseViewModel(application) {

    /**
     * Overwritten by each successful fetch before the month filter runs, so it is set even when no
     * month is given and no chart is built.
     */
    private var consumptionsList: SupplyConsumptions? = null

    /**
     * Read in init to clamp month and on every fetch for the contract number; month is a var so
     * that init can rewrite it in place.
     */
    val navArgs: NavArgs by viewModelArgs(savedStateHandle)

    /**
     * Set by setDateSelectorState, which packs the limits, the start date and the current period.
     */
    private val _dateSelectorData = MutableSingleLiveEvent<DateSelectorViewModel.NavArgs>()
    val dateSelectorData: LiveData<DateSelectorViewModel.NavArgs> = _dateSelectorData

    /**
     * Both dates come from setDateSelectionForChart. Only startDate is exposed, and only its
     * year-month reaches refreshData.
     */
    private val _startDate = MutableLiveData<LocalDate>()
    val startDate: LiveData<LocalDate> = _startDate

    private val _endDate = MutableLiveData<LocalDate>()

    /**
     * Starts at MONTH, and setDateSelectionForChart reloads data only while it still holds MONTH.
     */
    private val _consumptionPeriod = MutableLiveData(SupplyConsumptionsPeriod2G.MONTH)

    /**
     * Published once at the end of each full chart build, carrying the combined data, the band
     * labels as x-axis labels and the kWh unit.
     */
    private val _combinedChartUiState = MutableLiveData<CombinedChartDataUiState>()
    val combinedChartUiState: LiveData<CombinedChartDataUiState> = _combinedChartUiState

    /**
     * Receives the open-file Intent built from the Uri of the downloaded CSV.
     */
    private val _openCSVFile = MutableSingleLiveEvent<Intent>()
    val openCSVFile: LiveData<Intent> = _openCSVFile

    /**
     * True when at least one band of at least one charted entry has a threshold other than null,
     * 0.0 or 99999.0; an empty list gives false.
     */
    private var _hasThreshold = MutableLiveData<Boolean>()
    var hasThreshold: LiveData<Boolean> = _hasThreshold

    /**
     * Sum of totalUsage over the charted entries, or 0.0 when no band set could be chosen.
     */
    private var _headerUiState = MutableLiveData<Double>()
    var headerUiState: LiveData<Double> = _headerUiState

    /**
     * Set to the charted list only when a band set was chosen; otherwise it keeps its previous
     * value.
     */
    private var _filteredDataUiState =
        MutableLiveData<List<SupplyConsumptions.Consumption.TrialBand>>()
    var filteredDataUiState: LiveData<List<SupplyConsumptions.Consumption.TrialBand>> =
        _filteredDataUiState

    /**
     * Dates are compared by their first day of month, so any day inside the limit's month is kept
     * as given. A month beyond a limit is replaced by the whole limit date, not by that month's
     * first day. A null month stays null.
     */
    init {
        // Riporta il mese richiesto entro i limiti consentiti
        if (navArgs.month?.toFirstDayOfMonth()
                ?.isAfter(navArgs.upperLimit.toFirstDayOfMonth()) == true
        ) {
            navArgs.month?.let {
                this.navArgs.month = navArgs.upperLimit
            }
        } else if (navArgs.month?.toFirstDayOfMonth()
                ?.isBefore(navArgs.lowerLimit.toFirstDayOfMonth()) == true
        ) {
            navArgs.month?.let {
                this.navArgs.month = navArgs.lowerLimit
            }
        }
    }

    /**
     * Records the screen view each time the owner resumes.
     */
    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.FixVar.MonthlyConsumptions)
    }

    /**
     * Without a month the fetch still stores the result but builds no chart, so a caller that
     * wants the chart must pass the month, as setDateSelectionForChart does.
     */
    fun refreshData(
        month: YearMonth? = null
    ) {
        viewModelScope.launch {
            setIsLoading(true)
            val result =
                supplyInteractor.getSupplyContractConsumptions(contractNumber = navArgs.contractNumber)
            // Loading is cleared before the result is checked, so it ends on failure too. Failure
            // emits an error message.
            setIsLoading(false)
            result.onSuccess {
                onSuccess(it, month)

            }
            result.onFailure { emitErrorMessage(it) }
        }
    }

    /**
     * Only an Electricity result produces a chart; other result types are stored and otherwise
     * ignored.
     */
    private fun onSuccess(supplyConsumptions: SupplyConsumptions, month: YearMonth? = null) {
        consumptionsList = supplyConsumptions
        when (supplyConsumptions) {
            is SupplyConsumptions.Electricity -> {

                val dailyConsumptions = month?.let { selectedMonth ->
                    val startOfMonth = selectedMonth.atStartOfMonth()
                    val endOfMonth = selectedMonth.atEndOfMonth()
                    // Keeps trial-band entries whose whole usage period lies inside the month,
                    // with both ends inclusive. For example, an entry from the 1st to the last day
                    // of the month passes, while one that starts on the last day of the previous
                    // month is dropped. The result is then viewed in reverse order.
                    supplyConsumptions.consumptionList
                        .filterIsInstance<SupplyConsumptions.Consumption.TrialBand>()
                        .filter {
                            (it.usageFromDate.toLocalDate().isAfter(startOfMonth) or it.usageFromDate.toLocalDate()
                                .isEqual(startOfMonth)) &&
                                    (it.usageToDate.toLocalDate().isBefore(endOfMonth) or it.usageToDate.toLocalDate()
                                        .isEqual(endOfMonth))
                        }
                        .asReversed()
                }

                // A null list means no month was given. An empty list still reaches the chart
                // builder, which then falls back to the blank band set.
                if (dailyConsumptions != null) {
                    buildChartForElectricity(dailyConsumptions)
                }
            }

            else -> {}
        }
    }

    /**
     * Fetches the contract's CSV and emits either an open-file Intent or an error message. Unlike
     * refreshData, it does not toggle the loading state.
     */
    fun actionDownloadCSV() {

        viewModelScope.launch {
            val result =
                supplyInteractor.downloadConsumptionCSVFile(contractNumber = navArgs.contractNumber)
            result.onSuccess(::emitOpenCsvFileIntent)
            result.exceptionOrNull()?.let(::onDownloadConsumptionListCsvFileFailure)
        }
    }

    private fun emitOpenCsvFileIntent(uri: Uri) {
        _openCSVFile.value = IntentUtils.buildOpenFileIntent(uri)
    }

    private fun onDownloadConsumptionListCsvFileFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    /**
     * Stores the range and, while the period is MONTH, reloads for the year-month of the start
     * date. The end date plays no part in the month filter.
     */
    fun setDateSelectionForChart(selection: DateSelection) {
        _startDate.value = selection.startDate
        _endDate.value = selection.endDate

        if (_consumptionPeriod.value == SupplyConsumptionsPeriod2G.MONTH
        ) refreshData(month = selection.startDate.toYearMonth())

    }

    /**
     * Emits selector arguments built from the given limits, the start date and the current period.
     */
    fun setDateSelectorState(upLim: LocalDate, lowLim: LocalDate, start: LocalDate) {
        _dateSelectorData.value = DateSelectorViewModel.NavArgs(upLim, lowLim, start, period)
    }

    /**
     * Starts at MONTH and can be changed only inside this class.
     */
    var period = SupplyConsumptionsPeriod2G.MONTH
        private set

    /**
     * Builds one chart column per band from at most one consumption entry. A list with more than
     * one entry returns at once and leaves every LiveData as it was, so only months that match
     * zero or one entry update the screen.
     */
    fun buildChartForElectricity(
        data: List<SupplyConsumptions.Consumption.TrialBand>,
    ) {

        if (data.size > 1) {
            return
        }

        // Calcolo dei valori di consumo
        var f0Value = 0f
        var f1Value = 0f
        var f2Value = 0f
        var f3Value = 0f
        var f0Threshold: Double? = null
        var f1Threshold: Double? = null
        var f2Threshold: Double? = null
        var f3Threshold: Double? = null

        // Band values are summed over the list, but each threshold is overwritten on every entry,
        // so the last entry's thresholds win. A null read adds 0.
        data.forEach { consumption ->
            f0Value += consumption.f0Read?.value?.toFloat() ?: 0f
            f1Value += consumption.f1Read?.value?.toFloat() ?: 0f
            f2Value += consumption.f2Read?.value?.toFloat() ?: 0f
            f3Value += consumption.f3Read?.value?.toFloat() ?: 0f

            // Assegnazione delle soglie
            f0Threshold = consumption.f0Read.threshold
            f1Threshold = consumption.f1Read.threshold
            f2Threshold = consumption.f2Read.threshold
            f3Threshold = consumption.f3Read.threshold
        }
        // The when below picks the x-axis bands. It gives F0 alone when F0 has a threshold and the
        // other three bands sum to zero; F1, F2, F3 when all three have thresholds; F1 and F2-3
        // when only F3 lacks one; otherwise a single blank label. For example, F1 and F2
        // thresholds set with F3 null gives F1 and F2-3. The >= 0f checks only rule out negative
        // sums.
        println("f0value: $f0Value | f1Value: $f1Value | f2Value: $f2Value | f3Value: $f3Value")
        // Determina su quali fasce visualizzare il consumo
        val fasceDaMostrare: List<String> = when {
            (f0Value >= 0f) && f0Threshold != null && f1Value == 0f && f2Value == 0f && f3Value == 0f -> listOf(
                "F0"
            )

            (f1Value >= 0f) && f1Threshold != null && (f2Value >= 0f) && f2Threshold != null && (f3Value >= 0f) && f3Threshold != null -> listOf(
                "F1",
                "F2",
                "F3"
            )

            (f1Value >= 0f) && f1Threshold != null && (f2Value >= 0f) && f2Threshold != null && (f3Value >= 0f) -> listOf(
                "F1",
                "F2-3"
            )

            else -> listOf("")
        }

        // A blank first label marks the fallback case, so the list is published only when real
        // bands were chosen.
        if (!fasceDaMostrare.first().isBlank()) {
            _filteredDataUiState.value = data
        }

        if (!fasceDaMostrare.first().isBlank()) {
            // The header total adds each entry's totalUsage and does not depend on the band sums
            // above.
            var totalUsage = 0.0

            data.forEach {
                totalUsage += it.totalUsage
            }
            _headerUiState.value = totalUsage
        } else {
            _headerUiState.value = 0.0
        }

        // Preparazione delle liste per le entries
        val entries1 = mutableListOf<StackedBarEntry2G>()
        // Bars are split by read type and threshold. entries1 and entries2 hold real bars over
        // their threshold, entries3 holds real bars at or under it or with none, and the three
        // Estimated lists play the same roles for non-real reads.
        val entries2 = mutableListOf<StackedBarEntry2G>()
        val entries3 = mutableListOf<StackedBarEntry2G>()
        val entriesEstimated01 = mutableListOf<StackedBarEntry2G>()
        val entriesEstimated02 = mutableListOf<StackedBarEntry2G>()
        val entriesEstimated3 = mutableListOf<StackedBarEntry2G>()
        // Holds the finished dashed threshold lines, while lineSegment collects the points of the
        // line still open.
        val lineDataSets = mutableListOf<LineDataSet>()
        var lineSegment = mutableListOf<Entry>()

        // 0.0 and 99999.0 count as no threshold here, the same bounds the per-band check below
        // uses. all over an empty list is true, so empty data reports no threshold.
        val noThresholdExists = data.all {
            (it.f0Read.threshold == null || it.f0Read.threshold == 0.0 || it.f0Read.threshold == 99999.0) &&
                    (it.f1Read?.threshold == null || it.f1Read.threshold == 0.0 || it.f1Read.threshold == 99999.0) &&
                    (it.f2Read?.threshold == null || it.f2Read.threshold == 0.0 || it.f2Read.threshold == 99999.0) &&
                    (it.f3Read?.threshold == null || it.f3Read.threshold == 0.0 || it.f3Read.threshold == 99999.0)
        }
        _hasThreshold.value = !noThresholdExists

        var prevHasThreshold = false
        // Each label becomes one x position, 0, 1, 2 and so on, in the chosen order. The blank
        // fallback yields a single zero-height column at x 0.
        for ((index, label) in fasceDaMostrare.withIndex()) {
            val xValue = index.toFloat()
            // yValue comes from the summed bands, with F2-3 as F2 plus F3. The threshold below is
            // read from the first entry only, and F2-3 uses the F2 threshold.
            val yValue = when (label) {
                "F0" -> f0Value
                "F1" -> f1Value
                "F2" -> f2Value
                "F3" -> f3Value
                "F2-3" -> f2Value + f3Value
                else -> 0f
            }

            // Recupero della soglia corrispondente
            val threshold = when (label) {
                "F0" -> data[0].f0Read?.threshold?.toFloat() ?: 0f
                "F1" -> data[0].f1Read?.threshold?.toFloat() ?: 0f
                "F2", "F2-3" -> data[0].f2Read?.threshold?.toFloat() ?: 0f
                "F3" -> data[0].f3Read?.threshold?.toFloat() ?: 0f
                else -> 0f
            }

            // Calcola il consumo sopra soglia
            val hasThreshold: Boolean =
                threshold > 0.0 && threshold < 99999.0

            // Only thresholds strictly between 0 and 99999 count. For example, yValue 120 with
            // threshold 100 gives 20, yValue 80 gives 0, and a band without a usable threshold
            // always gives 0.
            val consumptionAboveThreshold =
                if (hasThreshold) Math.max(0f, yValue - threshold.toFloat()) else 0f
            println("Label: $label | yValue: $yValue | Soglia: $threshold | Consumo sopra soglia: $consumptionAboveThreshold")
            //Aggiungo la linea soglia
            if (hasThreshold) {
                // A band with a threshold adds a flat stretch from x-0.5 to x+0.5 at its level.
                // Adjacent bands therefore join into one line that steps where their levels
                // differ.
                if (!prevHasThreshold && lineSegment.isNotEmpty()) {
                    // Inizia un nuovo segmento dopo un'interruzione della soglia
                    lineSegment = mutableListOf(
                        Entry(
                            xValue - 0.5f,
                            threshold.toFloat()
                        ),
                        Entry(
                            xValue + 0.5f,
                            threshold.toFloat()
                        )
                    )
                } else {
                    // Continua il segmento corrente
                    lineSegment.add(Entry(xValue - 0.5f, threshold.toFloat()))
                    lineSegment.add(Entry(xValue + 0.5f, threshold.toFloat()))
                }
            } else if (prevHasThreshold && lineSegment.isNotEmpty()) {
                // Fine della serie precedente
                val dataSet = LineDataSet(lineSegment, "lineSegment")
                // A band without a threshold closes the open stretch into a dashed black line with
                // no circles or values, then empties the buffer so the next threshold starts a
                // separate line.
                dataSet.enableDashedLine(30f, 5f, 0f)
                dataSet.color = Color.BLACK
                dataSet.setDrawCircles(false)
                dataSet.setDrawValues(false)
                lineDataSets.add(dataSet)
                lineSegment = mutableListOf()
            }
            println("HasThreshold: $hasThreshold")
            //FINE - Aggiungo la linea soglia
            if (data.isNotEmpty() &&
                data[0].readType == SupplyConsumptionReadType.REAL
            ) {
                // Read type is taken from the first entry. A REAL read goes to the solid sets; any
                // other read, or an empty list, goes to the patterned estimated sets.
                if (hasThreshold) {
                    if (yValue > threshold.toFloat()) {
                        // Over the threshold, two bars share the same x: the full value in
                        // entries1 and, with isStraight set, the value minus the excess in
                        // entries2, which equals the threshold. For example, 120 over a threshold
                        // of 100 gives bars of 120 and 100.
                        entries1.add(
                            StackedBarEntry2G(
                                x = xValue,
                                y = yValue,
                                isStraight = false,
                                skipBar = false,
                                false,
                                true
                            )
                        )
                        entries2.add(
                            StackedBarEntry2G(
                                x = xValue,
                                y = yValue - consumptionAboveThreshold,
                                isStraight = true,
                                skipBar = false,
                                false,
                                true
                            )
                        )
                    } else {
                        // At or under the threshold, the whole value is a single bar flagged
                        // skipBar.
                        entries3.add(
                            StackedBarEntry2G(
                                x = xValue,
                                y = yValue,
                                isStraight = false,
                                skipBar = true,
                                false,
                                true
                            )
                        )
                    }
                } else {
                    // A band without a usable threshold is drawn the same way as one under its
                    // threshold.
                    entries3.add(
                        StackedBarEntry2G(
                            x = xValue,
                            y = yValue,
                            isStraight = false,
                            skipBar = true,
                            false,
                            true
                        )
                    )
                }
            } else {
                // Lettura non reale
                if (hasThreshold) {
                    if (yValue > threshold.toFloat()) {
                        // Same split as in the real branch, written to the estimated lists
                        // instead.
                        entriesEstimated01.add(
                            StackedBarEntry2G(
                                x = xValue,
                                y = yValue,
                                isStraight = false,
                                skipBar = false,
                                false,
                                true
                            )
                        )
                        entriesEstimated02.add(
                            StackedBarEntry2G(
                                x = xValue,
                                y = (yValue - consumptionAboveThreshold),
                                isStraight = true,
                                skipBar = false,
                                false,
                                true
                            )
                        )
                    } else {
                        entriesEstimated3.add(
                            StackedBarEntry2G(
                                x = xValue,
                                y = yValue,
                                isStraight = false,
                                skipBar = true,
                                false,
                                true
                            )
                        )
                    }
                } else {
                    entriesEstimated3.add(
                        StackedBarEntry2G(
                            x = xValue,
                            y = yValue,
                            isStraight = false,
                            skipBar = true,
                            false,
                            true
                        )
                    )
                }
            }
            // Kept so the next band can tell whether the threshold line continues.
            prevHasThreshold = hasThreshold
        }

        // Closes a stretch still open after the last band, which happens when the final band has a
        // threshold.
        if (lineSegment.isNotEmpty()) {
            val dataSet = LineDataSet(lineSegment, "lineSegment")
            dataSet.enableDashedLine(30f, 5f, 0f)
            dataSet.color = Color.BLACK
            dataSet.setDrawCircles(false)
            dataSet.setDrawValues(false)
            lineDataSets.add(dataSet)
        }
        // Real bars over the threshold use the same color for both gradient ends, which gives a
        // flat fill.
        val dataSet1 = HeraBarDataSet(entries1, "consumption")
        // Configurazione BarDataSet per il primo set di dati
        dataSet1.setup2G(resources)
        dataSet1.setGradientColor(
            resources.getColor(R.color.consumption_chart_legend_fixvar_real_consumption_up_theshold),
            resources.getColor(R.color.consumption_chart_legend_fixvar_real_consumption_up_theshold),
        )
        // entries2 and entries3 share the full gradient, so the threshold part of an
        // over-threshold bar matches a bar under its threshold.
        val dataSet2 = HeraBarDataSet(entries2, "consumption2")
        // Configurazione BarDataSet per il secondo set di dati
        dataSet2.setup2G(resources)
        dataSet2.setGradientColor(
            resources.getColor(R.color.consumption_bar_chart_2g_gradient_full_start),
            resources.getColor(R.color.consumption_bar_chart_2g_gradient_full_end)
        )
        // Estimated sets use drawable patterns instead of colors, and only the full over-threshold
        // estimated bar uses the fix-var pattern.
        val dataSetEstimated01 = HeraBarDataSet(entriesEstimated01, "consumptionEstimated")
        // Configurazione BarDataSet per il terzo set di dati
        dataSetEstimated01.setup2G(resources)
        dataSetEstimated01.setPatternResId(R.drawable.pattern_chart_consumption_estimation_fix_var)
        val dataSetEstimated02 = HeraBarDataSet(entriesEstimated02, "consumptionEstimated2")
        // Configurazione BarDataSet per il quarto set di dati
        dataSetEstimated02.setup2G(resources)
        dataSetEstimated02.setPatternResId(R.drawable.pattern_chart_consumption_estimation_electricity)

        val dataSet3 = HeraBarDataSet(entries3, "consumption3")
        // Configurazione BarDataSet per il quinto set di dati
        dataSet3.setup2G(resources)
        dataSet3.setGradientColor(
            resources.getColor(R.color.consumption_bar_chart_2g_gradient_full_start),
            resources.getColor(R.color.consumption_bar_chart_2g_gradient_full_end)
        )
        val dataSetEstimated3 = HeraBarDataSet(entriesEstimated3, "consumptionEstimated3")
        // Configurazione BarDataSet per il sesto set di dati
        dataSetEstimated3.setup2G(resources)
        dataSetEstimated3.setPatternResId(R.drawable.pattern_chart_consumption_estimation_electricity)


        // Raggruppamento dei BarDataSet
        val barData =
            BarData(
                dataSet1,
                dataSet2,
                dataSet3,
                dataSetEstimated01,
                dataSetEstimated02,
                dataSetEstimated3
            )
        // The order of the six sets above fixes their index inside BarData.
        barData.setup()

        // Creazione di un nuovo LineData
        val lineData = LineData()

        // Aggiunta delle LineDataSet al LineData
        for (dataSet in lineDataSets) {
            lineData.addDataSet(dataSet)
        }

        // Touching the chart does not highlight the threshold lines.
        lineData.isHighlightEnabled = false

        // Creazione di CombinedData e impostazione dei dati
        val chartData = CombinedData().apply {
            setData(lineData) // Aggiungi prima i dati delle linee
            setData(barData)  // Poi aggiungi i dati dei bar
        }

        // Labels come directly from the chosen band set, so their count matches the x positions 0
        // to n-1 used above.
        _combinedChartUiState.value = CombinedChartDataUiState(
            combinedData = chartData,
            xAxisLabelList = fasceDaMostrare,
            consumptionUnit = "kWh",

        )
    }

    /**
     * Parcelable so it can be restored from saved state; month is mutable because init clamps it
     * in place.
     */
    @Parcelize
    data class NavArgs(
        val contractNumber: String,
        var month: LocalDate? = null,
        val lowerLimit: LocalDate,
        val upperLimit: LocalDate
    ) :
        Parcelable
}
