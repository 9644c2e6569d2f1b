/*
 * Configures consumption bar and combined charts: layout flags and offsets, left and right axes,
 * rounded-bar renderers, visible x range and custom x-axis renderers. Each setupAxles function
 * runs right-axis, then left-axis, then x-axis setup. The x-axis setups read the chart's current
 * data and labels, so both must be in place before calling them. They collect every entry, order
 * them by x, reduce stacked groups to one entry per slot using stackedBarNumber, and pair each
 * kept entry by position with labels[x] into the triples that CustomXAxisRenderer draws. Several
 * functions repeat the same steps for different chart types.
 */
package it.eldato.app.ui.supplies.consumption.chart.utils

import android.content.res.Resources
import android.graphics.Color

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet

import it.eldato.app.R
import it.eldato.app.ui.fixBar.BarChartFixVarMonthlyConsumption
import it.eldato.app.ui.fixBar.chart.utils.CombinedChartFixVar
import it.eldato.app.ui.fixBar.chart.utils.CombinedChartRendererFixVar
import it.eldato.app.ui.fixBar.chart.utils.CustomYAxisRendererFixVar
import it.eldato.app.ui.supplies.detail.h2g.chart.mini.BarChart2GMini
import it.eldato.app.ui.supplies.detail.h2g.chart.utils.BarChart2G
import it.eldato.app.ui.supplies.detail.h2g.chart.utils.BarEntry2G
import it.eldato.app.ui.supplies.detail.h2g.chart.utils.CustomXAxisRenderer
import it.eldato.app.ui.supplies.detail.h2g.chart.utils.CustomYAxisRenderer
import it.eldato.app.ui.supplies.detail.h2g.chart.utils.StackedBarEntry2G

//***************Two G begin
private const val MAX_VISIBLE_X_RANGE = 4f
/**
 * One x unit per bar slot; used both as the axis label step and as the smallest visible x range.
 */
private const val X_AXIS_GRANULARITY = 1f
//***************Two G end

//***************Two G begin
fun BarChart.setupLayout2G() {
    // Offsets are left 1, top 5, right 2, and a bottom taken in pixels from a dimension resource,
    // which leaves space under the bars for the x-axis labels.
    this.setDrawBarShadow(false)
    this.setDrawValueAboveBar(false)
    this.setDrawGridBackground(false)
    this.description.isEnabled = false
    this.legend.isEnabled = false
    this.setExtraOffsets(
        1f, 5f, 2f,
        resources.getDimensionPixelSize(R.dimen.consumption_chart_2g_offset_bottom).toFloat()
    )
}


fun CombinedChartFixVar.setupAxlesFixVar(
    res: Resources,
    labelNumber: Int,
    separator: Boolean
) {
    // Order matters only in that the x-axis step reads the chart data; the right and left axis
    // steps touch styling only.
    setupAxisRight()
    setupAxisLeft(this)
    setupXAxisFixVar(res,labelNumber,separator)
}


fun BarChartFixVarMonthlyConsumption.setupAxlesFixVar(
    res: Resources,
    labelNumber: Int, //number of label (e.g. 6 months)
    separator: Boolean //draw or not separation lines
) {
    setupAxisRight()
    setupAxisLeft()
    setupXAxisFixVar(res, labelNumber, separator)
}
/**
 * Only the left axis shows values, so the right one is switched off entirely.
 */
fun CombinedChartFixVar.setupAxisRight() {
    axisRight.isEnabled = false
}

/**
 * Axis styling goes to the receiver's axisLeft, while grid background, borders and pinch zoom go
 * to the chart argument; setupAxlesFixVar passes the receiver itself, so both land on one chart.
 */
