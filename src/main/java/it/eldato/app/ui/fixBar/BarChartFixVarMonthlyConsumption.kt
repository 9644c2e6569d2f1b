/*
 * A CombinedChart that, after the library has drawn the chart, paints one text label near the
 * bottom-left of the view. The label text sits in a MutableLiveData, starts from a string resource
 * and is replaced through setLabelName. onDraw reads its current value on every draw, so a new
 * label appears when the view next redraws.
 */
package it.eldato.app.ui.fixBar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

import androidx.lifecycle.MutableLiveData

import com.github.mikephil.charting.charts.CombinedChart

import it.eldato.app.R

class BarChartFixVarMonthlyConsumption @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CombinedChart(context, attrs) {

    var stackedBarNumber: Int = 1
    var labels: List<String> = emptyList()
    /**
     * Used only to measure the left axis through getRequiredWidthSpace; nothing is drawn with it.
     */
    private val paint: Paint
    /**
     * Centre alignment makes textX the horizontal midpoint of the label.
     */
    private val textPaint: Paint
    private val _labelName: MutableLiveData<String>

    init {
        paint = Paint().apply {
            color = Color.WHITE
            style = Paint.Style.FILL
        }
        textPaint = Paint().apply {
            color = Color.BLACK
            textSize = context.resources.getDimensionPixelSize(R.dimen.consumption_chart_2g_label_size).toFloat()
            textAlign = Paint.Align.CENTER
        }
        _labelName = MutableLiveData(context.resources.getString(R.string.hera_2g_chart_label_title_hours))
    }

    override fun onDraw(canvas: Canvas) {
        // The label is drawn after the chart, so it sits on top of the chart content.
        super.onDraw(canvas)
        drawRectangleWithText(canvas)
    }

    fun setLabelName(label: String){
        // LiveData.setValue must run on the main thread, and this call does not invalidate the
        // view.
        _labelName.value = label
    }

    private fun drawRectangleWithText(canvas: Canvas?) {

        if(canvas == null) return

        // Calcola le coordinate della cella
        val requiredSpace = axisLeft.getRequiredWidthSpace(paint)
        // Baseline is the view height minus half the dimension, e.g. height 600 px with a 40 px
        // dimension gives 580.
        val cellY = height - context.resources.getDimensionPixelSize(R.dimen.consumption_chart_2g_title_of_label_position_y_top_text) / 2f
        // Calcola le coordinate del testo
        val textX = requiredSpace/2 +  context.resources.getDimensionPixelSize(R.dimen.consumption_chart_2g_title_of_label_position_x_fix_var)
        val textY = cellY

        // Disegna il testo sopra la cella
        canvas.drawText(_labelName.value as String, textX, textY, textPaint)
    }
}
