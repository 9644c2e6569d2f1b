/*
 * Builds the x-axis labels for a consumption chart of a given period: 24 hour numbers for a day,
 * one "weekday day-of-month" label per date for a week, and day numbers for a month. Any other
 * period gets no labels.
 */
package it.eldato.app.presentation.supplies.detail.chart.utils

import it.eldato.app.entity.supply.consumption.detailh2g.SupplyConsumptionsPeriod2G
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

class LabelGenerator2G {
    companion object {
        fun buildLabels(
            period: SupplyConsumptionsPeriod2G,
            fromDate: LocalDate? = null,
            toDate: LocalDate? = null
        ): List<String> = when (period) {
            SupplyConsumptionsPeriod2G.DAY -> (0..23).map { it.toString() }
            SupplyConsumptionsPeriod2G.WEEK -> buildList {
                // If either bound is null, the week gets an empty label list.
                var date = fromDate ?: return@buildList
                val end = toDate ?: return@buildList
                while (date <= end) {
                    // Uses the Italian short weekday name followed by the day of the month, one
                    // label per date through toDate inclusive.
                    add("${date.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.ITALIAN)} ${date.dayOfMonth}")
                    date = date.plusDays(1)
                }
            }
            SupplyConsumptionsPeriod2G.MONTH -> buildList {
                // The count comes from the period's days value. A null value gives an empty list.
                for (day in 1..(period.days ?: return@buildList)) {
                    add("$day")
                }
            }
            else -> emptyList()
        }
    }
}