fun CombinedChartFixVar.setupAxisLeft(chart: CombinedChartFixVar){
    axisLeft.apply {
        enableGridDashedLine(10f, 10f, 0f)
        setDrawAxisLine(true)
        setDrawGridLines(true)
        isEnabled = true
    }
    chart.setDrawGridBackground(false)
    chart.setDrawBorders(false)
    chart.setPinchZoom(false)
    // The custom renderer is built around this axisLeft instance, so it is created after the axis
    // styling and before the minimum and granularity are forced below.
    this.rendererLeftYAxis = CustomYAxisRendererFixVar(chart, axisLeft)
    //force axis minimum and granularity
    axisLeft.apply {
        // A fixed minimum of 0 keeps bars starting at the baseline, and granularity 0.01 stops the
        // automatic label step from going below 0.01 however small the values are.
        axisMinimum = 0f
        isGranularityEnabled = true
        granularity = 0.01f
    }
}

fun CombinedChartFixVar.setupLayoutFixVar() {
    setDrawBarShadow(false)
    setDrawValueAboveBar(false)
    setDrawGridBackground(false)
    description.isEnabled = false
    legend.isEnabled = false
    setExtraOffsets(
        5f,
        5f,
        5f,
        resources.getDimensionPixelSize(R.dimen.consumption_chart_2g_offset_bottom).toFloat()
    )
}



fun BarChartFixVarMonthlyConsumption.setupLayoutFixVar() {
    setDrawBarShadow(false)
    setDrawValueAboveBar(false)
    setDrawGridBackground(false)
    description.isEnabled = false
    legend.isEnabled = false
    setExtraOffsets(
        5f,
        5f,
        5f,
        resources.getDimensionPixelSize(R.dimen.consumption_chart_2g_offset_bottom).toFloat()
    )
}

/**
 * The radius is read in whole pixels from a dimension resource and handed to a new renderer that
 * replaces the chart's current one; any renderer set earlier on this chart is lost.
 */
fun CombinedChartFixVar.setupRoundedBarRenderer(res: Resources) {

    val barRadius =
        res.getDimensionPixelSize(R.dimen.consumption_chart_bar_radius)

    renderer  = CombinedChartRendererFixVar(
        context.resources,
        this,
        animator,
        viewPortHandler,
        barRadius
    )
}

fun BarChartFixVarMonthlyConsumption.setupRoundedBarRenderer(res: Resources) {
    val barRadius =
        res.getDimensionPixelSize(R.dimen.consumption_chart_bar_radius)

    renderer  = CombinedChartRendererFixVar(
        context.resources,
        this,
        animator,
        viewPortHandler,
        barRadius
    )
}

/**
 * IndexAxisValueFormatter rounds each x value to an index into labelList, so x = 2 shows
 * labelList[2]; an x outside the array gets an empty label.
 */
