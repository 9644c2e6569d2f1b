/*
 * Sets up MPAndroidChart charts for consumption data and styles their data sets by consumption
 * unit. For either chart type, the one-time setup function (layout, touch, animation, axes, and
 * for the bar chart the renderer) runs first. The matching WithData function then installs the X
 * labels, the unit-formatted Y axis, the data and the viewport, and ends with invalidate() to
 * redraw. The combined chart builds its renderer at data time, because the renderer needs the
 * background maximum carried by the state. The BarDataSet and LineDataSet extensions give each
 * series a border plus a per-unit gradient or pattern from the colour resources below.
 */
package it.eldato.app.ui.supplies.consumption.chart.utils

import android.content.res.Resources
import androidx.annotation.ColorRes
import com.ey.androidutils.resources.getFloatValue
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import it.eldato.app.R
import it.eldato.app.entity.common.consumption.ConsumptionUnit
import it.eldato.app.presentation.common.formatter.formatAsConsumption
import it.eldato.app.presentation.supplies.consumption.chart.uiState.ChartDataUiState
import it.eldato.app.presentation.supplies.consumption.chartEnvironment.uiState.ChartDataEnvironmentTcpUiState
import it.eldato.app.uikit.R as UikitR

/**
 * Duration used for both the X and the Y animation.
 */
private const val ANIMATION_DURATION_MILLIS = 300
/**
 * Bar width in X-axis units. With one entry per integer X, 0.7 leaves a 0.3-unit gap between
 * neighbouring bars.
 */
private const val BAR_WIDTH = 0.7f
/**
 * Used as both the minimum and the maximum visible range, so the window is always exactly 4 X
 * units wide. For example, with 12 entries about 4 bars show and the rest are reached by dragging.
 */
private const val MAX_VISIBLE_X_RANGE = 4f
/**
 * A step of 1 keeps X labels on integer positions, which is what IndexAxisValueFormatter needs to
 * map a value to a label index.
 */
private const val X_AXIS_GRANULARITY = 1f

/**
 * Gradient colours come in start/end pairs. Every setGradientColor call below passes the END
 * colour as the first argument and the START colour as the second.
 */
@ColorRes
private val GAS_GRADIENT_START_COLOR = R.color.consumption_chart_legend_gas_real_gradient_start

@ColorRes
private val GAS_GRADIENT_END_COLOR = R.color.consumption_chart_legend_gas_real_gradient_end

@ColorRes
private val ELECTRICITY_F1_GRADIENT_START_COLOR = R.color.consumption_chart_legend_electrcity_f1_gradient_start

@ColorRes
private val ELECTRICITY_F1_GRADIENT_END_COLOR = R.color.consumption_chart_legend_electrcity_f1_gradient_end

@ColorRes
private val ELECTRICITY_F2F3_GRADIENT_START_COLOR = R.color.consumption_chart_legend_electrcity_f2f3_gradient_start

@ColorRes
private val ELECTRICITY_F2F3_GRADIENT_END_COLOR = R.color.consumption_chart_legend_electrcity_f2f3_gradient_end

@ColorRes
private val EURO_GRADIENT_START_COLOR = R.color.consumption_chart_legend_electricity_2g_euro_start

@ColorRes
private val EURO_GRADIENT_END_COLOR = R.color.consumption_chart_legend_electricity_2g_euro_end

@ColorRes
private val PUN_GRADIENT_START_COLOR = R.color.consumption_chart_legend_pun_start

@ColorRes
private val PUN_GRADIENT_END_COLOR = R.color.consumption_chart_legend_pun_end

@ColorRes
private val WATER_GRADIENT_START_COLOR = R.color.consumption_chart_legend_water_real_gradient_start

@ColorRes
private val WATER_GRADIENT_END_COLOR = R.color.consumption_chart_legend_water_real_gradient_end

@ColorRes
private val HEATING_GRADIENT_START_COLOR = R.color.consumption_chart_legend_heating_real_gradient_start

@ColorRes
private val HEATING_GRADIENT_END_COLOR = R.color.consumption_chart_legend_heating_real_gradient_end

