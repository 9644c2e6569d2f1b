/*
 * Builds the text for the header above a consumption chart. The header shows a daily average and a
 * total, each split into a formatted value, a unit and a localized label. buildChartHeader formats
 * the two numbers the caller supplies and reads the labels from Resources. It gets both units from
 * the SupplyConsumptions subtype through buildConsumptionUnit.
 */
package it.eldato.app.presentation.supplies.consumption.chart.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.common.consumption.ConsumptionUnit
import it.eldato.app.entity.supply.consumption.SupplyConsumptions
import it.eldato.app.presentation.common.formatter.formatAsConsumption

data class ChartHeaderUiState(
    val dayAverageConsumptionValue: CharSequence,
    val dayAverageConsumptionUnit: String,
    val dayAverageConsumptionLabel: String,
    val totalConsumptionValue: CharSequence,
    val totalConsumptionUnit: String,
    val totalConsumptionLabel: String
) {

    companion object {

        /**
         * Both units come from the same subtype, so they differ only by the "/gg" suffix. For Gas,
         * for example, the total unit is ConsumptionUnit.GAS.value and the daily unit is that
         * value followed by "/gg".
         */
        fun buildChartHeader(
            res: Resources,
            supplyCons: SupplyConsumptions,
            dayAverageConsumption: Double,
            totalConsumption: Double
        ): ChartHeaderUiState =
            ChartHeaderUiState(
                dayAverageConsumptionValue = dayAverageConsumption.formatAsConsumption(),
                dayAverageConsumptionUnit = buildConsumptionUnit(supplyCons).value + "/gg",
                dayAverageConsumptionLabel = res.getString(R.string.supply_consumption_chart_daily_average_consumption),
                totalConsumptionValue = totalConsumption.formatAsConsumption(),
                totalConsumptionUnit = buildConsumptionUnit(supplyCons).value,
                totalConsumptionLabel = res.getString(R.string.supply_consumption_chart_total_consumption)
            )

        /**
         * This when is an expression with no else branch, so it must cover every
         * SupplyConsumptions subtype. A new subtype will not compile until it is mapped to a unit
         * here.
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