fun CombinedChartFixVar.setupXAxisLabels(labelList: Array<String>) {
    val xAxis = this.xAxis
    val formatter = IndexAxisValueFormatter()
    formatter.values = labelList
    xAxis.valueFormatter = formatter
}
fun CombinedChartFixVar.setupXAxisFixVar(
    res: Resources,
    labelNumber: Int,
    separator: Boolean
) {
    // Extraggo tutti gli entry e creo un array per memorizzarli
    val consumptionEntryList: ArrayList<BarEntry> = arrayListOf()
    // Only BarEntry items are collected, so entries of other types get no label here.
    for (dataset in this.data.dataSets)
        // Only BarEntry items are kept, so an entry of another type is neither counted nor
        // labelled.
        for (index in 0 until dataset.entryCount) {
            if (dataset.getEntryForIndex(index) is BarEntry) {
                consumptionEntryList.add(dataset.getEntryForIndex(index) as BarEntry)
            }
        }
    //se non ho entry trovate allora esco dalla funzione
    if (consumptionEntryList.isEmpty()) {
        // With no bars, the x range collapses to 0..0 and the function returns before installing
        // the custom renderer, leaving any earlier x-axis renderer in place.
        this.xAxis.axisMinimum = 0f
        this.xAxis.axisMaximum = 0f
        return
    }

    // ordine l'array di entry in base al loro asse x
    if (consumptionEntryList.size > 1) {
        // Sorting by x puts entries from different data sets into one left-to-right order;
        // compareValues places a null x first.
        consumptionEntryList.sortWith(Comparator { o1, o2 -> compareValues(o1?.x,o2?.x) })
    }
    val filteredConsumptionEntryList = ArrayList<BarEntry>()
    //se non è presente un'entry devo tenere in considerazione il numero di barre per entry
    if (consumptionEntryList[0] is StackedBarEntry2G) {
        var index = 0
        // Walks the sorted list keeping one entry per slot. Example with six entries and
        // stackedBarNumber 2, none with skipBar: index 0 is kept and jumps to 2, 2 is kept and
        // jumps to 4, 4 is kept and jumps to 6, and the loop ends with three entries. If the next
        // entry has skipBar set, the step is 1 instead. The last entry is kept whenever the walk
        // lands on it.
        while (index <= consumptionEntryList.size - 1) {
            filteredConsumptionEntryList.add(consumptionEntryList[index])
            if (index == consumptionEntryList.size - 1) break
            else if ((consumptionEntryList[index + 1] as StackedBarEntry2G).skipBar) index++
            else index += stackedBarNumber
        }
    } else {
        for (entry in consumptionEntryList) {
            filteredConsumptionEntryList.add(entry)
        }
    }
    //riordino
    if (filteredConsumptionEntryList.size > 1) {
        // Keeps the kept entries in x order, so their list position lines up with labels[x] below.
        filteredConsumptionEntryList.sortWith { value_1, value_2 ->
            compareValues(value_1?.x, value_2?.x)
        }
    }
    //using filtered consumption entry list I can create the multi label array list
    val multiLineLabelList = ArrayList<Pair<Triple<Any?, Float?, Boolean?>, Boolean?>>()
    // Labels are matched by position, not by x, so labels must hold at least as many items as kept
    // entries. Each item holds the label, the bar's y value, notAvailable, and then
    // zeroConsumptions. A plain BarEntry gets null and false for the last two.
    for (x in 0 until filteredConsumptionEntryList.size) {
        // Data, value, notAvailable and zeroConsumptions
        if (filteredConsumptionEntryList[x] is BarEntry2G) {
            multiLineLabelList.add(
                Pair(
                    Triple(
                        labels[x],
                        filteredConsumptionEntryList[x].y,
                        (filteredConsumptionEntryList[x] as BarEntry2G).notAvailable
                    ),
                    (filteredConsumptionEntryList[x] as BarEntry2G).zeroConsumptions
                )
            )
        } else if (filteredConsumptionEntryList[x] is StackedBarEntry2G) {
            multiLineLabelList.add(
                Pair(
                    Triple(
                        labels[x],
                        filteredConsumptionEntryList[x].y,
                        (filteredConsumptionEntryList[x] as StackedBarEntry2G).notAvailable
                    ),
                    (filteredConsumptionEntryList[x] as StackedBarEntry2G).zeroConsumptions
                )
            )
        } else {
            multiLineLabelList.add(
                Pair(Triple<Any?, Float?, Boolean?>(labels[x], filteredConsumptionEntryList[x].y, null), false)
            )
        }
    }

    this.xAxis.apply {
        // The label count is passed without forcing, so the library may still adjust how many
        // labels it shows.
        this.setLabelCount(labelNumber)
        enableGridDashedLine(10f, 10f, 0f)
        setDrawAxisLine(true)
        setDrawGridLines(false)
        position = XAxis.XAxisPosition.BOTTOM
        setCenterAxisLabels(false)
        granularity = X_AXIS_GRANULARITY
        isGranularityEnabled = true
        //custom x axis renderer
        this@setupXAxisFixVar.xAxisRenderer  = CustomXAxisRenderer(
            res,
            multiLineLabelList,
            separator,
            this@setupXAxisFixVar.viewPortHandler,
            this,
            this@setupXAxisFixVar.getTransformer(YAxis.AxisDependency.LEFT),
            fixVar = true,
            )
    }
    //set axis minimum and maximum value
    this.xAxis.axisMinimum =
        filteredConsumptionEntryList.firstOrNull()?.let { it.x - 0.5f } ?: run { 0f }
    // Half a slot of padding on each side makes room for the first and last bars. Kept x values 0
    // through 5 give an axis from -0.5 to 5.5.
    this.xAxis.axisMaximum =
        filteredConsumptionEntryList.lastOrNull()?.let { it.x + 0.5f } ?: run { 0f }
}

