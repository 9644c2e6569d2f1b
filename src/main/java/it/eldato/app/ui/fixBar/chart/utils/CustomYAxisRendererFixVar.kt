/*
 * Draws the y-axis line as a light grey stroke 1 pixel wide with a black shadow. The line is
 * shifted 2 pixels right of and below the content edge it follows.
 */
package it.eldato.app.ui.fixBar.chart.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.YAxisRenderer

class CustomYAxisRendererFixVar(chart: CombinedChart, yAxis: YAxis) :
    YAxisRenderer(chart.viewPortHandler, yAxis, chart.getTransformer(YAxis.AxisDependency.LEFT)) {

    private val shadowPaint = Paint().apply {
        color = Color.LTGRAY
        strokeWidth = 1f
        style = Paint.Style.STROKE
    }

    override fun renderAxisLine(c: Canvas?) {
        // Returns early with nothing drawn when there is no canvas, when the axis is disabled, or
        // when drawing its line is disabled.
        if (c == null || !mYAxis.isEnabled || !mYAxis.isDrawAxisLineEnabled) return
		// Sets a shadow with a blur radius of 12, offset 6 to the right and 0 down.
		shadowPaint.setShadowLayer(12.0f,6.0f,0.0f,Color.BLACK)
        val gap = 2f
        // A left axis follows the content's left edge and any other axis follows the right edge.
        // The gap is added in both cases, so a contentLeft of 40 gives x = 42.
        val x: Float = if (mYAxis.axisDependency == YAxis.AxisDependency.LEFT) {
                    mViewPortHandler.contentLeft() + gap
                } else {
                    mViewPortHandler.contentRight() + gap
                }

        // The line runs from contentTop + 2 to contentBottom + 2, so the whole line is moved down
        // by the gap.
        c.drawLine(
            x,
            mViewPortHandler.contentTop() + gap,
            x,
            mViewPortHandler.contentBottom() + gap,
            shadowPaint
        )
    }
}
