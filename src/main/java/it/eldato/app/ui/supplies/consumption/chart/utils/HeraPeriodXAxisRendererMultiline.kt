/*
 * Draws x-axis labels that contain newline characters as stacked lines. drawLabel splits the
 * formatted label and draws the first line at the position the base renderer supplies. Each
 * following line is drawn one text size lower, using the same paint, anchor and rotation.
 */
package it.eldato.app.ui.supplies.consumption.chart.utils

import android.graphics.Canvas
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

open class HeraPeriodXAxisRendererMultiline(
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    trans: Transformer
): XAxisRenderer(viewPortHandler, xAxis, trans) {

    /**
     * The base renderer calls this for each label. A label with no newline yields one line and is
     * drawn only by the first-line step.
     */
    override fun drawLabel(
        canvas: Canvas,
        formattedLabel: String,
        positionX: Float,
        positionY: Float,
        anchorPoint: MPPointF,
        rotationAngleDegrees: Float
    ) {
        val formattedLabelLines = formattedLabel.split("\n")

        if (formattedLabelLines.isEmpty()) return

        drawFirstLabelLine(canvas, formattedLabelLines[0], positionX, positionY, anchorPoint, rotationAngleDegrees)
        drawRemainingLabelLines(canvas, formattedLabelLines.drop(1), positionX, positionY, anchorPoint, rotationAngleDegrees)
    }

    private fun drawFirstLabelLine(c: Canvas, firstLine: String, x: Float, y: Float, anchor: MPPointF, angleDegrees: Float) {
        Utils.drawXAxisValue(c, firstLine, x, y, mAxisLabelPaint, anchor, angleDegrees)
    }

    private fun drawRemainingLabelLines(
        c: Canvas, remainingLines: List<String>, x: Float, y: Float, anchor: MPPointF, angleDegrees: Float
    ) {
        for ((index, line) in remainingLines.withIndex()) {
            // The offset grows by one text size per extra line. With a text size of 12, the second
            // line sits 12 pixels below y and the third 24 pixels below.
            val lineOffset = (index + 1) * mAxisLabelPaint.textSize
            Utils.drawXAxisValue(c, line, x, y + lineOffset, mAxisLabelPaint, anchor, angleDegrees)
        }
    }
}
