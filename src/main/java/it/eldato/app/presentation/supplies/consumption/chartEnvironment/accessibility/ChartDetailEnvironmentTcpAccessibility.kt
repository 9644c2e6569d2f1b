/*
 * Builds one accessibility text for the environment charts from the annual waste-disposal data.
 * Each monthly entry becomes a ChartDetailEnvironmentTcpUiState, built with the annual
 * suggested-liters cap. Each state contributes its title and the current month's name, disposal
 * value, liters and unit, and these parts are joined with commas.
 */
package it.eldato.app.presentation.supplies.consumption.chartEnvironment.accessibility

import android.content.res.Resources
import it.eldato.app.entity.supply.consumption.SupplyEnvironmentTcpAnnualConsumptions
import it.eldato.app.presentation.supplies.consumption.chartEnvironment.uiState.ChartDetailEnvironmentTcpUiState

class ChartDetailEnvironmentTcpAccessibility {
    companion object {
        fun buildContentDescriptionFrom(
            res: Resources,
            supplyConsumptions: SupplyEnvironmentTcpAnnualConsumptions?
        ): String {
            // If the consumptions or their map are null, orEmpty yields an empty list, and the
            // description is then an empty string.
            val chartStates = supplyConsumptions?.monthToWasteDisposalMonthlyMap?.map {
                ChartDetailEnvironmentTcpUiState.build(res, it.value, supplyConsumptions.maxSuggestedLiters)
            }.orEmpty()
            return buildContentDescriptionString(chartStates)
        }

        private fun buildContentDescriptionString(chartStates: List<ChartDetailEnvironmentTcpUiState>): String =
            chartStates.joinToString(",") {
                val chartTitle = it.title
                val month = it.currentMonthData.title
                val disposalValue = it.currentMonthData.disposalValue
                val litersValue = it.currentMonthData.litersValue
                val litersUnit = it.currentMonthData.litersUnit

                "$chartTitle $month $disposalValue $litersValue $litersUnit"
            }
    }
}