@ColorRes
private val ENVIRONMENT_GRADIENT_START_COLOR = R.color.consumption_chart_legend_environment_current_month_gradient_start

@ColorRes
private val ENVIRONMENT_GRADIENT_END_COLOR = R.color.consumption_chart_legend_environment_current_month_gradient_end

@ColorRes
private val ENVIRONMENT_PREV_GRADIENT_START_COLOR = R.color.consumption_chart_legend_environment_previous_month_gradient_start

@ColorRes
private val ENVIRONMENT_PREV_GRADIENT_END_COLOR = R.color.consumption_chart_legend_environment_previous_month_gradient_end

@ColorRes
private val ENVIRONMENT_EXCESS_GRADIENT_START_COLOR = R.color.consumption_chart_legend_environment_excess_gradient_start

@ColorRes
private val ENVIRONMENT_EXCESS_GRADIENT_END_COLOR = R.color.consumption_chart_legend_environment_excess_gradient_end

/** Setup the [BarChart] chart view. **/
fun BarChart.setupConsumptionChart() {
    setupLayout()
    setupInteractionSettings()
    setupRenderer()
    setupAnimation()
    // Axis setup comes last, after the renderer, and replaces the chart's X-axis renderer.
    setupAxles()
}

/** Setup the [BarChart] chart view with [ChartDataUiState]. **/
fun BarChart.setupConsumptionChartWithData(uiState: ChartDataUiState) {
    // IndexAxisValueFormatter rounds each X value to an index into this array, so label i sits
    // under the entry at x = i. Indices outside the array get no text.
    setupXAxisLabels(uiState.xAxisLabelList.toTypedArray())
    setupYAxisLabels(uiState.consumptionUnit)
    data = uiState.barData
    // Must run after data is assigned, because it reads data.xMax and the visible range depends on
    // the data extents.
    updateViewPortSettings()
    invalidate()
}

/**
 * Update the view port settings for the [BarChart] chart view.
 */
fun BarChart.updateViewPortSettings() {
    // Equal min and max fix the zoom at 4 X units.
    setVisibleXRange(MAX_VISIBLE_X_RANGE, MAX_VISIBLE_X_RANGE)
    // Asks for the viewport's left edge at the last X value. The viewport handler keeps the view
    // inside the content, so the chart opens at its right end with the newest entries visible.
    moveViewToX(data.xMax)
}

private fun BarChart.setupLayout() = apply {
    drawBarShadow = false
    drawValueAboveBar = false
    drawGridBackground = false
    description.isEnabled = false
    legend.isEnabled = false
    // Extra offsets are left, top, right and bottom. The bottom is larger than the other three.
    setExtraOffsets(5f, 5f, 5f, 15f)
}

// region setup axis

private fun BarChart.setupAxles() {
    setupAxisRight()
    setupAxisLeft()
    setupXAxis()
}

@Suppress("DEPRECATION")
private fun BarChart.setupXAxis() = xAxis.apply {
    enableGridDashedLine(10f, 10f, 0f)
    setDrawAxisLine(true)
    setDrawGridLines(false)
    position = XAxis.XAxisPosition.BOTTOM
    // Labels are drawn under each X value, not centred between values.
    isCenterAxisLabels = false
    granularity = X_AXIS_GRANULARITY
    isGranularityEnabled = true
    // Replaces the default X-axis renderer with one built on this chart's viewport, its X axis and
    // the left-axis transformer, with separators switched on.
    this@setupXAxis.xAxisRenderer = HeraPeriodXAxisRendererWithSeparators(
        viewPortHandler = viewPortHandler,
        xAxis = this@setupXAxis.xAxis,
        transformer = getTransformer(YAxis.AxisDependency.LEFT),
        shouldDrawSeparators = true
    )
}

// endregion

