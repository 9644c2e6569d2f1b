package it.eldato.app.ui.supplies.consumption.chart.utils

import android.content.res.Resources
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Bar renderer of the fix-var combined charts. Their bar sets overlap at the same x (the part up to
 * the monthly threshold is a straight entry drawn over the whole consumption), so only the top of
 * each bar is rounded; estimated sets are drawn with their pattern.
 */
class HeraBarChartFixVarRenderer(
    res: Resources,
    chart: CombinedChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    radius: Int,
) : HeraBarChartRenderer(res, chart, animator, viewPortHandler, radius)