fun BarChartFixVarMonthlyConsumption.setupXAxisFixVar(
    res: Resources,
    labelNumber: Int,
    separator: Boolean
) {
    // Extraggo tutti gli entry e creo un array per memorizzarli
    val consumptionEntryList: ArrayList<BarEntry> = arrayListOf()
    // Same collection step as the CombinedChartFixVar version, but there is no empty-list return,
    // so with no BarEntry the read of the first element below throws.
    for (dataset in this.data.dataSets)
        for (index in 0 until dataset.entryCount) {
            if (dataset.getEntryForIndex(index) is BarEntry) {
                consumptionEntryList.add(dataset.getEntryForIndex(index) as BarEntry)
            }
        }

    // ordine l'array di entry in base al loro asse x
    if (consumptionEntryList.size > 1) {
        consumptionEntryList.sortWith(Comparator { o1, o2 -> compareValues(o1?.x,o2?.x) })
    }
    // From here through the label list, the steps match the CombinedChartFixVar version: stacked
    // walk, re-sort, and positional pairing with labels.
    val filteredConsumptionEntryList = ArrayList<BarEntry>()
    //se non è presente un'entry devo tenere in considerazione il numero di barre per entry
    if (consumptionEntryList[0] is StackedBarEntry2G) {
        var index = 0
        while (index <= consumptionEntryList.size - 1) {
            filteredConsumptionEntryList.add(consumptionEntryList[index])
            if (index == consumptionEntryList.size - 1) break
            else if ((consumptionEntryList[index + 1] as StackedBarEntry2G).skipBar) index++
            else index += stackedBarNumber
        }
    } else {
        for (entry in consumptionEntryList) {
            filteredConsumptionEntryList.add(entry)
        }
    }
    //riordino
    if (filteredConsumptionEntryList.size > 1) {
        filteredConsumptionEntryList.sortWith { value_1, value_2 ->
            compareValues(value_1?.x, value_2?.x)
        }
    }
    //using filtered consumption entry list I can create the multi label array list
    val multiLineLabelList = ArrayList<Pair<Triple<Any?, Float?, Boolean?>, Boolean?>>()
    for (x in 0 until filteredConsumptionEntryList.size) {
        // Data, value, notAvailable and zeroConsumptions
        if (filteredConsumptionEntryList[x] is BarEntry2G) {
            multiLineLabelList.add(
                Pair(
                    Triple(
                        labels[x],
                        filteredConsumptionEntryList[x].y,
                        (filteredConsumptionEntryList[x] as BarEntry2G).notAvailable
                    ),
                    (filteredConsumptionEntryList[x] as BarEntry2G).zeroConsumptions
                )
            )
        } else if (filteredConsumptionEntryList[x] is StackedBarEntry2G) {
            multiLineLabelList.add(
                Pair(
                    Triple(
                        labels[x],
                        filteredConsumptionEntryList[x].y,
                        (filteredConsumptionEntryList[x] as StackedBarEntry2G).notAvailable
                    ),
                    (filteredConsumptionEntryList[x] as StackedBarEntry2G).zeroConsumptions
                )
            )
        } else {
            multiLineLabelList.add(
                Pair(Triple<Any?, Float?, Boolean?>(labels[x], filteredConsumptionEntryList[x].y, null), false)
            )
        }
    }

    this.xAxis.apply {
        this.setLabelCount(labelNumber)
        enableGridDashedLine(10f, 10f, 0f)
        setDrawAxisLine(true)
        setDrawGridLines(false)
        position = XAxis.XAxisPosition.BOTTOM
        // Unlike the CombinedChartFixVar version, this one does not call setCenterAxisLabels, so
        // the library default applies.
        granularity = X_AXIS_GRANULARITY
        isGranularityEnabled = true
        //custom x axis renderer
        this@setupXAxisFixVar.xAxisRenderer  = CustomXAxisRenderer(
            res,
            multiLineLabelList,
            separator,
            this@setupXAxisFixVar.viewPortHandler,
            this,
            this@setupXAxisFixVar.getTransformer(YAxis.AxisDependency.LEFT),
            fixVar = true
        )
    }
    //set axis minimum value
    this.xAxis.axisMinimum =
        when {
            // Only the minimum is set, and it depends on the number of kept entries: one entry
            // gives -2, two give -1.35, and three or more give -1. The maximum is left to the
            // library.
            filteredConsumptionEntryList.size == 1 -> -2f
            filteredConsumptionEntryList.size == 2 -> -1.35f
            filteredConsumptionEntryList.size > 2 -> -1f
            else -> -1f
        }
}


