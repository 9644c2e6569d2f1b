/*
 * Builds a single accessibility description for a consumption chart. Each consumption is turned
 * into a ChartBarDetailUiState, and the texts of those states are flattened into one
 * comma-separated string.
 */
package it.eldato.app.presentation.supplies.consumption.chart.accessibility

import android.content.res.Resources
import it.eldato.app.entity.supply.SupplyType
import it.eldato.app.entity.supply.consumption.SupplyConsumptions
import it.eldato.app.presentation.supplies.consumption.chart.uiState.ChartBarDetailUiState

class ConsumptionChartAccessibility {
    companion object {
        fun buildContentDescriptionFrom(
            res: Resources,
            consumption: List<SupplyConsumptions.Consumption>,
            supplyType: SupplyType?,
        ): String {
            // A null supply type returns an empty string without mapping anything. An empty
            // consumption list also ends up as an empty string.
            return supplyType?.let {
                val list = consumption.map { item ->
                    ChartBarDetailUiState.buildFrom(res, supplyType, item)
                }
                buildContentDescription(list)
            } ?: ""
        }

        private fun buildContentDescription(chartStates: List<ChartBarDetailUiState>): String {
            // Each state adds its title, its consumption type and six fields per bar. For example,
            // one state with one bar gives "title, type, totalTitle, total, totalUnit, avgTitle,
            // avg, avgUnit". Separate states are joined with "," and no space.
            return chartStates.joinToString(separator = ",") {
                "${it.title}, ${it.consumptionType}, ${
                    it.consumptions.joinToString(separator = ",") { chartBar ->
                        "${chartBar.totalTitle}, ${chartBar.total}, ${chartBar.totalUnit}, ${chartBar.dailyAverageTitle}, ${chartBar.dailyAverage}, ${chartBar.dailyAverageUnit}"
                    }
                }"
            }
        }
    }
}