private fun BarChart.setupRenderer() {
    // Corner radius in pixels, read from a dimension and handed to the custom bar renderer.
    val radiusCorner =
        resources.getDimensionPixelSize(R.dimen.consumption_chart_bar_radius)
    renderer = HeraBarChartRenderer(
        /* res = */ resources,
        /* chart = */ this,
        /* animator = */ animator,
        /* viewPortHandler = */ viewPortHandler,
        /* xBarRoundCorners = */ radiusCorner
    )
}

/**
 * Unlike the bar chart, no renderer is set here. The combined renderer is built in
 * setupConsumptionEnvironmentChartWithData because it needs the state's background maximum.
 */
fun CombinedChart.setupConsumptionEnvironmentChart() {
    setupLayout()
    setupInteractionSettings()
    setupAnimation()
    setupAxles()
}

fun CombinedChart.setupConsumptionEnvironmentChartWithData(
    uiState: ChartDataEnvironmentTcpUiState,
) {
    // A new renderer is built on every data update, so a changed maximum of suggested liters takes
    // effect.
    setupRenderer(uiState.maxSuggestedLitersForChartBackground)
    setupXAxisLabels(uiState.xAxisLabelList.toTypedArray())
    setupYAxisLabels(uiState.consumptionUnit)
    // Reads xMax from the state's combinedChartData, not from the chart, so it works before data
    // is assigned on the next line.
    setupXAxisRange(uiState)
    data = uiState.combinedChartData
    updateViewPortSettings()
    invalidate()
}

/** Shifts the x axis by half a unit so the first and last entries are not clipped. **/
private fun CombinedChart.setupXAxisRange(uiState: ChartDataEnvironmentTcpUiState) {
    xAxis.axisMinimum = 0.5f
    // Example: xMax = 6 gives an axis from 0.5 to 6.5, leaving half a unit of room beyond the last
    // entry.
    xAxis.axisMaximum = uiState.combinedChartData.xMax + xAxis.axisMinimum
}

private fun CombinedChart.updateViewPortSettings() {
    setVisibleXRange(MAX_VISIBLE_X_RANGE, MAX_VISIBLE_X_RANGE)
    // Unlike the bar chart, which jumps to xMax, the environment chart opens at the left end of
    // the axis.
    moveViewToX(0f)
}

private fun CombinedChart.setupAxles() {
    setupAxisRight()
    setupAxisLeft()
    setupXAxis()
}

@Suppress("DEPRECATION")
private fun CombinedChart.setupXAxis() = xAxis.apply {
    enableGridDashedLine(10f, 10f, 0f)
    // Moves the X labels 20 units lower and sets their text size to 14, differing from the bar
    // chart's X axis.
    yOffset = 20f
    textSize = 14f
    setDrawAxisLine(true)
    setDrawGridLines(false)
    position = XAxis.XAxisPosition.BOTTOM
    isCenterAxisLabels = false
    granularity = X_AXIS_GRANULARITY
    isGranularityEnabled = true
    this@setupXAxis.xAxisRenderer = HeraPeriodXAxisRendererWithSeparators(
        viewPortHandler = viewPortHandler,
        xAxis = this@setupXAxis.xAxis,
        transformer = getTransformer(YAxis.AxisDependency.LEFT),
        shouldDrawSeparators = true
    )
}

private fun CombinedChart.setupLayout() = apply {
    drawBarShadow = false
    drawValueAboveBar = false
    drawGridBackground = false
    description.isEnabled = false
    legend.isEnabled = false
    setExtraOffsets(5f, 5f, 5f, 15f)
}

private fun CombinedChart.setupRenderer(bgMaxValue: Float) {
    val radiusCorner = resources.getDimensionPixelSize(R.dimen.consumption_chart_bar_radius)
    // Background colour for the renderer, resolved with a null theme.
    val bgColor = resources
        .getColor(R.color.consumption_chart_legend_environment_excess_alpha_gradient_start, null)
    val bgData = HeraCombinedChartRenderer.Data(
        res = resources,
        radiusCorner = radiusCorner,
        bgMaxValue = bgMaxValue,
        bgColor = bgColor
    )
    // The renderer is created first and gets its background data through setData() straight after.
    this.renderer = HeraCombinedChartRenderer(
        /* chart = */  this,
        /* animator = */ animator,
        /* viewPortHandler = */ viewPortHandler,
    ).apply { setData(bgData) }
}

