/*
 * Replaces the library's Y axis line with a 1-px light gray stroke carrying a black shadow; the
 * renderer is always built from the chart's viewport and its LEFT transformer.
 */
package it.eldato.app.ui.supplies.detail.h2g.chart.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.YAxisRenderer

class CustomYAxisRenderer(chart: BarChart, yAxis: YAxis) :
    YAxisRenderer(chart.getViewPortHandler(), yAxis, chart.getTransformer(YAxis.AxisDependency.LEFT)) {

    private val shadowPaint = Paint().apply {
        color = Color.LTGRAY
        strokeWidth = 1f
        style = Paint.Style.STROKE
    }

    override fun renderAxisLine(c: Canvas?) {
        c ?: return
        val yAxis = mYAxis
        if (yAxis.isEnabled && yAxis.isDrawAxisLineEnabled) {
            // The shadow layer (blur 12, shifted 6 px right) is set again on every draw, before
            // the line is stroked.
            shadowPaint.setShadowLayer(12f, 6f, 0f, Color.BLACK)
            // The line moves 2 px right and 2 px down; with contentLeft 40, it runs at x 42 from
            // contentTop+2 to contentBottom+2.
            val offset = 2f
            val adjustedX =
                offset + if (mYAxis.axisDependency == YAxis.AxisDependency.LEFT)
                    mViewPortHandler.contentLeft()
                else
                    mViewPortHandler.contentRight()

            c.drawLine(
                adjustedX,
                mViewPortHandler.contentTop() + offset,
                adjustedX,
                mViewPortHandler.contentBottom() + offset,
                shadowPaint
            )
        }
    }
}
