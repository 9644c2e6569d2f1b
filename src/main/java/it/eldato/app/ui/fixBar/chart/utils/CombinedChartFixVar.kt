/*
 * Extends the library's CombinedChart so that after the chart draws itself, it paints a filled
 * rectangle near the bottom-left corner and writes a caption over it. The caption is held in
 * labelName, which starts from a string resource and can be changed with setLabelName. The
 * rectangle's width follows the width the left axis needs plus an overlap dimension. Its top and
 * bottom edges are measured from the view's bottom edge using dimension resources.
 */
package it.eldato.app.ui.fixBar.chart.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.lifecycle.MutableLiveData
import com.github.mikephil.charting.charts.CombinedChart
import it.eldato.app.R
import kotlin.properties.Delegates

class CombinedChartFixVar(context: Context, attrs: AttributeSet? = null) : CombinedChart(context, attrs) {

	private val labelName: MutableLiveData<String> = MutableLiveData(context.resources.getString(R.string.hera_2g_chart_label_title_hours))

	private var bgColor by Delegates.notNull<Int>()

	private val paint = Paint().apply {
		color = Color.WHITE
		style = Paint.Style.FILL
	}
	private val textPaint = Paint().apply {
		color = Color.BLACK
		textSize = context.resources.getDimensionPixelSize(R.dimen.consumption_chart_2g_label_size).toFloat()
		// With CENTER alignment, the x passed to drawText is the midpoint of the text.
		textAlign = Paint.Align.CENTER
	}

	var stackedBarNumber: Int = 1

	var labels: List<String> = emptyList()

	init {
		bgColor = Color.WHITE
	}

	override fun onDraw(canvas: Canvas) {
		// Drawing after super puts the rectangle and caption on top of anything the chart drew in
		// that corner.
		super.onDraw(canvas)
		drawRectangleWithText(canvas)
	}

	fun setLabelName(label: String) {
		labelName.value = label
	}

	private fun drawRectangleWithText(canvas: Canvas?) {
		if (canvas == null) return

		// Apply the background color to the view and to the label rectangle
		setBackgroundColor(bgColor)
		// The fill colour is set from bgColor on every draw, so the rectangle matches the view
		// background.
		paint.color = bgColor

		// Draw a rectangle at the left of the CombinedChart
		canvas.drawRect(
			0f, height.toFloat() - context.resources.getDimensionPixelSize(R.dimen.consumption_chart_2g_title_of_label_position_y_top),
			axisLeft.getRequiredWidthSpace(paint) + context.resources.getDimensionPixelSize(R.dimen.consumption_chart_2g_title_of_label_position_x_overlap),
			height.toFloat() + context.resources.getDimensionPixelSize(R.dimen.consumption_chart_2g_title_of_label_position_y_bottom),
			paint
		)

		// Draw the label text over the rectangle
		canvas.drawText(
			labelName.value!!,
			(axisLeft.getRequiredWidthSpace(paint) / 2) + context.resources.getDimensionPixelSize(R.dimen.consumption_chart_2g_title_of_label_position_x_fix_var),
			height - context.resources
				.getDimensionPixelSize(R.dimen.consumption_chart_2g_title_of_label_position_y_top_text) / 2f,
			textPaint
		)
	}
}