// region common setup

/** Setup interactions with the chart view. **/
fun BarLineChartBase<*>.setupInteractionSettings() {
    // Only dragging is enabled; scaling, pinch zoom and double-tap zoom are off. The fixed 4-unit
    // window can therefore be panned but never resized.
    setTouchEnabled(true)
    setPinchZoom(false)
    isDragEnabled = true
    setScaleEnabled(false)
    isDoubleTapToZoomEnabled = false
    // Dragging over the bars does not highlight them, so panning never selects entries.
    isHighlightPerDragEnabled = false
}

/** Setup the chart view animation. **/
fun BarLineChartBase<*>.setupAnimation() {
    // X runs linearly and Y uses a cubic ease-in. Both last the same 300 ms.
    animateX(ANIMATION_DURATION_MILLIS)
    animateY(ANIMATION_DURATION_MILLIS, Easing.EaseInCubic)
}

/** Setup the right axis of the chart view. **/
fun BarLineChartBase<*>.setupAxisRight() {
    // Only the left axis shows values.
    axisRight.isEnabled = false
}

fun BarLineChartBase<*>.setupXAxisLabels(labelList: Array<String>) {
    // A new formatter is created on each call, replacing any earlier label list.
    xAxis.valueFormatter = IndexAxisValueFormatter().apply { values = labelList }
}

fun BarLineChartBase<*>.setupYAxisLabels(consumptionUnit: String) {
    // Each left-axis tick is the value passed through formatAsConsumption, then a space and the
    // unit string. For example, tick 50 with unit "kWh" shows the formatted 50 followed by " kWh".
    axisLeft.valueFormatter = object : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            return "${value.formatAsConsumption()} $consumptionUnit"
        }
    }
}

@Suppress("DEPRECATION")
fun BarLineChartBase<*>.setupAxisLeft() = axisLeft.apply {
    enableGridDashedLine(10f, 10f, 0f)
    setDrawAxisLine(true)
    setDrawGridLines(true)
    // The Y axis always starts at 0, so bars rise from a zero baseline even when every value is
    // high.
    axisMinimum = 0f
}

// endregion

// region bar data setup

/**
 * Setup [BarData] for the [BarChart] chart view.
 */
fun BarData.setup() = apply {
    // Values are not drawn on the bars, and each bar is 0.7 X units wide.
    setDrawValues(false)
    barWidth = BAR_WIDTH
}

/**
 * Applies the shared border styling first, then the unit's gradient. Units with no branch keep
 * whatever colours the data set already has.
 */
fun BarDataSet.setupBarColor(res: Resources, consumptionUnit: ConsumptionUnit) = apply {
    setup(res)
    when (consumptionUnit) {
        ConsumptionUnit.ELECTRICITY -> setGradientColor(
            res.getColor(ELECTRICITY_F1_GRADIENT_END_COLOR, null),
            res.getColor(ELECTRICITY_F1_GRADIENT_START_COLOR, null)
        )

        ConsumptionUnit.EURO -> setGradientColor(
            res.getColor(EURO_GRADIENT_END_COLOR, null),
            res.getColor(EURO_GRADIENT_START_COLOR, null)
        )

        ConsumptionUnit.PUN -> setGradientColor(
            res.getColor(PUN_GRADIENT_END_COLOR, null),
            res.getColor(PUN_GRADIENT_START_COLOR, null)
        )

        ConsumptionUnit.GAS -> setGradientColor(
            res.getColor(GAS_GRADIENT_END_COLOR, null),
            res.getColor(GAS_GRADIENT_START_COLOR, null)
        )

        ConsumptionUnit.WATER -> setGradientColor(
            res.getColor(WATER_GRADIENT_END_COLOR, null),
            res.getColor(WATER_GRADIENT_START_COLOR, null)
        )

        ConsumptionUnit.HEATING -> setGradientColor(
            res.getColor(HEATING_GRADIENT_END_COLOR, null),
            res.getColor(HEATING_GRADIENT_START_COLOR, null)
        )

        else -> {}
    }
}

