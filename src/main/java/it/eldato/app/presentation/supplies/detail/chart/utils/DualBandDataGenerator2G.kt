/*
 * Turns a two-band 2G consumption detail into one chart entry per calendar day, from startDate to
 * endDate inclusive. The companion function maps either supported detail type into local BandItem
 * rows, then buildBand walks the days in order and looks up the row for each one. Days with no row
 * still get a zero-usage ESTIMATED entry, so the list length always equals the number of days in
 * the range.
 */
package it.eldato.app.presentation.supplies.detail.chart.utils

import it.eldato.app.entity.consumptionsh2g.Consumption2GDetails
import it.eldato.app.entity.supply.consumption.SupplyConsumptionReadType
import it.eldato.app.entity.supply.consumption.detailh2g.SupplyConsumptions2G
import java.time.LocalDate

class DualBandDataGenerator2G {
    companion object {
        /**
         * startDate and endDate must both be non-null for BandDiscount and PunBand input, because
         * buildBand dereferences them with !! and a null throws NullPointerException. Any other
         * detail type returns an empty list without reading them.
         */
        fun createDualBand(
            consumptions: Consumption2GDetails,
            startDate: LocalDate? = null,
            endDate: LocalDate? = null,
            showCosts: Boolean = false
        ): List<SupplyConsumptions2G.Consumption2G.Consumption2GBD.DualBand> {

            // Puts both supported detail types into one shape, so buildBand needs only a single
            // code path.
            data class BandItem(val date: LocalDate, val firstUsage: Double, val secondUsage: Double, val isReal: Boolean)

            fun buildBand(items: List<BandItem>): List<SupplyConsumptions2G.Consumption2G.Consumption2GBD.DualBand> {
                val result = mutableListOf<SupplyConsumptions2G.Consumption2G.Consumption2GBD.DualBand>()
                /**
                 * Days strictly before today minus two get the fourth flag. For example, if today
                 * is day N, a day N-3 with zero first usage is flagged, but day N-2 is not.
                 */
                val cutoff = LocalDate.now().minusDays(2)

                var date = startDate!!
                /**
                 * The range includes the end date. If startDate is after endDate, the loop never
                 * runs and the result is empty.
                 */
                while (date.isBefore(endDate!!) || date.isEqual(endDate)) {
                    // If two rows share a date, only the first is used.
                    val item = items.firstOrNull { it.date == date }
                    if (item != null) {
                        // Real and estimated rows differ only in the read type. Both set the flag
                        // only when the first usage is exactly 0.0.
                        if (item.isReal) {
                            result.add(
                                SupplyConsumptions2G.Consumption2G.Consumption2GBD.DualBand(
                                    SupplyConsumptionReadType.REAL,
                                    item.firstUsage,
                                    item.secondUsage,
                                    item.date.isBefore(cutoff) && item.firstUsage == 0.0,
                                    true
                                )
                            )
                        } else {
                            result.add(
                                SupplyConsumptions2G.Consumption2G.Consumption2GBD.DualBand(
                                    SupplyConsumptionReadType.ESTIMATED,
                                    item.firstUsage,
                                    item.secondUsage,
                                    item.date.isBefore(cutoff) && item.firstUsage == 0.0,
                                    true
                                )
                            )
                        }
                    } else {
                        // A day with no row gets zero usage in both bands and is flagged purely by
                        // age. The fifth argument is left to the constructor's default.
                        result.add(
                            SupplyConsumptions2G.Consumption2G.Consumption2GBD.DualBand(
                                SupplyConsumptionReadType.ESTIMATED,
                                0.0,
                                0.0,
                                date.isBefore(cutoff),
                            )
                        )
                    }
                    date = date.plusDays(1)
                }
                return result
            }

            // In both branches, dailyKwhTotal becomes the first band and dailyKwhDiscount becomes
            // the second.
            return when (consumptions) {
                is Consumption2GDetails.ConsumptionIntervalDetails2G.BandDiscount -> buildBand(
                    consumptions.details.map {
                        BandItem(it.date, it.dailyKwhTotal, it.dailyKwhDiscount, it.isReal)
                    }
                )
                is Consumption2GDetails.ConsumptionIntervalDetails2G.PunBand -> buildBand(
                    consumptions.details.map {
                        BandItem(it.date, it.dailyKwhTotal, it.dailyKwhDiscount, it.isReal)
                    }
                )
                else -> emptyList()
            }
        }
    }
}