fun BarChart2GMini.setupLayout2G(
    showLabels: Boolean
) {
    setDrawBarShadow(false)
    setDrawValueAboveBar(false)
    setDrawGridBackground(false)
    description.isEnabled = false
    legend.isEnabled = false
    // The bottom offset is 10 when labels are drawn and 0 when they are hidden, so a label-less
    // mini chart uses the full height.
    if (showLabels) setExtraOffsets(1f, 5f, 1f, 10f)
    else setExtraOffsets(1f, 5f, 1f, 0f)
}

fun BarChart2G.setupRoundedBarRenderer2G(res: Resources) {

    val barRadius =
        res.getDimensionPixelSize(R.dimen.consumption_chart_bar_radius)

    // The radius comes from the same dimension resource as the fixed/variable charts, but it feeds
    // HeraBarChartRenderer.
    renderer = HeraBarChartRenderer(
        resources,
        this,
        animator,
        viewPortHandler,
        barRadius
    )
}

fun BarChart2GMini.setupRoundedBarRenderer2G(res: Resources) {
    // The mini chart reads its bar radius from its own dimension resource rather than the shared
    // one.
    val barRadius =
        res.getDimensionPixelSize(R.dimen.consumption_chart_bar_ddc_minion_radius)

    renderer = HeraBarChartRenderer(
        resources,
        this,
        animator,
        viewPortHandler,
        barRadius
    )
}

/**
 * This and setupRoundedBarRenderer both assign renderer on the same chart type, so whichever runs
 * last decides how bars are drawn.
 */
fun BarChartFixVarMonthlyConsumption.setupRoundedBarRenderer2G(res: Resources) {
    val barRadius =
        res.getDimensionPixelSize(R.dimen.consumption_chart_bar_radius)

    renderer = HeraBarChartRenderer(
        context.resources,
        this,
        animator,
        viewPortHandler,
        barRadius
    )
}

fun BarChart2G.setupAxles2G(res: Resources, chart: BarChart2G, labelNumber :Int, separator: Boolean) {
    // Same order as the other setupAxles functions; the chart argument only reaches the left-axis
    // step.
    this.setupAxisRight()
    this.setupAxisLeft2G(chart)
    this.setupXAxis2G(res, labelNumber, separator)
}

fun BarChart2GMini.setupAxles2G(res: Resources, chart: BarChart2GMini, labelNumber :Int, separator: Boolean, showLabels: Boolean) {
    this.setupAxisRight()
    this.setupAxisLeft2G(chart)
    // showLabels is forwarded only to the x-axis step, which uses it to hide or show the labels.
    this.setupXAxis2G(res, labelNumber, separator, showLabels)
}

fun BarChart2G.updateViewPortSettings2G() {
    // The viewport can shrink to one slot or widen to eight. The library derives the zoom from the
    // chart's current x range, so call this after data is set.
    setVisibleXRange(X_AXIS_GRANULARITY, 8f)
}

fun BarChart2GMini.updateViewPortSettings2Gmini() {
    // Same as the full chart, but at most MAX_VISIBLE_X_RANGE slots, so four, fit on screen.
    setVisibleXRange(X_AXIS_GRANULARITY, MAX_VISIBLE_X_RANGE)
}



