/*
 * Turns a year of waste-disposal consumptions into MPAndroidChart CombinedData, a list of x-axis
 * labels, the background cap and the unit string. Each month in the map gives one entry to each of
 * three bar data sets: the volume from previous months, the running total, and the excess on top
 * of that total. The first two are capped at the suggested liters. A line data set plots each
 * month's incremental suggested liters at the same x positions. A separate helper builds the
 * bottom-sheet config that explains the liters threshold.
 */
package it.eldato.app.presentation.supplies.consumption.chartEnvironment.uiState

import android.content.res.Resources
import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import it.eldato.app.R
import it.eldato.app.entity.common.consumption.ConsumptionUnit
import it.eldato.app.entity.supply.consumption.SupplyEnvironmentTcpAnnualConsumptions
import it.eldato.app.ui.supplies.consumption.chart.utils.HeraBarDataSet
import it.eldato.app.ui.supplies.consumption.chart.utils.setup
import it.eldato.app.ui.supplies.consumption.chart.utils.setupBarColorEnvironmentConsumption
import it.eldato.app.ui.supplies.consumption.chart.utils.setupBarColorEnvironmentExcessConsumption
import it.eldato.app.ui.supplies.consumption.chart.utils.setupBarColorEnvironmentPrevMonthConsumption
import it.eldato.app.ui.supplies.consumption.chart.utils.setupForEnvironment
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import java.time.format.TextStyle
import java.util.Locale

data class ChartDataEnvironmentTcpUiState(
    val combinedChartData: CombinedData,
    val xAxisLabelList: List<String>,
    val maxSuggestedLitersForChartBackground: Float,
    val consumptionUnit: String
) {
    companion object {
        fun build(res: Resources, consumptions: SupplyEnvironmentTcpAnnualConsumptions): ChartDataEnvironmentTcpUiState =
            with(consumptions) {
                val consumptionUnit = ConsumptionUnit.ENVIRONMENT_TCP
                val xAxisLabelList = buildXAxisLabelList(consumptions)

                val previousMonthEntries = mutableListOf<BarEntry>()
                val suggestedEntries = mutableListOf<BarEntry>()
                val exceededEntries = mutableListOf<BarEntry>()

                // Each month's x position is its month number, from 1 for January to 12 for
                // December, so bars and line points for the same month line up.
                monthToWasteDisposalMonthlyMap.forEach { (month, data) ->
                    val monthIndex = month.value.toFloat()
                    val maxLimit = maxSuggestedLiters

                    // Take a cap of 100, previous 60, volume 70 and exceeded 30: previous stays
                    // 60, the total becomes min(130, 100) = 100, and the excess is 30 + 100 = 130.
                    // With a cap of 0, the total stays 130 and the excess becomes 160.
                    val previous = data.previousMonthsVolumeLiters.capToSuggestedIfNeeded(maxLimit)
                    val currentTotal =
                        (data.previousMonthsVolumeLiters + data.volumeLiters).capToSuggestedIfNeeded(maxLimit)
                    // The excess is added to the capped total, not the raw one, so the excess bar
                    // starts where the capped total bar ends.
                    val excess = data.exceededVolumeLiters + currentTotal

                    previousMonthEntries.add(BarEntry(monthIndex, previous.toFloat()))
                    suggestedEntries.add(BarEntry(monthIndex, currentTotal.toFloat()))
                    exceededEntries.add(BarEntry(monthIndex, excess.toFloat()))
                }

                val previousMonthDataSet = HeraBarDataSet(previousMonthEntries, "previousMonth").apply {
                    setupBarColorEnvironmentPrevMonthConsumption(res)
                }

                val suggestedDataSet = HeraBarDataSet(suggestedEntries, "month").apply {
                    setupBarColorEnvironmentConsumption(res)
                }

                val exceededDataSet = HeraBarDataSet(exceededEntries, "excess").apply {
                    setupBarColorEnvironmentExcessConsumption(res)
                }

                // The data sets are listed from the largest values to the smallest (excess, total,
                // previous), and this order decides which set is drawn first.
                val barData = BarData(exceededDataSet, suggestedDataSet, previousMonthDataSet)
                barData.setup()

                val chartLimitLine = LineDataSet(
                    monthToWasteDisposalMonthlyMap.map { (month, data) ->
                        Entry(month.value.toFloat(), data.incrementalSuggestedLiters.toFloat())
                    },
                    "limit"
                ).apply {
                    setupForEnvironment(res)
                }

                val lineData = LineData(chartLimitLine).apply {
                    // Value labels are turned off for the limit line only; whatever setup() sets
                    // on the bars is left as it is.
                    setDrawValues(false)
                }

                return ChartDataEnvironmentTcpUiState(
                    combinedChartData = CombinedData().apply {
                        setData(barData)
                        setData(lineData)
                    },
                    xAxisLabelList = xAxisLabelList,
                    maxSuggestedLitersForChartBackground = maxSuggestedLiters.toFloat(),
                    consumptionUnit = consumptionUnit.value
                )
            }

        // A suggested limit of 0 means no cap is applied.
        private fun Int.capToSuggestedIfNeeded(suggested: Int): Int =
            if (suggested == 0) this else minOf(this, suggested)

        /**
         * The leading empty string fills index 0, so label n matches the bar at x = n when the
         * map's keys run in order from January. Month names use the device locale, shortened and
         * upper-cased.
         */
        private fun buildXAxisLabelList(consumptions: SupplyEnvironmentTcpAnnualConsumptions): List<String> =
            listOf("") + consumptions.monthToWasteDisposalMonthlyMap.keys.map {
                it.getDisplayName(TextStyle.SHORT, Locale.getDefault()).uppercase()
            }

        /**
         * The threshold is formatted into the title as text, and the message string is parsed from
         * HTML into styled text.
         */
        fun buildTotalLitersInfoBottomSheetConfig(res: Resources, litersThreshold: Int) = HeraBottomSheetDialogMessage.Config(
            topImageResId = R.drawable.ic_rounded_bag_grey,
            title = res.getString(R.string.supply_consumption_chart_enviroment_total_liters_info_bottomsheet_title, litersThreshold.toString()),
            message = res.getString(R.string.supply_consumption_chart_enviroment_total_liters_info_bottomsheet_message).fromHtmlToFormattedSpanned(),
            firstActionLabel = res.getString(R.string.supply_consumption_chart_enviroment_total_liters_info_bottomsheet_action_button),
            linkLabel = res.getString(R.string.supply_consumption_chart_enviroment_total_liters_info_bottomsheet_link_button)
        )
    }
}
