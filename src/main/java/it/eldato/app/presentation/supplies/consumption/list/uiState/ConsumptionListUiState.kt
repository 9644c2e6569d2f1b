/*
 * Turns a list of supply consumptions into one detail card state per consumption, keeping the
 * input order. Each card's title is the usage date range, and its rows come from the toUiState
 * extension. An empty input yields an empty list.
 */
package it.eldato.app.presentation.supplies.consumption.list.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.supply.consumption.SupplyConsumptions
import it.eldato.app.presentation.common.formatter.dateFormatter_dd_MM_YYSlashSeparator
import it.eldato.app.uikit.components.card.consumption.uiState.HeraCardConsumptionDetailUiState
import java.time.LocalDateTime

internal class ConsumptionListUiState {
    companion object {
        fun buildFrom(
            resources: Resources,
            supplyConsumptions: List<SupplyConsumptions.Consumption>,
        ): List<HeraCardConsumptionDetailUiState> {
            return supplyConsumptions.map { supplyConsumption ->
                HeraCardConsumptionDetailUiState(
                    buildTitleFrom(
                        resources,
                        supplyConsumption.usageFromDate,
                        supplyConsumption.usageToDate
                    ),
                    supplyConsumption.toUiState(resources),
                )
            }
        }

        /**
         * Both dates go through the same formatter and fill the two placeholders of
         * consumption_card_title, from date first, so the title reads as a from-to range.
         */
        private fun buildTitleFrom(resources: Resources, fromDate: LocalDateTime, toDate: LocalDateTime): String {
            return resources
                .getString(
                    R.string.consumption_card_title,
                    fromDate.format(dateFormatter_dd_MM_YYSlashSeparator),
                    toDate.format(dateFormatter_dd_MM_YYSlashSeparator)
                )
        }
    }
}
