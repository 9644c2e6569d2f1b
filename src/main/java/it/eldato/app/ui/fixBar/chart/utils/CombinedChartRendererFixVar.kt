package it.eldato.app.ui.fixBar.chart.utils

import android.content.res.Resources
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.renderer.CombinedChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler
import it.eldato.app.ui.supplies.consumption.chart.utils.HeraBarChartFixVarRenderer

/**
 * Swaps the first renderer that CombinedChartRenderer builds for a HeraBarChartFixVarRenderer and
 * passes it the resources and the corner radius.
 */
class CombinedChartRendererFixVar(
    val res: Resources,
    chart: CombinedChart, animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    private val radius: Int
) : CombinedChartRenderer(
	chart,animator,viewPortHandler
) {

	override fun createRenderers() {
		super.createRenderers()
		// The check keeps index 0 from being written into an empty list. mChart is a weak
		// reference, so the swap is skipped once the chart is gone. Index 0 holds the renderer for
		// the first data type, in draw order, that has data.
		if (mRenderers.isNotEmpty()) {
			(mChart.get() as CombinedChart?)?.let { combinedChart ->
				val newRenderer = HeraBarChartFixVarRenderer(res, combinedChart, mAnimator, mViewPortHandler, radius)
				mRenderers[0] = newRenderer
			}
		}
	}
}
