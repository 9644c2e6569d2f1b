/*
 * Extends the MPAndroidChart BarChart with a label list and a stacked bar count, and adds no
 * drawing logic.
 */
package it.eldato.app.ui.supplies.detail.h2g.chart.mini

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.charts.BarChart

class BarChart2GMini @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BarChart(context, attrs) {
    /**
     * Reading labels before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var labels: List<String>
    var stackedBarNumber: Int = 1 // default 1
}
