/*
 * A BarChart that restyles every bar data set it receives with a border of width 2 in a gray uikit
 * color, then redraws. Data sets that are not BarDataSet instances are left untouched, and null
 * data only passes through to the base chart.
 */
package it.eldato.app.ui.supplies.detail.chart.carbonFootPrint

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import it.eldato.app.uikit.R

class BarChartDDCCarbonFootPrint @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BarChart(context, attrs) {

    lateinit var labels: List<String>
    private var _stackedBarNumber: Int = 1

    var stackedBarNumber: Int
        get() = _stackedBarNumber
        set(value) {
            _stackedBarNumber = value
        }

    override fun setData(data: BarData?) {
        super.setData(data)
        data?.dataSets?.forEach { dataSet ->
            (dataSet as? BarDataSet)?.apply {
                barBorderWidth = 2f
                barBorderColor = ContextCompat.getColor(context, R.color.grayscale_gray_5)
            }
        }
        invalidate()
    }
}