/**
 * Applies border styling, then a fill pattern chosen by unit. EURO and PUN share one pattern, and
 * units without a branch pass 0 to setPatternResId.
 */
fun HeraBarDataSet.setupBarPattern(res: Resources, consumptionUnit: ConsumptionUnit) = apply {
    setup(res)
    val patternResId = when (consumptionUnit) {
        ConsumptionUnit.ELECTRICITY -> R.drawable.pattern_chart_consumption_estimation_electricity
        ConsumptionUnit.EURO -> R.drawable.pattern_chart_consumption_estimation_euro
        ConsumptionUnit.PUN -> R.drawable.pattern_chart_consumption_estimation_euro
        ConsumptionUnit.GAS -> R.drawable.pattern_chart_consumption_estimation_gas
        ConsumptionUnit.WATER -> R.drawable.pattern_chart_consumption_estimation_water
        ConsumptionUnit.HEATING -> R.drawable.pattern_chart_consumption_estimation_heating
        else -> 0
    }
    setPatternResId(patternResId)
}

/**
 * Fixed second electricity gradient, applied whatever the unit.
 */
fun BarDataSet.setupBarColorElectricityF2F3(res: Resources) = apply {
    setup(res)
    setGradientColor(
        res.getColor(ELECTRICITY_F2F3_GRADIENT_END_COLOR, null),
        res.getColor(ELECTRICITY_F2F3_GRADIENT_START_COLOR, null)
    )
}

/**
 * Current-month colour for the environment chart.
 */
fun BarDataSet.setupBarColorEnvironmentConsumption(res: Resources) = apply {
    setup(res)
    setGradientColor(
        res.getColor(ENVIRONMENT_GRADIENT_END_COLOR, null),
        res.getColor(ENVIRONMENT_GRADIENT_START_COLOR, null)
    )
}


/**
 * Previous-month colour for the environment chart.
 */
fun BarDataSet.setupBarColorEnvironmentPrevMonthConsumption(res: Resources) = apply {
    setup(res)
    setGradientColor(
        res.getColor(ENVIRONMENT_PREV_GRADIENT_END_COLOR, null),
        res.getColor(ENVIRONMENT_PREV_GRADIENT_START_COLOR, null)
    )
}

/**
 * Excess-consumption colour for the environment chart.
 */
fun BarDataSet.setupBarColorEnvironmentExcessConsumption(res: Resources) = apply {
    setup(res)
    setGradientColor(
        res.getColor(ENVIRONMENT_EXCESS_GRADIENT_END_COLOR, null),
        res.getColor(ENVIRONMENT_EXCESS_GRADIENT_START_COLOR, null)
    )
}

/**
 * Shared by every bar styling function above. A highlight alpha of 0 makes selected bars look
 * unchanged.
 */
private fun BarDataSet.setup(res: Resources) = apply {
    setDrawIcons(false)
    setHighLightAlpha(0)
    barBorderWidth = res.getDimension(R.dimen.consumption_chart_bar_border_width)
    barBorderColor = res.getColor(R.color.consumption_chart_bar_border_color, null)
}

// endregion

fun LineDataSet.setupForEnvironment(res: Resources) {
    // Styles the environment line series: a grey line with grey-ringed circles and black holes.
    // Radii and width are read as floats from dimension resources through getFloatValue.
    color = res.getColor(UikitR.color.grayscale_gray_5, null)
    circleRadius =
        res.getFloatValue(R.dimen.consumption_chart_line_circle_radius)
    circleHoleRadius =
        res.getFloatValue(R.dimen.consumption_chart_line_circle_hole_radius)
    circleHoleColor = res.getColor(UikitR.color.brand_black, null)
    circleColor = res.getColor(UikitR.color.grayscale_gray_1, null)
    lineWidth =
        res.getFloatValue(R.dimen.consumption_chart_line_width)
}
