/*
 * Replaces the library's per-dataset bar drawing, so each bar is filled as a Path with rounded top
 * corners of mRadius, or square corners when the dataset is stacked. The shared bar buffer is set
 * up with the animation phases, inversion and bar width, then fed the dataset and converted to
 * pixels in place. After that it holds four floats per bar (left, top, right, bottom), which the
 * loop walks in steps of four. Bars lying fully left of the viewport are skipped, and the loop
 * ends at the first bar that starts past the right edge.
 */
package it.eldato.app.ui.fixVarMonthlyConsumption.chart

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

class BarChartFixVarMonthlyRenderer(
    private val res: Resources,
    chart: BarChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    private val mRadius: Float
) : BarChartRenderer(chart, animator, viewPortHandler) {

    override fun drawDataSet(canvas: Canvas, dataSet: IBarDataSet, dataSetIndex: Int) {
        val trans = mChart.getTransformer(dataSet.axisDependency)
        val phaseY = mAnimator.phaseY
        val buffer = mBarBuffers[dataSetIndex]
        buffer.setPhases(mAnimator.phaseX, phaseY)
        buffer.setDataSet(dataSetIndex)
        buffer.setInverted(mChart.isInverted(dataSet.axisDependency))
        buffer.setBarWidth(mChart.barData.barWidth)
        buffer.feed(dataSet)
        trans.pointValuesToPixel(buffer.buffer)
        var j = 0
        while (j < buffer.buffer.size) {
            // Index j + 2 is the bar's right edge; if even that is left of the content area, no
            // part of the bar is visible.
            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
                j += 4
                continue
            }
            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) break

            val rectF = RectF(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3])
            // Set the color for the currently drawn value. If the index
            // is out of bounds, reuse colors.
            if (dataSet.gradientColors != null) {
                // The bar index is the float offset divided by four, so j = 8 picks the third
                // bar's gradient.
                val gradientColor = dataSet.getGradientColor(j / 4)
                // The gradient runs vertically from the bar's bottom (start color) to its top (end
                // color), spanning exactly the bar's height.
                mRenderPaint.shader = LinearGradient(
                    rectF.left,
                    rectF.bottom,
                    rectF.left,
                    rectF.top,
                    gradientColor.startColor,
                    gradientColor.endColor,
                    Shader.TileMode.MIRROR
                )
            } else {
                mRenderPaint.color = dataSet.getColor(j / 4)
            }

            // Create path for bar with rounded corners on upper points
            val path = Path()
            // Radii are given as x,y pairs for the top-left, top-right, bottom-right and
            // bottom-left corners, so only the first two corners are rounded.
            var radius = floatArrayOf(mRadius, mRadius, mRadius, mRadius, 0f, 0f, 0f, 0f)

            if (dataSet.isStacked) {
                // Stacked segments sit directly on each other, so all corners stay square.
                radius = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
            }

            path.addRoundRect(rectF, radius, Path.Direction.CW)

            // Draw the rounded rectangle path on the canvas
            canvas.drawPath(path, mRenderPaint)

            j += 4
        }
    }
}