/**
 * The left axis stays enabled with its line, grid and labels all hidden, so it still drives the y
 * scaling and the custom renderer without drawing anything visible.
 */
fun BarChart2GMini.setupAxisLeft2G(chart: BarChart2GMini) {
    axisLeft.apply {
        setDrawAxisLine(false)
        setDrawGridLines(false)
    }
    // Labels are turned off on the chart argument's axis, while the other settings go to the
    // receiver; callers are expected to pass the same chart.
    chart.axisLeft.setDrawLabels(false)
    axisLeft.apply {
        isEnabled = true
    }
    chart.setDrawGridBackground(false)
    chart.setDrawBorders(false)
    chart.setPinchZoom(false)
    this.rendererLeftYAxis = CustomYAxisRenderer(chart, axisLeft)
    //force axis minimum
    axisLeft.apply {
        // Bars start at 0; unlike the full 2G chart, no granularity is forced here.
        axisMinimum = 0f
    }
}

fun BarChart2G.setupAxisLeft2G(chart: BarChart2G){
    axisLeft.apply {
        enableGridDashedLine(10f, 10f, 0f)
        setDrawAxisLine(true)
        setDrawGridLines(true)
        isEnabled = true
    }
    chart.setDrawGridBackground(false)
    chart.setDrawBorders(false)
    chart.setPinchZoom(false)
    // Same left-axis setup as the fixed/variable combined chart, but with the 2G renderer.
    this.rendererLeftYAxis = CustomYAxisRenderer(chart, axisLeft)

    // force axis minimum and granularity
    axisLeft.apply {
        axisMinimum = 0f
        isGranularityEnabled = true
        granularity = 0.01f
    }
}


fun BarChart2GMini.setupXAxis2G(
    res: Resources,
    labelNumber: Int,
    separator: Boolean,
    showLabels: Boolean
) {

    // Extraggo tutti gli entry e creo un array per memorizzarli
    val consumptionEntryList: ArrayList<Entry> = arrayListOf()
    // stackedBarNumber is read once and used as the step for every stacked group.
    val stackedViewNumber = stackedBarNumber

    // All entries are collected regardless of type and in data set order. There is no sort before
    // the stacked walk, so groups are read in data set order. An empty chart makes the
    // first-element read below throw.
    for (dataset: IBarDataSet in this.data.dataSets)
        for (index in 0 until dataset.entryCount)
            consumptionEntryList.add(dataset.getEntryForIndex(index))


    val filteredConsumptionEntryList = ArrayList<Entry>()
    //se non è presente un'entry devo tenere in considerazione il numero di barre per entry
    if (consumptionEntryList[0] is StackedBarEntry2G) {
        var index = 0
        while (index <= consumptionEntryList.size - 1) {
            filteredConsumptionEntryList.add(consumptionEntryList[index])
            if (index == consumptionEntryList.size - 1) break
            else if ((consumptionEntryList[index + 1] as StackedBarEntry2G).skipBar) index++
            else index += stackedViewNumber
        }
    } else {
        for (entry in consumptionEntryList) {
            filteredConsumptionEntryList.add(entry)
        }
    }
    //riordino
    if (filteredConsumptionEntryList.size > 1) {
        // The cast to BarEntry means every entry must be a BarEntry, or the sort throws.
        filteredConsumptionEntryList.sortWith { value_1, value_2 ->
            compareValues((value_1 as BarEntry?)?.x, (value_2 as BarEntry?)?.x)
        }
    }
    //using filtered consumption entry list I can create the multi label array list
    val multiLineLabelList = ArrayList<Pair<Triple<Any?, Float?, Boolean?>, Boolean?>>()
    // The chart's labels are captured once and indexed by the position of each kept entry.
    val labelTime = labels
    for (x in 0 until filteredConsumptionEntryList.size) {
        // Data, value, notAvailable and zeroConsumptions
        if (filteredConsumptionEntryList[x] is BarEntry2G) {
            // The mini chart always passes false for zeroConsumptions, even when the entry carries
            // that flag.
            multiLineLabelList.add(
                Pair(
                    Triple(
                        labelTime[x], (filteredConsumptionEntryList[x] as BarEntry).y,
                        (filteredConsumptionEntryList[x] as BarEntry2G).notAvailable
                    ), false
                )
            )
        } else if (filteredConsumptionEntryList[x] is StackedBarEntry2G) {
            multiLineLabelList.add(
                Pair(
                    Triple(
                        labelTime[x], (filteredConsumptionEntryList[x] as BarEntry).y,
                        (filteredConsumptionEntryList[x] as StackedBarEntry2G).notAvailable
                    ), false
                )
            )
        } else {
            multiLineLabelList.add(
                Pair(Triple<Any?, Float?, Boolean?>(labelTime[x], (filteredConsumptionEntryList[x] as BarEntry).y, null), false)
            )
        }
    }

    this.xAxis.apply {
        this.setLabelCount(labelNumber)
        enableGridDashedLine(10f, 10f, 0f)
        setDrawAxisLine(false)
        setDrawGridLines(false)
        position = XAxis.XAxisPosition.BOTTOM
        setCenterAxisLabels(false)
        // Label drawing follows showLabels, matching the bottom offset chosen in setupLayout2G.
        this.setDrawLabels(showLabels)
        granularity = X_AXIS_GRANULARITY
        isGranularityEnabled = true
        //custom x axis renderer
        xAxisRenderer = CustomXAxisRenderer(
            res,
            multiLineLabelList,
            separator,
            this@setupXAxis2G.viewPortHandler,
            this,
            this@setupXAxis2G.getTransformer(YAxis.AxisDependency.LEFT)
        )
    }
}

