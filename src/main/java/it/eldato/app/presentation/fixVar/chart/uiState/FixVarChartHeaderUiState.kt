/*
 * Builds the header text shown above a consumption chart from a supply's consumption data and two
 * numbers the caller has already computed. The companion factory picks the unit from the supply
 * subtype. It formats both numbers to two decimals with a comma separator and takes the two labels
 * from string resources. The result is an immutable set of six display strings.
 */
package it.eldato.app.presentation.fixVar.chart.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.common.consumption.ConsumptionUnit
import it.eldato.app.entity.supply.consumption.SupplyConsumptions

data class FixVarChartHeaderUiState(
    val dayAverageConsumptionValue: String,
    val dayAverageConsumptionUnit: String,
    val dayAverageConsumptionLabel: String,
    val totalConsumptionValue: String,
    val totalConsumptionUnit: String,
    val totalConsumptionLabel: String
) {

    companion object {
        fun buildChartHeader(
            res: Resources,
            supplyCons: SupplyConsumptions,
            dayAverageConsumption: Double,
            totalConsumption: Double
        ): FixVarChartHeaderUiState {
            val dailyAverageLabel =
                res.getString(R.string.supply_consumption_chart_daily_average_consumption)
            val totalLabel =
                res.getString(R.string.supply_consumption_chart_total_consumption)

            val consumptionUnit = buildConsumptionUnit(supplyCons)
            // The daily figure reuses the total's unit text with "/gg" appended, so both figures
            // always share the same base unit.
            val dayAverageConsumptionUnit: String = consumptionUnit.value + "/gg"
            // String.format here uses the device's default locale, and the replace then turns any
            // dot into a comma. For example, 3.456 under a dot locale becomes "3.46" and then
            // "3,46"; under a comma locale it is already "3,46" and nothing is replaced.
            val dailyAverageValue =
                String.format("%.2f", dayAverageConsumption).replace(".", ",")
            val totalConsumptionUnit = consumptionUnit.value
            val totalConsumptionValue =
                String.format("%.2f", totalConsumption).replace(".", ",")

            return FixVarChartHeaderUiState(
                dayAverageConsumptionValue = dailyAverageValue,
                dayAverageConsumptionUnit = dayAverageConsumptionUnit,
                dayAverageConsumptionLabel = dailyAverageLabel,
                totalConsumptionValue = totalConsumptionValue,
                totalConsumptionUnit = totalConsumptionUnit,
                totalConsumptionLabel = totalLabel
            )
        }

        /**
         * This is an expression with no else branch, so the compiler requires these four checks to
         * cover every subtype; adding a subtype means adding a branch here.
         */
        private fun buildConsumptionUnit(supplyCons: SupplyConsumptions): ConsumptionUnit =
            when (supplyCons) {
                is SupplyConsumptions.Electricity -> ConsumptionUnit.ELECTRICITY
                is SupplyConsumptions.Gas -> ConsumptionUnit.GAS
                is SupplyConsumptions.Heating -> ConsumptionUnit.HEATING
                is SupplyConsumptions.Water -> ConsumptionUnit.WATER
            }
    }
}
