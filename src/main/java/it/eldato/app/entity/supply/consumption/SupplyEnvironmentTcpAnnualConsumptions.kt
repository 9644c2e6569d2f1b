/*
 * Turns one year's waste disposals, grouped by month, into per-month summaries that compare
 * running totals with suggested limits. The flattened list, the totals and the monthly map are all
 * computed once, at construction. buildMonthToWasteDisposalMonthlyMap walks the months in calendar
 * order and carries liters and disposal count forward, so each month sees the sums of the months
 * before it.
 */
package it.eldato.app.entity.supply.consumption

import java.time.LocalDate
import java.time.Month
import java.time.Year
import java.time.YearMonth
import java.util.SortedMap
import kotlin.math.max

/**
 * maxSuggestedLiters is split into twelfths, while maxSuggestedDisposals is multiplied by the
 * month number unchanged, so it acts as a per-month allowance.
 */
data class SupplyEnvironmentTcpAnnualConsumptions(
    val monthToWasteDisposalListMap: SortedMap<Month, List<WasteDisposal>>,
    val year: Year,
    val maxSuggestedLiters: Int,
    val maxSuggestedDisposals: Int
) {

    data class WasteDisposal(
        val cardId: String,
        val volumeLiters: Int,
        val equipmentType: String,
        val disposalDate: LocalDate
    )

    data class WasteDisposalMonthly(
        val yearMonth: YearMonth,
        val volumeLiters: Int,
        val previousMonthsVolumeLiters: Int,
        val previousMonthsDisposalCount: Int,
        val incrementalSuggestedDisposalCount: Int,
        val incrementalSuggestedLiters: Int,
        val exceededVolumeLiters: Int,
        val wasteDisposals: List<WasteDisposal>
    ) {
        val totalDisposalCount = wasteDisposals.size
    }

    /**
     * A sorted map of Month follows calendar order, so disposals come out January first.
     */
    val wasteDisposals = monthToWasteDisposalListMap.values.flatten().toList()

    /**
     * Integer division drops the remainder: 1000 gives 83, so December's target is 996.
     */
    private val maxSuggestedLitersPerMonth = maxSuggestedLiters / 12

    val totalDisposalCount = wasteDisposals.size
    val totalLiters = wasteDisposals.sumOf { it.volumeLiters }

    /**
     * Initializers run in declaration order, so this must stay below maxSuggestedLitersPerMonth,
     * or the build reads it as 0.
     */
    val monthToWasteDisposalMonthlyMap: SortedMap<Month, WasteDisposalMonthly> = buildMonthToWasteDisposalMonthlyMap()

    private fun buildMonthToWasteDisposalMonthlyMap(): SortedMap<Month, WasteDisposalMonthly> {
        val monthToWasteDisposalMonthMap = sortedMapOf<Month, WasteDisposalMonthly>()

        // Uses the system clock, so the result depends on when the object is built.
        val currentMonth = LocalDate.now().month

        var previousVolumeLiters = 0
        var previousDisposalCount = 0

        for (m in Month.entries) {
            // This is a cumulative target: 83 per month in March (3) gives 249.
            val monthlySuggestedLiters = m.value.let { maxSuggestedLitersPerMonth * it }

            // Months still to come in the current year have no disposals yet
            if(year.value == Year.now().value && m > currentMonth) {
                monthToWasteDisposalMonthMap[m] =
                    buildEmptyWasteDisposalMonth(
                        month = m,
                        maxSuggestedLitersIncremental = monthlySuggestedLiters
                    )
                continue
            }

            // A month missing from the input counts as empty.
            val wasteDisposalList = monthToWasteDisposalListMap[m] ?: emptyList()

            val volumeLiters = wasteDisposalList.sumOf { it.volumeLiters }
            // This is also cumulative: 2 times March (3) gives 6.
            val suggestedDisposals = maxSuggestedDisposals * m.value

            // Liters over the annual maximum, counted on the running total up to this month
            val cumulativeLiters = volumeLiters + previousVolumeLiters
            // With a limit of 0, nothing is exceeded. With a limit of 1000, 900 before and 200
            // now, the running total is 1100 and 100 liters are exceeded.
            val exceededLiters = if(maxSuggestedLiters == 0) 0 else
                max(0, (cumulativeLiters.minus(maxSuggestedLiters)))

            monthToWasteDisposalMonthMap[m] =
                WasteDisposalMonthly(
                    yearMonth = YearMonth.of(year.value, m),
                    volumeLiters = volumeLiters,
                    previousMonthsVolumeLiters = previousVolumeLiters,
                    previousMonthsDisposalCount = previousDisposalCount,
                    incrementalSuggestedDisposalCount = suggestedDisposals,
                    incrementalSuggestedLiters = monthlySuggestedLiters,
                    exceededVolumeLiters = exceededLiters,
                    wasteDisposals = wasteDisposalList
                )

            // Totals advance only for past and current months, and every skipped future month
            // comes after them.
            previousDisposalCount += wasteDisposalList.size
            previousVolumeLiters = cumulativeLiters
        }

        return monthToWasteDisposalMonthMap
    }

    /**
     * Only the liter target is kept, and running totals and the disposal target are zero rather
     * than carried over.
     */
    private fun buildEmptyWasteDisposalMonth(month: Month, maxSuggestedLitersIncremental: Int): WasteDisposalMonthly =
        WasteDisposalMonthly(
            yearMonth = YearMonth.of(year.value, month),
            volumeLiters = 0,
            previousMonthsVolumeLiters = 0,
            previousMonthsDisposalCount = 0,
            incrementalSuggestedDisposalCount = 0,
            incrementalSuggestedLiters = maxSuggestedLitersIncremental,
            exceededVolumeLiters = 0,
            wasteDisposals = emptyList()
        )

}
