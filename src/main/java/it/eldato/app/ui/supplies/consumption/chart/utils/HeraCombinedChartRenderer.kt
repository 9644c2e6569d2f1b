/*
 * Swaps the combined chart's default bar renderer for a HeraBarChartRenderer and paints a column
 * behind every bar x before the usual data pass. setData stores the settings, colours the shared
 * paint and rebuilds the renderers, so the swap exists only after that call. drawData runs
 * drawBackground first and the stock drawing second, which leaves the bars on top of the columns.
 */
package it.eldato.app.ui.supplies.consumption.chart.utils

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.renderer.CombinedChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Combined renderer of the environment chart: behind the bars of every x it draws a background
 * column from 0 up to [Data.bgMaxValue] in [Data.bgColor], and it draws the bars with rounded top
 * corners. Without [setData] it draws as [CombinedChartRenderer].
 */
class HeraCombinedChartRenderer(
    chart: CombinedChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
) : CombinedChartRenderer(chart, animator, viewPortHandler) {

    data class Data(
        val res: Resources,
        val radiusCorner: Int,
        val bgMaxValue: Float,
        val bgColor: Int,
    )

    private var data: Data? = null

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    fun setData(data: Data) {
        this.data = data
        bgPaint.color = data.bgColor
        createRenderers()
    }

    override fun createRenderers() {
        super.createRenderers()
        // Before setData, data is null and the default renderers built by super stay in place.
        val data = data ?: return
        val chart = mChart.get() as CombinedChart? ?: return
        // Only the first bar renderer is swapped; every other renderer keeps its place and draw
        // order.
        val index = mRenderers.indexOfFirst { it is BarChartRenderer }
        if (index >= 0) {
            mRenderers[index] = HeraBarChartRenderer(data.res, chart, mAnimator, mViewPortHandler, data.radiusCorner)
        }
    }

    override fun drawData(c: Canvas) {
        drawBackground(c)
        super.drawData(c)
    }

    private fun drawBackground(c: Canvas) {
        val data = data ?: return
        val chart = mChart.get() as CombinedChart? ?: return
        val barData = chart.barData ?: return
        val half = barData.barWidth / 2f
        // X values of all bar sets, without duplicates, so grouped sets sharing an x get a single
        // column.
        val xValues = barData.dataSets.flatMap { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).x } }.distinct()
        val trans = chart.getTransformer(barData.dataSets.firstOrNull()?.axisDependency ?: return)
        val radius = data.radiusCorner.toFloat()
        xValues.forEach { x ->
            val rect = RectF(x - half, data.bgMaxValue, x + half, 0f)
            // The rect starts in value space, top at bgMaxValue and bottom at 0; with barWidth 0.6
            // and x 3 it spans 2.7 to 3.3 before this conversion to pixels.
            trans.rectValueToPixel(rect)
            // Columns wholly left or right of the viewport are skipped; return@forEach only moves
            // on to the next x.
            if (!mViewPortHandler.isInBoundsLeft(rect.right) || !mViewPortHandler.isInBoundsRight(rect.left)) return@forEach
            c.drawRoundRect(rect, radius, radius, bgPaint)
        }
    }
}