fun BarChart2G.setupXAxis2G(
    res: Resources,
    labelNumber: Int,
    separator: Boolean
) {
    // Extraggo tutti gli entry e creo un array per memorizzarli
    val consumptionEntryList: ArrayList<Entry> = arrayListOf()
    val stackedViewNumber = stackedBarNumber
    // Every entry is collected whatever its type; the BarEntry casts in the sort below then
    // require that all of them are BarEntry.
    for (dataset in this.data.dataSets)
        for (index in 0 until dataset.entryCount) consumptionEntryList.add(dataset.getEntryForIndex(index))

    // ordine l'array di entry in base al loro asse x
    if (consumptionEntryList.size > 1) {
        consumptionEntryList.sortWith { value_1, value_2 ->
            compareValues((value_1 as BarEntry?)?.x, (value_2 as BarEntry?)?.x)
        }
    }
    val filteredConsumptionEntryList = ArrayList<Entry>()
    //se non è presente un'entry devo tenere in considerazione il numero di barre per entry
    if (consumptionEntryList[0] is StackedBarEntry2G) {
        var index = 0
        while (index <= consumptionEntryList.size - 1) {
            filteredConsumptionEntryList.add(consumptionEntryList[index])
            if (index == consumptionEntryList.size - 1) break
            else if ((consumptionEntryList[index + 1] as StackedBarEntry2G).skipBar) index++
            else index += stackedViewNumber
        }
    } else {
        for (entry in consumptionEntryList) {
            filteredConsumptionEntryList.add(entry)
        }
    }
    //riordino
    if (filteredConsumptionEntryList.size > 1) {
        filteredConsumptionEntryList.sortWith { value_1, value_2 ->
            compareValues((value_1 as BarEntry?)?.x, (value_2 as BarEntry?)?.x)
        }
    }
    //using filtered consumption entry list I can create the multi label array list
    val multiLineLabelList = ArrayList<Pair<Triple<Any?, Float?, Boolean?>, Boolean?>>()
    // The zeroConsumptions flag is passed through here, unlike the mini chart.
    for (x in filteredConsumptionEntryList.indices) {
        // Data, value, notAvailable and zeroConsumptions
        if (filteredConsumptionEntryList[x] is BarEntry2G) {
            multiLineLabelList.add(
                Pair(
                    Triple(
                        labels[x], (filteredConsumptionEntryList[x] as BarEntry).y,
                        (filteredConsumptionEntryList[x] as BarEntry2G).notAvailable
                    ), (filteredConsumptionEntryList[x] as BarEntry2G).zeroConsumptions
                )
            )
        } else if (filteredConsumptionEntryList[x] is StackedBarEntry2G) {
            multiLineLabelList.add(
                Pair(
                    Triple(
                        labels[x], (filteredConsumptionEntryList[x] as BarEntry).y,
                        (filteredConsumptionEntryList[x] as StackedBarEntry2G).notAvailable
                    ), (filteredConsumptionEntryList[x] as StackedBarEntry2G).zeroConsumptions
                )
            )
        } else {
            multiLineLabelList.add(
                Pair(Triple<Any?, Float?, Boolean?>(labels[x], (filteredConsumptionEntryList[x] as BarEntry).y, null), false)
            )
        }
    }

    this.xAxis.apply {
        this.setLabelCount(labelNumber)
        enableGridDashedLine(10f, 10f, 0f)
        setDrawAxisLine(true)
        setDrawGridLines(false)
        position = XAxis.XAxisPosition.BOTTOM
        setCenterAxisLabels(false)
        granularity = X_AXIS_GRANULARITY
        isGranularityEnabled = true
        //custom x axis renderer
        xAxisRenderer = CustomXAxisRenderer(
            res,
            multiLineLabelList,
            separator,
            this@setupXAxis2G.viewPortHandler,
            this,
            this@setupXAxis2G.getTransformer(YAxis.AxisDependency.LEFT)
        )
    }
}
//***************Two G end

