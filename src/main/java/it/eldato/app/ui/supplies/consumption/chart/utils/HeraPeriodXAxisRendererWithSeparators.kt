/*
 * Extends the multi-line label renderer and, when enabled at construction, draws light grey
 * vertical lines midway between adjacent x-axis labels after the labels are drawn. Separators are
 * drawn only when the axis has more than two entries. They start below the chart content at the
 * axis y offset and extend downward by the height the longest label takes after rotation. Entry
 * values are converted to pixels through the transformer before the midpoints are taken.
 */
package it.eldato.app.ui.supplies.consumption.chart.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * A x-axis renderer for multi line labels and adds vertical lines between the labels.
 *
 * You can decide whether you want to call [drawSeparatorLines]
 */
class HeraPeriodXAxisRendererWithSeparators(
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    transformer: Transformer,
    private val shouldDrawSeparators: Boolean = false
) : HeraPeriodXAxisRendererMultiline(viewPortHandler, xAxis, transformer) {

    companion object {
        const val SEPARATOR_COLOR = Color.LTGRAY
        const val SEPARATOR_STROKE_WIDTH = 1f
    }

    private val separatorLinePaint = createSeparatorLinePaint()

    override fun renderAxisLabels(canvas: Canvas) {
        // The separators are drawn after the labels, so where they overlap a label they are
        // painted on top of it.
        super.renderAxisLabels(canvas)

        if (shouldDrawSeparators) {
            drawSeparatorLines(canvas)
        }
    }

    private fun drawSeparatorLines(canvas: Canvas) {
        val xAxis = mXAxis
        if (!shouldShowSeparator(xAxis)) return

        val labelPositions = getEntryPixelPositions(mAxis.mEntryCount)
        val labelRotationAngle = xAxis.labelRotationAngle

        val rotatedLabelHeight = calculateRotatedLabelHeight(labelRotationAngle)
        val xOffset: Float = mViewPortHandler.contentBottom() + mXAxis.yOffset
        val yOffset: Float = xOffset + rotatedLabelHeight

        drawVerticalSeparatorsBetweenLabels(canvas, labelPositions, xOffset, yOffset)
    }

    private fun shouldShowSeparator(xAxis: XAxis): Boolean = xAxis.mEntryCount > 2

    private fun getEntryPixelPositions(entriesCount: Int): FloatArray {
        // The array holds x,y pairs, the layout pointValuesToPixel expects, but only the even x
        // slots are filled. Three entries give an array of six values.
        val xPositions = FloatArray(entriesCount * 2)

        for (i in 0 until entriesCount) {
            xPositions[i * 2] = mXAxis.mEntries[i]

        }
        mTrans.pointValuesToPixel(xPositions)

        return xPositions
    }

    private fun drawVerticalSeparatorsBetweenLabels(
        canvas: Canvas,
        pixelPositions: FloatArray,
        topY: Float,
        bottomY: Float
    ) {
        // Starting at index 2 and stepping by 2 visits each x after the first, so three entries
        // produce two separators. Each separator sits at the midpoint of its pair: for pixel x
        // values 100 and 200, the line is drawn at 150.
        for (i in 2 until pixelPositions.size step 2) {
            val lastPosition = pixelPositions[i - 2]
            val nextPosition = pixelPositions[i]
            val dividerX = (lastPosition + nextPosition) / 2

            canvas.drawLine(dividerX, topY, dividerX, bottomY, separatorLinePaint)
        }
    }

    private fun calculateRotatedLabelHeight(rotationAngle: Float): Float {
        val labelLongest = mXAxis.longestLabel!!
        val labelLongestLines: List<String> = labelLongest.split("\n")

        val labelFontMetrics = mAxisLabelPaint.fontMetrics
        val labelLinesHeight = (labelFontMetrics.descent - labelFontMetrics.ascent) * labelLongestLines.size
        // The line with the most characters is the one measured as the label width.
        val largestWidthLine = labelLongestLines.maxByOrNull { it.length }
        val labelWidth = mAxisLabelPaint.measureText(largestWidthLine ?: labelLongest)

        val labelRotationAngleRadians = Math.toRadians(rotationAngle.toDouble())

        // This is the bounding height of the rotated text block. At 0 degrees it equals the
        // stacked line height, at 90 degrees it equals the measured width, and angles in between
        // combine both.
        return (abs(labelLinesHeight * cos(labelRotationAngleRadians)) + abs(labelWidth * sin(labelRotationAngleRadians))).toFloat()
    }

    private fun createSeparatorLinePaint(): Paint {
        return Paint().apply {
            color = SEPARATOR_COLOR
            strokeWidth = SEPARATOR_STROKE_WIDTH
            style = Paint.Style.STROKE
        }
    }
}
