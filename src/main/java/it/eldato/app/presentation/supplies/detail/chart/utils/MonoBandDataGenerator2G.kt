/*
 * Turns 2G consumption details into lists of MonoBand chart entries, in one of two shapes. The
 * daily shape makes one entry per reading, usually padded with zero entries. The interval shape
 * makes one entry per calendar day from a start date to an end date, inclusive. createMonoBand
 * picks the source value (kWh, cost or PUN index) from the details subtype and showCosts, then
 * hands the items to one of the two private buildBand overloads. A cutoff two days before the
 * device's current date decides notAvailable for interval entries and for PunIndex entries, so the
 * same input can give different flags on different days.
 */
package it.eldato.app.presentation.supplies.detail.chart.utils

import it.eldato.app.entity.consumptionsh2g.Consumption2GDetails
import it.eldato.app.entity.consumptionsh2g.daily.DailyConsumptionDetail
import it.eldato.app.entity.consumptionsh2g.interval.IntervalConsumptionData2G
import it.eldato.app.entity.supply.consumption.SupplyConsumptionReadType
import it.eldato.app.entity.supply.consumption.detailh2g.SupplyConsumptions2G
import java.time.LocalDate

class MonoBandDataGenerator2G {
    /**
     * All members are in the companion object and keep no state between calls, so each call
     * depends only on its arguments and the device clock.
     */
    companion object {
        /**
         * One reading in a daily series. `discounted` becomes the entry's discounted flag.
         */
        private data class BandItemDay(val usage: Double, val discounted: Boolean)
        /**
         * One day's value for the interval builder. isSpecialDay stays null for subtypes that
         * carry no such flag; only true makes the entry discounted, while null and false give the
         * same output.
         */
        private data class BandItemInterval(val date: LocalDate, val isReal: Boolean, val usage: Double, val isSpecialDay: Boolean? = null)

        /**
         * Daily builder: copies each item in input order into a MonoBand that shares one read type
         * for the whole list, keeps the item's discounted flag, and sets notAvailable false and
         * zeroConsumptions true. With roundToDay it pads the tail with zero entries up to 23
         * elements. For example, 20 readings gain 3 padding entries. A list of 23 or more readings
         * is returned at its own length, and an empty input becomes 23 zero entries.
         */
        private fun buildBand(
            items: List<BandItemDay>,
            isReal: Boolean,
            roundToDay: Boolean = true
        ): List<SupplyConsumptions2G.Consumption2G.Consumption2GBD.MonoBand> {
            val band = mutableListOf<SupplyConsumptions2G.Consumption2G.Consumption2GBD.MonoBand>()
            /**
             * The read type comes from the details object as a whole, not from each reading, so
             * one list never mixes REAL and ESTIMATED.
             */
            val readType = if (isReal) SupplyConsumptionReadType.REAL else SupplyConsumptionReadType.ESTIMATED
            items.forEach { item ->
                if (item.discounted) {
                    band.add(
                        SupplyConsumptions2G.Consumption2G.Consumption2GBD.MonoBand(
                            readType = readType,
                            usage = item.usage,
                            discounted = true,
                            notAvailable = false,
                            zeroConsumptions = true
                        )
                    )
                } else {
                    band.add(
                        SupplyConsumptions2G.Consumption2G.Consumption2GBD.MonoBand(
                            readType = readType,
                            usage = item.usage,
                            discounted = false,
                            notAvailable = false,
                            zeroConsumptions = true
                        )
                    )
                }
            }
            /**
             * Padding entries leave zeroConsumptions at the MonoBand default, unlike real
             * readings, which set it to true.
             */
            if (roundToDay) {
                while (band.size < 23) {
                    band.add(
                        SupplyConsumptions2G.Consumption2G.Consumption2GBD.MonoBand(
                            readType = readType,
                            usage = 0.0,
                            discounted = false,
                            notAvailable = false,
                        )
                    )
                }
            }
            return band
        }

        /**
         * Interval builder: walks every calendar day from startDate to endDate and emits exactly
         * one entry per day, in date order, so the result length is the number of days in the
         * range. Items whose date falls outside the range are ignored. If startDate is after
         * endDate the loop never runs and the list is empty.
         */
        private fun buildBand(
            items: List<BandItemInterval>,
            startDate: LocalDate,
            endDate: LocalDate
        ): List<SupplyConsumptions2G.Consumption2G.Consumption2GBD.MonoBand> {
            val band = mutableListOf<SupplyConsumptions2G.Consumption2G.Consumption2GBD.MonoBand>()
            // The cutoff is two days before today, read from the device clock. A day gets notAvailable
            // = true only when it falls before this cutoff.
            val cutoff = LocalDate.now().minusDays(2)
            var currentDate = startDate
            // The test is "not after endDate", so both ends of the range are included. For
            // example, 1 to 3 March gives 3 entries.
            while (currentDate.isBefore(endDate) || currentDate.isEqual(endDate)) {
                // If several items share a date, only the first one in the list is used. The
                // linear search makes the whole walk cost days × items.
                val item = items.firstOrNull { it.date == currentDate }
                if (item != null) {
                    // The read type here comes from each item, so one interval list can mix REAL
                    // and ESTIMATED days.
                    if (item.isReal) {
                        // A null isSpecialDay is treated like false: the entry is not discounted.
                        if (item.isSpecialDay == null) {
                            // Worked case: with today = 10 March, the cutoff is 8 March. A real 5
                            // March item with usage 0.0 is marked notAvailable. A 9 March item
                            // with usage 0.0, or a 5 March item with usage 1.2, is not.
                            band.add(
                                SupplyConsumptions2G.Consumption2G.Consumption2GBD.MonoBand(
                                    readType = SupplyConsumptionReadType.REAL,
                                    usage = item.usage,
                                    discounted = false,
                                    notAvailable = item.date.isBefore(cutoff) && item.usage == 0.0,
                                    zeroConsumptions = true
                                )
                            )
                        } else {
                            // Only an explicit true marks the day as discounted. The same flag
                            // logic repeats below for estimated items.
                            if (item.isSpecialDay) {
                                band.add(
                                    SupplyConsumptions2G.Consumption2G.Consumption2GBD.MonoBand(
                                        readType = SupplyConsumptionReadType.REAL,
                                        usage = item.usage,
                                        discounted = true,
                                        notAvailable = item.date.isBefore(cutoff) && item.usage == 0.0,
                                        zeroConsumptions = true
                                    )
                                )
                            } else {
                                band.add(
                                    SupplyConsumptions2G.Consumption2G.Consumption2GBD.MonoBand(
                                        readType = SupplyConsumptionReadType.REAL,
                                        usage = item.usage,
                                        discounted = false,
                                        notAvailable = item.date.isBefore(cutoff) && item.usage == 0.0,
                                        zeroConsumptions = true
                                    )
                                )
                            }
                        }

                    } else {
                        // Estimated items follow the same three-way split as real ones. Only
                        // readType differs.
                        if (item.isSpecialDay == null) {
                            band.add(
                                SupplyConsumptions2G.Consumption2G.Consumption2GBD.MonoBand(
                                    readType = SupplyConsumptionReadType.ESTIMATED,
                                    usage = item.usage,
                                    discounted = false,
                                    notAvailable = item.date.isBefore(cutoff) && item.usage == 0.0,
                                    zeroConsumptions = true
                                )
                            )
                        } else {
                            if (item.isSpecialDay) {
                                band.add(
                                    SupplyConsumptions2G.Consumption2G.Consumption2GBD.MonoBand(
                                        readType = SupplyConsumptionReadType.ESTIMATED,
                                        usage = item.usage,
                                        discounted = true,
                                        notAvailable = item.date.isBefore(cutoff) && item.usage == 0.0,
                                        zeroConsumptions = true
                                    )
                                )
                            } else {
                                band.add(
                                    SupplyConsumptions2G.Consumption2G.Consumption2GBD.MonoBand(
                                        readType = SupplyConsumptionReadType.ESTIMATED,
                                        usage = item.usage,
                                        discounted = false,
                                        notAvailable = item.date.isBefore(cutoff) && item.usage == 0.0,
                                        zeroConsumptions = true
                                    )
                                )
                            }
                        }
                    }
                } else {
                    // A day with no item becomes an estimated zero. Its notAvailable depends only on
                    // the cutoff, not on a usage value.
                    band.add(
                        SupplyConsumptions2G.Consumption2G.Consumption2GBD.MonoBand(
                            readType = SupplyConsumptionReadType.ESTIMATED,
                            usage = 0.0,
                            discounted = false,
                            notAvailable = currentDate.isBefore(cutoff),
                        )
                    )
                }
                // Advancing by one calendar day keeps one entry per date, however many hours that
                // day has.
                currentDate = currentDate.plusDays(1)
            }
            return band
        }

        /**
         * Builds a fixed list of 24 zero entries (indices 0 through 23). All are REAL, not
         * discounted and available. It uses no dates and no cutoff.
         */
        fun createEmptyMonoBand() = mutableListOf<SupplyConsumptions2G.Consumption2G.Consumption2GBD.MonoBand>().apply {
            for (i in 0..23)
                this.add(
                    SupplyConsumptions2G.Consumption2G.Consumption2GBD.MonoBand(
                        readType = SupplyConsumptionReadType.REAL,
                        usage = 0.0,
                        discounted = false,
                        notAvailable = false,
                    )
                )
        }

        /**
         * Placeholder for a date range: one estimated zero entry per day from startDate to endDate
         * inclusive. It gives the same result as the interval builder called with no items.
         */
        fun createEmptyMonoBand(
            startDate: LocalDate,
            endDate: LocalDate
        ): MutableList<SupplyConsumptions2G.Consumption2G.Consumption2GBD.MonoBand> {
            val monoBands = mutableListOf<SupplyConsumptions2G.Consumption2G.Consumption2GBD.MonoBand>()
            // Days before the cutoff come out as notAvailable, so an empty range still shows older
            // days as missing rather than as zero usage.
            val cutoff = LocalDate.now().minusDays(2)
            var currentDate = startDate
            // Both ends are inclusive. If startDate is after endDate the result is an empty list.
            while (currentDate.isBefore(endDate) || currentDate.isEqual(endDate)) {
                monoBands.add(
                    SupplyConsumptions2G.Consumption2G.Consumption2GBD.MonoBand(
                        readType = SupplyConsumptionReadType.ESTIMATED,
                        usage = 0.0,
                        discounted = false,
                        notAvailable = currentDate.isBefore(cutoff),
                    )
                )
                currentDate = currentDate.plusDays(1)
            }
            return monoBands
        }


        /**
         * Dispatches on the concrete details subtype and returns an empty list for any subtype it
         * does not match. Interval subtypes need both startDate and endDate, or the !! throws a
         * NullPointerException. Daily subtypes ignore the dates, except PunIndex, which always
         * reads startDate. roundToDay affects only the daily builder.
         */
        fun createMonoBand(
            consumptions: Consumption2GDetails,
            startDate: LocalDate? = null,
            endDate: LocalDate? = null,
            showCosts: Boolean = false,
            roundToDay: Boolean = true
        ): List<SupplyConsumptions2G.Consumption2G.Consumption2GBD.MonoBand> {
            // An interval PunBand is handled only when showCosts is true, using the daily cost.
            // With showCosts false it matches none of the later branches and yields an empty list.
            return if (consumptions is Consumption2GDetails.ConsumptionIntervalDetails2G.PunBand && showCosts) {
                val data = consumptions.details.map {
                    BandItemInterval(it.date, it.isReal, it.dailyCost)
                }
                // Range bounds are required here. Null dates fail at this point, before any entry
                // is built.
                buildBand(data, startDate!!, endDate!!)
            } else if (consumptions is Consumption2GDetails.ConsumptionDailyDetails2G.BandDiscount) {
                buildBand(
                    consumptions.details.map {
                        // The kWh value comes from the hourly field, and its discounted flag is
                        // copied unchanged. The FixVar, Flat and SpecialDay daily branches below
                        // map the same way.
                        BandItemDay(it.hourlyKwh, it.hourlyKwhDiscounted)
                    },
                    consumptions.isReal,
                    roundToDay
                )
            } else if (consumptions is Consumption2GDetails.ConsumptionDailyDetails2G.FixVar) {
                buildBand(
                    consumptions.details.map {
                        BandItemDay(it.hourlyKwh, it.hourlyKwhDiscounted)
                    },
                    consumptions.isReal,
                    roundToDay
                )
            } else if (consumptions is Consumption2GDetails.ConsumptionIntervalDetails2G.FixVar) {
                val data = consumptions.details.map {
                    // Interval kWh subtypes use the day's total, with no special-day flag, so
                    // these entries are never discounted.
                    BandItemInterval(it.date, it.isReal, it.dailyKwhTotal)
                }
                buildBand(data, startDate!!, endDate!!)
            } else if (consumptions is Consumption2GDetails.ConsumptionDailyDetails2G.Flat) {
                buildBand(
                    consumptions.details.map { BandItemDay(it.hourlyKwh, it.hourlyKwhDiscounted) },
                    consumptions.isReal,
                    roundToDay
                )
            } else if (consumptions is Consumption2GDetails.ConsumptionIntervalDetails2G.Flat) {
                val data = consumptions.details.map {
                    BandItemInterval(it.date, it.isReal, it.dailyKwhTotal)
                }
                buildBand(data, startDate!!, endDate!!)
            } else if (consumptions is Consumption2GDetails.ConsumptionDailyDetails2G.SpecialDay) {
                buildBand(
                    consumptions.details.map { BandItemDay(it.hourlyKwh, it.hourlyKwhDiscounted) },
                    consumptions.isReal,
                    roundToDay
                )
            } else if (consumptions is Consumption2GDetails.ConsumptionIntervalDetails2G.SpecialDay) {
                val data = consumptions.details.map {
                    // Only this branch and the PunDay kWh branch pass isSpecialDay, so only they
                    // can produce discounted interval entries.
                    BandItemInterval(it.date, it.isReal, it.dailyKwhTotal, it.isSpecialDay)
                }
                buildBand(data, startDate!!, endDate!!)
            } else if (consumptions is Consumption2GDetails.ConsumptionIntervalDetails2G.PunDay) {
                // showCosts switches the value from kWh to cost. The cost mapping passes no
                // special-day flag, so cost entries are never discounted.
                if (showCosts) {
                    val data = consumptions.details.map {
                        BandItemInterval(it.date, it.isReal, it.dailyCost)
                    }
                    buildBand(data, startDate!!, endDate!!)
                } else {
                    val data = consumptions.details.map {
                        BandItemInterval(it.date, it.isReal, it.dailyKwhTotal, it.isSpecialDay)
                    }
                    buildBand(data, startDate!!, endDate!!)
                }
            } else if (consumptions is Consumption2GDetails.ConsumptionDailyDetails2G.PunDay) {
                // Hourly cost entries are built with discounted false, whatever the reading says.
                // The kWh path keeps the discount flag.
                if (showCosts) {
                    buildBand(
                        consumptions.details.map { BandItemDay(it.hourlyCost, false) },
                        consumptions.isReal,
                        roundToDay
                    )
                } else {
                    buildBand(
                        consumptions.details.map { BandItemDay(it.hourlyKwh, it.hourlyKwhDiscounted) },
                        consumptions.isReal,
                        roundToDay
                    )
                }
            } else if (consumptions is Consumption2GDetails.ConsumptionDailyDetails2G.PunHour) {
                // PunHour daily follows the same cost-or-kWh rule as PunDay daily.
                if (showCosts) {
                    buildBand(
                        consumptions.details.map { BandItemDay(it.hourlyCost, false) },
                        consumptions.isReal,
                        roundToDay
                    )
                } else {
                    buildBand(
                        consumptions.details.map { BandItemDay(it.hourlyKwh, it.hourlyKwhDiscounted) },
                        consumptions.isReal,
                        roundToDay
                    )
                }
            } else if (consumptions is Consumption2GDetails.ConsumptionIntervalDetails2G.PunHour) {
                // Interval PunHour passes no special-day flag on either path, so none of its days
                // are discounted.
                if (showCosts) {
                    val data = consumptions.details.map {
                        BandItemInterval(it.date, it.isReal, it.dailyCost)
                    }
                    buildBand(data, startDate!!, endDate!!)
                } else {
                    val data = consumptions.details.map {
                        BandItemInterval(it.date, it.isReal, it.dailyKwhTotal)
                    }
                    buildBand(data, startDate!!, endDate!!)
                }
            } else if (consumptions is Consumption2GDetails.ConsumptionDailyDetails2G.PunBand) {
                // Unlike the interval PunBand, the daily PunBand is handled whether showCosts is
                // true or false.
                if (showCosts) {
                    buildBand(
                        consumptions.details.map {
                            BandItemDay(it.hourlyCost, false)
                        },
                        consumptions.isReal,
                        roundToDay
                    )
                } else {
                    buildBand(
                        consumptions.details.map {
                            BandItemDay(it.hourlyKwh, it.hourlyKwhDiscounted)
                        },
                        consumptions.isReal,
                        roundToDay
                    )
                }
            } else if (consumptions is Consumption2GDetails.ConsumptionDailyDetails2G.PunIndex) {
                // PunIndex builds its list inline rather than through a builder. Each entry
                // carries the hourly index value as usage, and it ignores showCosts.
                val band = mutableListOf<SupplyConsumptions2G.Consumption2G.Consumption2GBD.MonoBand>()
                val data = consumptions.details
                val readType = if (consumptions.isReal) SupplyConsumptionReadType.REAL else SupplyConsumptionReadType.ESTIMATED
                val cutoff = LocalDate.now().minusDays(2)
                // Every entry, padding included, gets the same notAvailable value, decided by
                // startDate alone. For example, with today = 10 March and startDate = 5 March, all
                // entries are notAvailable. Any startDate of 8 March or later makes them all
                // available.
                data.forEach { item ->
                    band.add(
                        SupplyConsumptions2G.Consumption2G.Consumption2GBD.MonoBand(
                            readType = readType,
                            usage = item.hourlyPunIndex,
                            discounted = false,
                            notAvailable = startDate!!.isBefore(cutoff),
                        )
                    )
                }
                // Padding to 23 entries happens whatever roundToDay is. It evaluates startDate!!
                // even when details is empty, so a null startDate throws here.
                while (band.size < 23) {
                    band.add(
                        SupplyConsumptions2G.Consumption2G.Consumption2GBD.MonoBand(
                            readType = readType,
                            usage = 0.0,
                            discounted = false,
                            notAvailable = startDate!!.isBefore(cutoff),
                        )
                    )
                }
                // The padded list is returned as is. Readings beyond 23 are kept, not trimmed.
                band
            } else emptyList()
        }
    }
}
