/*
 * Draws the X axis labels of an MPAndroidChart bar chart as one or two text lines, styling and
 * placing each label according to the showLabels entries whose key equals the formatted label
 * text. drawLabel runs for each label during the base renderer's label pass. It picks a paint and
 * position combination from the matched entry's float, its two flags and the fixVar switch, then
 * optionally draws vertical separators halfway between axis entries. Most labels are positioned up
 * from the full chart height by half a dimension resource rather than from the y passed in.
 * renderAxisLabels adds a short shadowed stroke below the left content edge after the library's
 * labels are drawn.
 */
package it.eldato.app.ui.supplies.detail.h2g.chart.utils

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import it.eldato.app.R
import kotlin.Pair
import kotlin.Triple

/**
 * Each showLabels pair holds a triple (a key compared with formattedLabel using ==, a float, a
 * flag) and a second flag. A label that matches no pair is never drawn. fixVar swaps in alternate
 * size and position dimensions, and hideShadow suppresses the stroke from renderAxisLabels.
 */
class CustomXAxisRenderer(
    val res: Resources,
    val showLabels: List<Pair<Triple<Any?, Float?, Boolean?>, Boolean?>>,
    val separator: Boolean,
    viewPortHandler: ViewPortHandler?,
    xAxis: XAxis?,
    trans: Transformer?,
    val fixVar: Boolean = false,
    val hideShadow: Boolean = false
) :
    XAxisRenderer(viewPortHandler, xAxis, trans) {

    /**
     * Light gray 1-px stroke, used only by drawSeparatorLines.
     */
    private val linePaint = Paint().apply {
        color = Color.LTGRAY
        strokeWidth = 1f
        style = Paint.Style.STROKE
    }
    /**
     * The stroke colour is transparent, so only the black shadow layer can show (blur 14, shifted
     * 6 px right, not shifted vertically).
     */
    private val shadowPaint = Paint().apply {
        color = Color.TRANSPARENT
        strokeWidth = 2f
        style = Paint.Style.STROKE
        setShadowLayer(14f, 6f, 0f, Color.BLACK)
    }

    /**
     * The label is split on newlines: the first line is the upper text and the optional second
     * line is the lower text. All paints are rebuilt from resources on every call. Example: with
     * chartHeight 600 and a title dimension of 80 px, the first line lands at y 560, because only
     * the dimension is halved before it is subtracted.
     */
    @SuppressLint("DefaultLocale")
    override fun drawLabel(
        c: Canvas,
        formattedLabel: String,
        x: Float,
        y: Float,
        anchor: MPPointF,
        angleDegrees: Float
    ) {
        // dropLastWhile removes trailing empty pieces, so "Jan\n" yields a single string;
        // strings[1] then throws below and that line is skipped.
        val strings: Array<String> =
            formattedLabel.split("\n".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()

        // Both variants are black; fixVar changes only the text size dimension.
        val topLabelPaint =
            if(!fixVar)
                Paint().apply {
                    color = Color.BLACK
                    textSize =
                        res.getDimensionPixelSize(R.dimen.consumption_chart_2g_label_size).toFloat()
                }
            else
                Paint().apply {
                    color = Color.BLACK
                    textSize =
                        res.getDimensionPixelSize(R.dimen.consumption_chart_fix_var_label_size).toFloat()
                }
        // Light gray text used for both lines in the zero-value branches.
        val bottomLabelPaint = Paint().apply {
            color = Color.LTGRAY
            textSize =
                res.getDimensionPixelSize(R.dimen.consumption_chart_2g_label_size).toFloat()
        }
        // Red and the same size as bottomLabelPaint; used only for the first line when the
        // triple's flag is true.
        val notAvailablePaint = Paint().apply {
            color = Color.RED
            textSize =
                res.getDimensionPixelSize(R.dimen.consumption_chart_2g_label_size).toFloat()
        }
        // Filled red dot with a 5 px radius, drawn only together with notAvailablePaint text.
        val circlePaint = Paint().apply {
            color = Color.RED
            style = Paint.Style.FILL
        }

        // Every pair whose key equals formattedLabel draws the label again, so duplicate keys
        // paint it twice. A label with no match draws no text, but the separators still run.
        showLabels.forEach { showLabel ->
            if (showLabel.first.first == formattedLabel) {
                // This branch needs the float to be exactly 0f and the pair's flag to be false or
                // null; a null float falls to the final else. Example: (("Jan", 0f, true), null)
                // takes the red branch, while (("Jan", 3.2f, true), false) takes the black branch
                // at the bottom.
                if (showLabel.first.second == 0f && showLabel.second != true) {
                    // The first line is red with a red dot; the second line is light gray, one
                    // axis-label text height below the library's y.
                    if (showLabel.first.third == true) {
                        strings.let { if (it.isNotEmpty()) {
                            Utils.drawXAxisValue(
                                c,
                                it[0],
                                x,
                                mViewPortHandler.chartHeight - res.getDimensionPixelSize(R.dimen.consumption_chart_2g_title_of_label_position_y_top_label)
                                    .toFloat() / 2,
                                notAvailablePaint,
                                anchor,
                                angleDegrees
                            )

                            // The dot uses its own offset dimension, halved like the label
                            // offsets, and ignores fixVar.
                            c.drawCircle(
                                x, mViewPortHandler.chartHeight.toFloat() - res.getDimensionPixelSize(
                                    R.dimen.consumption_chart_2g_label_circle_top_offset
                                )
                                    .toFloat() / 2, 5f, circlePaint
                            )
                        } }
                        // strings[1] throws ArrayIndexOutOfBoundsException for a one-line label;
                        // catching Throwable skips that line silently.
                        try {
                            Utils.drawXAxisValue(
                                c,
                                strings[1],
                                x,
                                y + mAxisLabelPaint.textSize,
                                bottomLabelPaint,
                                anchor,
                                angleDegrees
                            )
                        }catch (_: Throwable) {
                            // the second line is optional
                        }
                    }
                    else if(showLabel.first.third == false){
                        // Flag false: the positions match the black style, but the text is light
                        // gray. fixVar selects the fix_var position dimension for the first line.
                        strings.let {
                            if (it.isNotEmpty()) {
                                if(fixVar) {
                                    Utils.drawXAxisValue(
                                        c,
                                        it[0],
                                        x,
                                        mViewPortHandler.chartHeight.toFloat() - res.getDimensionPixelSize(R.dimen.consumption_chart_fix_var_title_of_label_position_y_top_label)
                                            .toFloat() / 2,
                                        bottomLabelPaint,
                                        anchor,
                                        angleDegrees
                                    )
                                }
                                else {
                                    Utils.drawXAxisValue(
                                        c,
                                        it[0],
                                        x,
                                        mViewPortHandler.chartHeight.toFloat() - res.getDimensionPixelSize(R.dimen.consumption_chart_2g_title_of_label_position_y_top_label)
                                            .toFloat() / 2,
                                        bottomLabelPaint,
                                        anchor,
                                        angleDegrees
                                    )
                                }
                            }
                        }
                        // With fixVar, the second line is placed up from the chart height using
                        // the top_text dimension; otherwise it sits at the library's y plus one
                        // axis-label text height.
                        if(fixVar){
                            try {
                                Utils.drawXAxisValue(
                                    c,
                                    strings[1],
                                    x,
                                    mViewPortHandler.chartHeight.toFloat() - res.getDimensionPixelSize(R.dimen.consumption_chart_2g_title_of_label_position_y_top_text)
                                        .toFloat() / 2,
                                    bottomLabelPaint,
                                    anchor,
                                    angleDegrees
                                )
                            }catch (_: Throwable) {
                                // the second line is optional
                            }
                        }
                        else {
                            try {
                                Utils.drawXAxisValue(
                                    c,
                                    strings[1],
                                    x,
                                    y + mAxisLabelPaint.textSize,
                                    bottomLabelPaint,
                                    anchor,
                                    angleDegrees
                                )
                            }catch (_: Throwable) {
                                // the second line is optional
                            }
                        }
                    }
                    else {
                        // A null flag draws exactly like the false branch above.
                        strings.let {
                            if (it.isNotEmpty()) {
                                if(fixVar) {
                                    Utils.drawXAxisValue(
                                        c,
                                        it[0],
                                        x,
                                        mViewPortHandler.chartHeight.toFloat() - res.getDimensionPixelSize(R.dimen.consumption_chart_fix_var_title_of_label_position_y_top_label)
                                            .toFloat() / 2,
                                        bottomLabelPaint,
                                        anchor,
                                        angleDegrees
                                    )
                                }
                                else{
                                    Utils.drawXAxisValue(
                                        c,
                                        it[0],
                                        x,
                                        mViewPortHandler.chartHeight.toFloat() - res.getDimensionPixelSize(R.dimen.consumption_chart_2g_title_of_label_position_y_top_label)
                                            .toFloat() / 2,
                                        bottomLabelPaint,
                                        anchor,
                                        angleDegrees
                                    )
                                }
                            }
                        }
                        if(fixVar){
                            try {
                                Utils.drawXAxisValue(
                                    c,
                                    strings[1],
                                    x,
                                    mViewPortHandler.chartHeight.toFloat() - res.getDimensionPixelSize(R.dimen.consumption_chart_2g_title_of_label_position_y_top_text)
                                        .toFloat() / 2,
                                    bottomLabelPaint,
                                    anchor,
                                    angleDegrees
                                )
                            }catch (_: Throwable) {
                                // the second line is optional
                            }
                        }
                        else {
                            try {
                                Utils.drawXAxisValue(
                                    c,
                                    strings[1],
                                    x,
                                    y + mAxisLabelPaint.textSize,
                                    bottomLabelPaint,
                                    anchor,
                                    angleDegrees
                                )
                            }catch (_: Throwable) {
                                // the second line is optional
                            }
                        }
                    }
                }
                else {
                    // Reached with a non-zero or null float, or when the pair's flag is true: both
                    // lines are drawn in black topLabelPaint at fixed heights measured from
                    // chartHeight.
                    strings.let {
                        if (it.isNotEmpty()) {
                            if(fixVar) {
                                Utils.drawXAxisValue(
                                    c,
                                    it[0],
                                    x,
                                    mViewPortHandler.chartHeight.toFloat() - res.getDimensionPixelSize(R.dimen.consumption_chart_fix_var_title_of_label_position_y_top_label)
                                        .toFloat() / 2,
                                    topLabelPaint,
                                    anchor,
                                    angleDegrees
                                )
                            }
                            else {
                                Utils.drawXAxisValue(
                                    c,
                                    it[0],
                                    x,
                                    mViewPortHandler.chartHeight.toFloat() - res.getDimensionPixelSize(R.dimen.consumption_chart_2g_title_of_label_position_y_top_label)
                                        .toFloat() / 2,
                                    topLabelPaint,
                                    anchor,
                                    angleDegrees
                                )
                            }
                        }
                    }
                    // Unlike the zero branches, this second line uses the 2g top_text dimension
                    // whether or not fixVar is set.
                    try {
                        Utils.drawXAxisValue(
                            c,
                            strings[1],
                            x,
                            mViewPortHandler.chartHeight.toFloat() - res.getDimensionPixelSize(R.dimen.consumption_chart_2g_title_of_label_position_y_top_text)
                                .toFloat() / 2,
                            topLabelPaint,
                            anchor,
                            angleDegrees
                        )
                    }catch (_: Throwable) {
                        // the second line is optional
                    }
                }
            }
        }
        // This runs once per drawn label, so the separators are redrawn every time the library
        // draws a label.
        if (separator)
            drawSeparatorLines(c)
    }

    /**
     * Draws a short vertical line halfway between each pair of neighbouring axis entries; fewer
     * than two entries draw nothing.
     */
    private fun drawSeparatorLines(c: Canvas) {
        // Interleaved x,y pairs in the layout pointValuesToPixel expects; the odd (y) slots stay 0
        // because only the x pixels are read.
        val linePosition = mXAxis.mEntryCount * 2
        val positions = FloatArray(linePosition)
        // Entry values go to the even indices
        for (i in 0 until linePosition step 2) {
            positions[i] = mXAxis.mEntries[i / 2]
        }

        // Convert entry values to pixels
        mTrans.pointValuesToPixel(positions)

        // Example: entries converting to pixels 100 and 160 give a separator at x 130; n entries
        // give n-1 lines.
        for (i in 2 until linePosition step 2) {
            // Separator sits halfway between two neighbouring entries
            val dividerX =
                (positions[i - 2] + positions[i]) / 2
            // dividerX is passed as both x coordinates, so each separator is vertical, starting at the
            // top-label height.
            val yPosition = mViewPortHandler.chartHeight.toFloat() -
                    res.getDimensionPixelSize(R.dimen.consumption_chart_2g_title_of_label_position_y_top_label).toFloat() / 2
            // Each line extends downward by the axis label text size plus 25 px, so 12 px text
            // gives a 37 px line.
            val yPositionEnd =  yPosition + (mAxisLabelPaint.textSize + 25f)
            c.drawLine(
                dividerX,
                yPosition,
                dividerX,
                yPositionEnd,
                linePaint
            )
        }
    }

    /**
     * The library draws its labels first, so this stroke is painted over them.
     */
    override fun renderAxisLabels(c: Canvas?) {
        super.renderAxisLabels(c)

        // Short shadowed line below the left edge of the content
        c?.let {
            val xAxis = mXAxis
            // Skipped when the axis or its axis line is disabled, or when hideShadow is set.
            if (xAxis.isEnabled && xAxis.isDrawAxisLineEnabled && !hideShadow) {

                // startX equals endX, so the stroke is vertical and runs 20 px down from the
                // content bottom.
                val startX = mViewPortHandler.contentLeft()
                val endX = mViewPortHandler.contentLeft()
                val endY = mViewPortHandler.contentBottom() + 20f

                c.drawLine(
                    startX,
                    mViewPortHandler.contentBottom(),
                    endX,
                    endY,
                    shadowPaint
                )
            }
        }
    }
}