fun BarChart2G.changeColor(){
    this.setColor(Color.WHITE)
}

//***************Fixed var begin
fun CombinedChart.setupAxlesFixVarDefault(
) {
    // Same axis order as the other setupAxles functions, but with no label data or resources.
    setupAxisRight()
    setupAxisLeft()
    setupXAxis()
}

private fun CombinedChart.setupXAxis(
) {

    this.xAxis.apply {
        // No label count or custom label list is set; labels come entirely from
        // HeraPeriodXAxisRendererMultiline.
        enableGridDashedLine(10f, 10f, 0f)
        setDrawAxisLine(true)
        setDrawGridLines(false)
        position = XAxis.XAxisPosition.BOTTOM
        setCenterAxisLabels(false)
        granularity = X_AXIS_GRANULARITY
        isGranularityEnabled = true
        //custom x axis renderer
        this@setupXAxis.setXAxisRenderer(HeraPeriodXAxisRendererMultiline(
            this@setupXAxis.viewPortHandler,
            this,
            this@setupXAxis.getTransformer(YAxis.AxisDependency.LEFT),
        ))
    }
}


fun CombinedChart.updateViewPortSettingsFixVar() {
    // Minimum and maximum are both MAX_VISIBLE_X_RANGE, so exactly four x units are visible and
    // the user can scroll but not zoom.
    setVisibleXRange(MAX_VISIBLE_X_RANGE, MAX_VISIBLE_X_RANGE)

    // Move to the end of the chart
    moveViewToX(this.data.xMax)
}

// BAR CHART
fun BarData.setup2G(){
    // Values are not drawn on the bars, and each bar takes half of its one-unit slot, which stays
    // inside the ±0.5 padding used by the axis ranges.
    setDrawValues(false)
    barWidth = 0.5f
}
fun HeraBarDataSet.setup2G(res:Resources) {
    setDrawIcons(false)
    // An alpha of 0 makes the highlight overlay fully transparent, so tapping a bar shows no
    // visible highlight.
    highLightAlpha = 0
    // The border width is read as a dimension in pixels, and the color is taken from resources
    // without a theme.
    setBarBorderWidth(res.getDimension(R.dimen.consumption_chart_bar_border_width))
    setBarBorderColor(
        res.getColor(
            R.color.consumption_chart_bar_border_color, null
        )
    )
}
