/*
 * Turns lists of consumption periods into MPAndroidChart BarData, x-axis labels and a unit string.
 * Each period's list index becomes its x position. The read type decides whether a bar goes into
 * the real or the estimated data set, and those two sets are styled differently. For electricity,
 * every real reading also adds an F2-F3 bar at the same x. Both builders call setup on the
 * combined data before returning it.
 */
package it.eldato.app.presentation.supplies.consumption.chart.uiState

import android.content.res.Resources
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import it.eldato.app.entity.common.consumption.ConsumptionUnit
import it.eldato.app.entity.supply.consumption.SupplyConsumptionReadType
import it.eldato.app.entity.supply.consumption.SupplyConsumptions
import it.eldato.app.presentation.common.formatter.dateFormatter_dd_MMM_YYSpaceSeparator
import it.eldato.app.ui.supplies.consumption.chart.utils.HeraBarDataSet
import it.eldato.app.ui.supplies.consumption.chart.utils.setup
import it.eldato.app.ui.supplies.consumption.chart.utils.setupBarColor
import it.eldato.app.ui.supplies.consumption.chart.utils.setupBarColorElectricityF2F3
import it.eldato.app.ui.supplies.consumption.chart.utils.setupBarPattern

/**
 * Labels and bars line up by index: xAxisLabelList[i] belongs to the bars at x = i.
 */
data class ChartDataUiState(
    val barData: BarData,
    val xAxisLabelList: List<String>,
    val consumptionUnit: String,
) {
    companion object {
        fun buildForMonoBand(
            res: Resources,
            consumptionsList: List<SupplyConsumptions.Consumption.MonoBand>,
            consumptionUnit: ConsumptionUnit
        ): ChartDataUiState {
            // A label is built for every item whatever its read type, so the label count equals
            // the list size.
            val labels = consumptionsList.map { buildLabel(it) }
            val realEntries = arrayListOf<BarEntry>()
            val estimateEntries = arrayListOf<BarEntry>()
            // The index is used as x, so the third item sits at x = 2.0 in whichever set matches
            // its read type. Both sets share one x scale.
            consumptionsList.forEachIndexed { month, item ->
                val xValue = month.toFloat()
                // Bar height is the average usage, converted to Float.
                val yValue = item.averageUsage.toFloat()
                when (item.readType) {
                    SupplyConsumptionReadType.REAL -> realEntries += BarEntry(xValue, yValue)
                    SupplyConsumptionReadType.ESTIMATED -> estimateEntries += BarEntry(
                        xValue,
                        yValue
                    )
                }
            }
            val realConsumptionBarDataSet =
                HeraBarDataSet(realEntries, "realConsumption").apply {
                    setupBarColor(
                        res,
                        consumptionUnit
                    )
                }

            // Estimated bars get a pattern instead of the plain color, so they look different from
            // real readings.
            val estimateConsumptionBarDataSet =
                HeraBarDataSet(estimateEntries, "estimatedConsumption")
                    .apply { setupBarPattern(res, consumptionUnit) }

            val data = BarData(realConsumptionBarDataSet, estimateConsumptionBarDataSet)
            data.setup()
            return ChartDataUiState(
                barData = data,
                xAxisLabelList = labels,
                consumptionUnit = consumptionUnit.value
            )
        }

        fun buildForElectricity(
            res: Resources,
            consumptionsList: List<SupplyConsumptions.Consumption.TrialBand>
        ): ChartDataUiState {
            // The unit is fixed to electricity, whatever the input list holds.
            val consumptionUnit = ConsumptionUnit.ELECTRICITY
            val labels = consumptionsList.map { buildLabel(it) }
            val realEntries = arrayListOf<BarEntry>()
            val realF2F3Entries = arrayListOf<BarEntry>()
            val estimateEntries = arrayListOf<BarEntry>()
            consumptionsList.forEachIndexed { month, item ->
                val xValue = month.toFloat()
                when (item.readType) {
                    // A real reading adds two entries at the same x: averageUsage in the F1 set
                    // and f2f3Average in the F2-F3 set. Estimated readings get no F2-F3 entry.
                    SupplyConsumptionReadType.REAL -> {
                        realEntries += BarEntry(xValue, item.averageUsage.toFloat())
                        realF2F3Entries += BarEntry(xValue, item.f2f3Average)
                    }

                    SupplyConsumptionReadType.ESTIMATED -> estimateEntries += BarEntry(
                        xValue,
                        item.averageUsage.toFloat()
                    )
                }
            }
            val realConsumptionBarDataSet =
                HeraBarDataSet(realEntries, "F1").apply { setupBarColor(res, consumptionUnit) }

            val realConsumptionF2RF3BarDataSet =
                BarDataSet(realF2F3Entries, "F2-F3").apply { setupBarColorElectricityF2F3(res) }

            val estimateConsumptionBarDataSet =
                HeraBarDataSet(estimateEntries, "estimated").apply {
                    setupBarPattern(
                        res,
                        consumptionUnit
                    )
                }

            // The data sets are passed in this order: F1, F2-F3, then estimated.
            val data = BarData(
                realConsumptionBarDataSet,
                realConsumptionF2RF3BarDataSet,
                estimateConsumptionBarDataSet
            )
            data.setup()
            return ChartDataUiState(
                barData = data,
                xAxisLabelList = labels,
                consumptionUnit = consumptionUnit.value
            )
        }

        /**
         * The from-date and to-date use the same formatter and are joined by a newline, so each
         * label spans two lines.
         */
        private fun buildLabel(item: SupplyConsumptions.Consumption) =
            item.usageFromDate.format(dateFormatter_dd_MMM_YYSpaceSeparator) + "\n" +
                    item.usageToDate.format(dateFormatter_dd_MMM_YYSpaceSeparator)
    }
}
