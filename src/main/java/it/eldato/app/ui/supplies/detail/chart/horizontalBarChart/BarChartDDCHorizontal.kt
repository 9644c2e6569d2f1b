/*
 * A horizontal bar chart that, each time data is set, gives every BarDataSet a border of width 2
 * and a fixed gray color, then redraws. It also holds a label list and a stacked-bar count for
 * callers.
 */
package it.eldato.app.ui.supplies.detail.chart.horizontalBarChart

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import it.eldato.app.uikit.R

class BarChartDDCHorizontal @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : HorizontalBarChart(context, attrs) {

    lateinit var labels: List<String>

     var stackedBarNumber:Int = 1

    override fun setData(data: BarData?) {
        super.setData(data)
        // Styling runs after super.setData so it changes the sets the chart now holds; null data
        // skips it, and data sets of any other type keep their own look.
        data?.dataSets?.forEach {
            if (it is BarDataSet) {
                it.barBorderWidth = 2f
                it.barBorderColor = ContextCompat.getColor(context, R.color.grayscale_gray_5)
            }
        }
        invalidate()
    }
}
