/*
 * Produces the header text for the consumption list, made of a label and a date interval. One
 * builder derives both from the first lastNPeriods consumptions, defaulting to the LAST_4_PERIODS
 * count. The other uses a custom start and end date with the consumption_period label.
 */
package it.eldato.app.presentation.supplies.consumption.list.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.supply.consumption.ConsumptionPeriod
import it.eldato.app.entity.supply.consumption.SupplyConsumptions
import it.eldato.app.presentation.common.formatter.dateFormatter_dd_MMM_YYYYSpaceSeparator
import java.time.LocalDate

data class ConsumptionPeriodUiState(
    val lastNumberOfPeriods: String,
    val dateInterval: String
) {
    companion object {
        fun buildFrom(
            resources: Resources,
            supplyConsumptions: SupplyConsumptions,
            lastNPeriods: Int = ConsumptionPeriod.LAST_4_PERIODS.periodsNumber
        ): ConsumptionPeriodUiState {
            return ConsumptionPeriodUiState(
                lastNumberOfPeriods = resources.getString(
                    R.string.consumption_last_n_periods,
                    lastNPeriods.toString()
                ),
                dateInterval = buildDateInterval(resources, supplyConsumptions, lastNPeriods)
            )
        }

        fun buildFrom(
            resources: Resources,
            startDate: LocalDate,
            endDate: LocalDate
        ): ConsumptionPeriodUiState {
            return ConsumptionPeriodUiState(
                lastNumberOfPeriods = resources.getString(
                    R.string.consumption_period
                ),
                dateInterval = buildDateInterval(resources, startDate, endDate)
            )
        }

        private fun buildDateInterval(
            resources: Resources,
            supplyConsumptions: SupplyConsumptions,
            lastNPeriods: Int
        ): String {
            // take needs a non-negative count and throws IllegalArgumentException otherwise; a
            // count above the list size keeps every entry. The when compares the result to an
            // empty list by equality, so no consumptions give "-". Otherwise the interval runs
            // from the last kept entry's usageFromDate to the first entry's usageToDate: with
            // lastNPeriods 4 and 6 entries, the entries at index 3 and 0 supply the two dates.
            return when (val fromSpecificPeriod = supplyConsumptions.consumptionList.take(lastNPeriods)) {
                emptyList<SupplyConsumptions.Consumption>() -> "-"
                else ->
                    resources.getString(
                        R.string.consumption_last_n_periods_dates,
                        fromSpecificPeriod.last().usageFromDate.format(dateFormatter_dd_MMM_YYYYSpaceSeparator),
                        fromSpecificPeriod.first().usageToDate.format(dateFormatter_dd_MMM_YYYYSpaceSeparator)
                    )
            }
        }

        private fun buildDateInterval(
            resources: Resources,
            startDate: LocalDate,
            endDate: LocalDate
        ): String {
            // Fills the card title pattern, not consumption_last_n_periods_dates, with both dates
            // in the day-month-year formatter.
            return resources.getString(
                R.string.consumption_card_title,
                startDate.format(dateFormatter_dd_MMM_YYYYSpaceSeparator),
                endDate.format(dateFormatter_dd_MMM_YYYYSpaceSeparator)
            )
        }
    }
}
