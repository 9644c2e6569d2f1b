/*
 * Builds the radio-button options for choosing how many recent consumption periods to show, with
 * one option each for the last 4, 8 and 12 periods, in that order. Each option's title names its
 * period count, and its description shows the date span those periods cover in the given
 * consumption list. An option is checked only when it equals the selected period, so a selected
 * period outside these three leaves none checked.
 */
package it.eldato.app.presentation.supplies.consumption.list.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.supply.consumption.ConsumptionPeriod
import it.eldato.app.entity.supply.consumption.SupplyConsumptions
import it.eldato.app.presentation.common.formatter.dateFormatter_dd_MM_YYSlashSeparator
import it.eldato.app.uikit.components.radioButton.list.uiState.HeraRadioButtonListUiState
import java.time.LocalDateTime

internal class ConsumptionPeriodSelectUiState {
    companion object {
        fun buildFrom(
            resources: Resources,
            consumptionList: SupplyConsumptions,
            selectedConsumptionPeriod: ConsumptionPeriod,
        ): List<HeraRadioButtonListUiState> {
            return listOf(
                ConsumptionPeriod.LAST_4_PERIODS,
                ConsumptionPeriod.LAST_8_PERIODS,
                ConsumptionPeriod.LAST_12_PERIODS
            ).map { consumptionOption ->
                buildItem(
                    resources = resources,
                    consumptionList = consumptionList,
                    consumptionPeriod = consumptionOption,
                    consumptionPeriodChecked = selectedConsumptionPeriod
                )
            }
        }

        private fun buildItem(
            resources: Resources,
            consumptionList: SupplyConsumptions,
            consumptionPeriod: ConsumptionPeriod,
            consumptionPeriodChecked: ConsumptionPeriod
        ): HeraRadioButtonListUiState {
            // Both ends come from the first periodsNumber entries: the start date from the last
            // kept entry and the end date from the first. This reads as oldest-to-newest when the
            // list holds the newest period first. With 3 entries and LAST_8_PERIODS, take keeps
            // all 3, so the span runs from the third entry's start to the first entry's end.
            val lastPeriodDatesFromConsumptionList = consumptionList
                .consumptionList
                .take(n = consumptionPeriod.periodsNumber)
                .lastOrNull()

            val firstPeriodDatesFromConsumptionList = consumptionList
                .consumptionList
                .take(n = consumptionPeriod.periodsNumber)
                .firstOrNull()

            return HeraRadioButtonListUiState(
                id = consumptionPeriod.id,
                title = resources.getString(
                    R.string.consumption_last_n_periods,
                    consumptionPeriod.periodsNumber.toString()
                ),
                description = buildDescriptionSelectPeriod(
                    resources,
                    lastPeriodDatesFromConsumptionList?.usageFromDate,
                    firstPeriodDatesFromConsumptionList?.usageToDate
                ),
                isChecked = (consumptionPeriod == consumptionPeriodChecked)
            )
        }

        private fun buildDescriptionSelectPeriod(
            resources: Resources,
            fromDate: LocalDateTime?,
            toDate: LocalDateTime?
        ): String {
            // An empty consumption list makes both entries null, so each date falls back to "-".
            // The whole formatted string is lowercased, including the resource text, not just the
            // dates.
            return resources.getString(
                R.string.consumption_card_title,
                fromDate?.format(dateFormatter_dd_MM_YYSlashSeparator) ?: "-",
                toDate?.format(dateFormatter_dd_MM_YYSlashSeparator) ?: "-"
            ).lowercase()
        }
    }
}
