/*
 * Extends the charting library's CombinedChart so that each frame, after the normal chart is
 * drawn, it draws one caption string near the bottom edge. The caption is placed to the right of
 * half the left axis label width. Its text is held in a MutableLiveData that starts from a string
 * resource and is replaced through setLabelName. onDraw reads that text after super has drawn, so
 * the caption sits above the plotted data.
 */
package it.eldato.app.ui.fixVarMonthlyConsumption.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

import androidx.lifecycle.MutableLiveData

import com.github.mikephil.charting.charts.CombinedChart

import it.eldato.app.R

class BarChartFixVarMonthlyConsumption
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : CombinedChart(context, attrs) {

    lateinit var labels: List<String>
    private val _labelName = MutableLiveData(context.resources.getString(R.string.hera_2g_chart_label_title_hours))

    private var _stackedBarNumber = 1

    var stackedBarNumber: Int
        get() = _stackedBarNumber
        set(value) {
            _stackedBarNumber = value
        }

    private val paint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    private val textPaint = Paint().apply {
        color = Color.BLACK
        textSize = context.resources.getDimensionPixelSize(R.dimen.consumption_chart_2g_label_size).toFloat()
        textAlign = Paint.Align.CENTER
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawRectangleWithText(canvas)
    }

    // Uses setValue, so call this on the main thread; the new text shows up at the next redraw.
    fun setLabelName(label: String) {
        _labelName.value = label
    }

    private fun drawRectangleWithText(canvas: Canvas?) {
        canvas ?: return
        // Width the left axis needs for its labels, measured with the white paint; this anchors
        // the caption horizontally.
        val yAxisWidth = axisLeft.getRequiredWidthSpace(paint)

        // Because textPaint is centered, this is the caption's midpoint: with an axis width of 80
        // and a dimension of 10, the text centers at x = 50.
        val titleOfLabelPositionX = yAxisWidth / 2 +
            context.resources
                .getDimensionPixelSize(R.dimen.consumption_chart_2g_title_of_label_position_x_fix_var)
                .toFloat()

        // Only the dimension is halved here: with a height of 600 and a dimension of 40, the
        // baseline is 600 - 20 = 580.
        val titleOfLabelPositionY = height -
            context.resources
                .getDimensionPixelSize(R.dimen.consumption_chart_2g_title_of_label_position_y_top_text)
                .toFloat() / 2

        // Draw text
        canvas.drawText(_labelName.value!!, titleOfLabelPositionX, titleOfLabelPositionY, textPaint)
    }

    interface OnBarSelectedListener {
        fun onBarSelected(xLabel: String, yValue: Float, index: Int)
    }
}
