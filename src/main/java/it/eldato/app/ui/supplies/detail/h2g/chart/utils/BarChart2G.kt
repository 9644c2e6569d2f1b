package it.eldato.app.ui.supplies.detail.h2g.chart.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import it.eldato.app.R
import kotlin.properties.Delegates

class BarChart2G @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BarChart(context, attrs) {

    // Background color
    private var bgColor by Delegates.notNull<Int>()
    /**
     * Starts with the hours title and is replaced through setLabelName. LiveData setValue must run
     * on the main thread.
     */
    private val _labelName = MutableLiveData<String>(
        context.resources.getString(R.string.hera_2g_chart_label_title_hours),
    )
    /**
     * Must be set before a bar is tapped, with one entry per bar x position.
     */
    lateinit var labels: List<String>
    var stackedBarNumber: Int = 1 // default 1
    var onBarSelectedListener: OnBarSelectedListener? = null
    private var fragment: Fragment? = null

    // Paint objects for drawing and text
    private val paint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    private val textPaint = Paint().apply {
        color = Color.BLACK
        textSize = resources.getDimensionPixelSize(R.dimen.consumption_chart_2g_label_size)
            .toFloat()
        textAlign = Paint.Align.CENTER
    }

    init {
        bgColor = Color.WHITE
        setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                if (e != null) {

                    // The highlight's x is preferred over the entry's x and truncated to an index,
                    // e.g. 2.0 gives labels[2]. A non-integer or out-of-range x would miss or
                    // overflow labels.
                    val xValue = h?.x ?: e.x
                    val index = xValue.toInt()
                    val label = labels[index]
                    val value = e.y
                    onBarSelectedListener?.onBarSelected(label, value, index) // Chiama la callback
                }
            }

            override fun onNothingSelected() {
                // Nessun valore selezionato
                Log.d("BarChart2G", "Nessun valore selezionato")
            }
        })
    }

    /**
     * Drawn after super so the rectangle and label sit on top of the chart's bottom-left corner.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw a rectangle with text at the bottom of the left Y-axis
        drawRectangleWithText(canvas)
    }

    fun setFragment(fragment: Fragment) {
        this.fragment = fragment
    }

    // Interface for callback when a bar is selected
    interface OnBarSelectedListener {
        fun onBarSelected(xLabel: String, yValue: Float, index: Int)
    }

    fun setLabelName(label: String) {
        _labelName.value = label
    }

    // Method to update the background color
    fun setColor(color: Int) {
        // Takes effect on the next draw, because nothing here invalidates the view.
        bgColor = color
    }

    // Method to draw the rectangle with text
    private fun drawRectangleWithText(canvas: Canvas?) {
        if (canvas == null) return

        // Set background color for the BarChart component

        setBackgroundColor(bgColor)

        // Set paint for the rectangle
        paint.color = bgColor

        // Calculate position at the bottom of the left Y-axis
        val rectLeft = 0f
        // The rectangle runs from the top offset above the bottom edge to past the bottom. Its
        // width is the left axis width plus an overlap.
        val rectTop =
            height.toFloat() - resources.getDimensionPixelSize(R.dimen.consumption_chart_2g_title_of_label_position_y_top)
        val rectRight = (axisLeft.getRequiredWidthSpace(paint) +
            resources.getDimensionPixelSize(R.dimen.consumption_chart_2g_title_of_label_position_x_overlap)).toFloat()
        val rectBottom =
            height.toFloat() + resources.getDimensionPixelSize(R.dimen.consumption_chart_2g_title_of_label_position_y_bottom)

        // Draw the rectangle
        canvas.drawRect(rectLeft, rectTop, rectRight, rectBottom, paint)

        // Draw the label name inside the rectangle
        val textX = (
            (axisLeft.getRequiredWidthSpace(paint) / 2) +
                resources.getDimensionPixelSize(R.dimen.consumption_chart_2g_title_of_label_position_x)
            ).toFloat()

        // The baseline sits half the text offset above the bottom, e.g. height 400 with offset 40
        // gives y = 380.
        val textY = (height - resources.getDimensionPixelSize(R.dimen.consumption_chart_2g_title_of_label_position_y_top_text) / 2f).toFloat()

        // The value is never null, because it is initialised and setLabelName only accepts a
        // non-null String.
        canvas.drawText(_labelName.value!!, textX, textY, textPaint)
    }
}
