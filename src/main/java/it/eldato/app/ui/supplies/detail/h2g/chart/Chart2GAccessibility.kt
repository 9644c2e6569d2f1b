/*
 * Builds the spoken accessibility text for the consumption chart, as one comma-joined string with
 * one entry per hour or per day. buildContentDescriptionFrom is the only public entry point: it
 * picks a private builder from the runtime subtype of the details and passes along the
 * DateSelection and ConsumptionUnit where that builder needs them. Daily builders walk
 * data.details in its stored order and open each entry with buildConsumptionDailyDetails2GTitle.
 * Interval builders first rebuild a day-by-day list over the selected range, then drop entries
 * whose dayNotArrived is set. Each entry is made of resource strings, numbers with a comma as the
 * decimal separator and a "Kwh" or "€" suffix.
 */
package it.eldato.app.ui.supplies.detail.h2g.chart

import android.content.res.Resources
import com.ey.utils.strings.capitalizeOnlyFirstWord
import it.eldato.app.R
import it.eldato.app.entity.common.consumption.ConsumptionUnit
import it.eldato.app.entity.consumptionsh2g.Consumption2GDetails
import it.eldato.app.entity.consumptionsh2g.daily.DailyConsumptionDetail
import it.eldato.app.entity.consumptionsh2g.interval.IntervalConsumptionData2G
import it.eldato.app.uikit.components.calendar.utils.DateSelection
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Holds no instance state. All behaviour is in the companion object, so callers use
 * Chart2GAccessibility.buildContentDescriptionFrom without creating an instance.
 */
class Chart2GAccessibility {
    companion object {
        /**
         * Fixed to Locale.ITALIAN whatever the device locale is. It prints the abbreviated
         * weekday, the day number without padding, the full month name and the four-digit year.
         * DateTimeFormatter is immutable, so every builder shares this one instance.
         */
        private val dateFormatter =
            DateTimeFormatter.ofPattern(
                "E d MMMM yyyy",
                Locale.ITALIAN,
            )

        /**
         * Returns the text for whichever detail subtype sits in chartData.first. The DateSelection
         * in chartData.second is read only by the interval builders. consumptionUnit is passed
         * only to the PunDay, PunHour and PunBand builders, which have separate electricity and
         * euro wording. Any other builder ignores the unit and always reports kWh.
         */
        fun buildContentDescriptionFrom(res: Resources, chartData: Pair<Consumption2GDetails, DateSelection>?, consumptionUnit: ConsumptionUnit?): String {
            // A missing pair yields an empty description rather than an exception, so callers can
            // bind the result directly while data is still loading.
            if (chartData == null) return ""
            // The daily and interval families have subtypes with the same names, so each branch
            // names its full nested type. Any subtype not listed, including any added later, falls
            // through to else and produces an empty string. A new subtype therefore needs its own
            // branch here before it is described.
            return when (val data = chartData.first) {
                is Consumption2GDetails.ConsumptionDailyDetails2G.BandDiscount -> buildConsumptionDailyDetails2GBandDiscount(res, data)
                is Consumption2GDetails.ConsumptionDailyDetails2G.PunDay -> buildConsumptionDailyDetails2GPunDay(res, data, consumptionUnit)
                is Consumption2GDetails.ConsumptionDailyDetails2G.SpecialDay -> buildConsumptionDailyDetails2GSpecialDay(res, data)
                is Consumption2GDetails.ConsumptionDailyDetails2G.PunHour -> buildConsumptionDailyDetails2GPunHour(res, data, consumptionUnit)
                is Consumption2GDetails.ConsumptionDailyDetails2G.FixVar -> buildConsumptionDailyDetails2GFixVar(res, data)
                is Consumption2GDetails.ConsumptionDailyDetails2G.Flat -> buildConsumptionDailyDetails2GFlat(res, data)
                is Consumption2GDetails.ConsumptionDailyDetails2G.PunBand -> buildConsumptionDailyDetails2GPunBand(res, data, consumptionUnit)

                is Consumption2GDetails.ConsumptionIntervalDetails2G.SpecialDay -> buildConsumptionIntervalDetails2GSpecialDay(res, data, chartData.second)
                is Consumption2GDetails.ConsumptionIntervalDetails2G.PunHour -> buildConsumptionIntervalDetails2GPunHour(res, data, chartData.second, consumptionUnit)
                is Consumption2GDetails.ConsumptionIntervalDetails2G.FixVar -> buildConsumptionIntervalDetails2GFixVar(res, data, chartData.second)
                is Consumption2GDetails.ConsumptionIntervalDetails2G.Flat -> buildConsumptionIntervalDetails2GFlat(res, data, chartData.second)
                is Consumption2GDetails.ConsumptionIntervalDetails2G.BandDiscount -> buildConsumptionIntervalDetails2GBandDiscount(res, data, chartData.second)
                is Consumption2GDetails.ConsumptionIntervalDetails2G.PunBand -> buildConsumptionIntervalDetails2GPunBand(res, data, chartData.second, consumptionUnit)
                is Consumption2GDetails.ConsumptionIntervalDetails2G.PunDay -> buildConsumptionIntervalDetails2GPunDay(res, data, chartData.second, consumptionUnit)
                else -> ""
            }
        }

        // region Daily Details Builders
        private fun buildConsumptionDailyDetails2GBandDiscount(res: Resources, data: Consumption2GDetails.ConsumptionDailyDetails2G.BandDiscount): String =
            data.details.joinToString(",") { detail ->
                val headlineString = buildConsumptionDailyDetails2GTitle(res, detail, data.date)
                // Looked up again for every detail even though it never changes between entries.
                // Moving it out of the lambda would not change the output.
                val typeString = res.getString(R.string.hera_2g_chart_bottom_sheet_consumption_type)
                // The real or estimated label is chosen once per day from data.isReal, so every
                // hourly entry of the same day carries the same wording.
                val realString =
                    res.getString(
                        if (data.isReal) {
                            R.string.hera_2g_chart_bottom_sheet_real_consumption
                        } else {
                            R.string.hera_2g_chart_bottom_sheet_estimated_consumption
                        },
                    )
                // The label depends on two flags: the day-level isReal and the hour-level
                // hourlyKwhDiscounted. The four combinations map to the four real/estimated ×
                // discounted/not_discounted strings. The kWh value is then printed with three
                // decimals and "." replaced by ",", so 2.5 becomes "2,500". In a locale that
                // already prints a comma, the replace changes nothing.
                val bdString =
                    when {
                        // The branches are checked in order and together cover every pair of
                        // booleans, so else can only be the estimated, not-discounted case.
                        data.isReal && detail.hourlyKwhDiscounted -> res.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_discounted)
                        data.isReal && !detail.hourlyKwhDiscounted -> res.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_not_discounted)
                        !data.isReal && detail.hourlyKwhDiscounted -> res.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_discounted)
                        else -> res.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_not_discounted)
                    }.let { s ->
                        val kwhString = "%.3f".format(detail.hourlyKwh).replace(".", ",")
                        "$s $kwhString Kwh"
                    }
                "$headlineString $typeString $realString $bdString"
            }

        /**
         * Gives one entry per hourly detail, in data.details order. With a null consumptionUnit,
         * or any unit other than ELECTRICITY or EURO, each entry is an empty string, so the joined
         * result is only the separating commas. An empty details list yields "".
         */
        private fun buildConsumptionDailyDetails2GPunDay(res: Resources, data: Consumption2GDetails.ConsumptionDailyDetails2G.PunDay, consumptionUnit: ConsumptionUnit?): String =
            data.details.joinToString(",") { detail ->
                when (consumptionUnit) {
                    // The electricity wording combines the real or estimated label with a label
                    // chosen from both the hour's discount flag and the day-level isBonus.
                    ConsumptionUnit.ELECTRICITY -> {
                        val headlineString = buildConsumptionDailyDetails2GTitle(res, detail, data.date)
                        val typeString = res.getString(R.string.hera_2g_chart_bottom_sheet_consumption_type)
                        val realString =
                            res.getString(
                                if (data.isReal) {
                                    R.string.hera_2g_chart_bottom_sheet_real_consumption
                                } else {
                                    R.string.hera_2g_chart_bottom_sheet_estimated_consumption
                                },
                            )
                        // isBonus is compared with == true and == false, so a null isBonus matches
                        // none of the eight branches. The label is then empty and the entry reads
                        // only " <kWh> Kwh" after the type and real strings. When isBonus is true,
                        // the discounted/not_discounted strings are used. When it is false, the
                        // contribution/not_contribution strings are used.
                        val pngString =
                            when {
                                // Only these eight branches apply; each fixes one value of isReal,
                                // hourlyKwhDiscounted and isBonus.
                                data.isReal && detail.hourlyKwhDiscounted && data.isBonus == true -> res.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_discounted)
                                data.isReal && detail.hourlyKwhDiscounted && data.isBonus == false -> res.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_contribution)
                                data.isReal && !detail.hourlyKwhDiscounted && data.isBonus == true -> res.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_not_discounted)
                                data.isReal && !detail.hourlyKwhDiscounted && data.isBonus == false -> res.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_not_contribution)
                                !data.isReal && detail.hourlyKwhDiscounted && data.isBonus == true -> res.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_discounted)
                                !data.isReal && detail.hourlyKwhDiscounted && data.isBonus == false -> res.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_contribution)
                                !data.isReal && !detail.hourlyKwhDiscounted && data.isBonus == true -> res.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_not_discounted)
                                !data.isReal && !detail.hourlyKwhDiscounted && data.isBonus == false -> res.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_not_contribution)
                                else -> ""
                            }.let { s ->
                                val kwhString = "%.3f".format(detail.hourlyKwh).replace(".", ",")
                                "$s $kwhString Kwh"
                            }
                        "$headlineString $typeString $realString $pngString"
                    }
                    // The cost wording ignores both the discount flag and isBonus. It only swaps
                    // the type string for the costs one and reports hourlyCost.
                    ConsumptionUnit.EURO -> {
                        val headlineString = buildConsumptionDailyDetails2GTitle(res, detail, data.date)
                        val typeString = res.getString(R.string.hera_2g_chart_bottom_sheet_costs_type)
                        val realString =
                            res.getString(
                                if (data.isReal) {
                                    R.string.hera_2g_chart_bottom_sheet_real_consumption
                                } else {
                                    R.string.hera_2g_chart_bottom_sheet_estimated_consumption
                                },
                            )
                        // The two cost labels are placed in fixed order between the real or
                        // estimated label and the amount: costs, then costs_total.
                        val costString = res.getString(R.string.hera_2g_chart_bottom_sheet_costs)
                        val totalString = res.getString(R.string.hera_2g_chart_bottom_sheet_costs_total)
                        // Two decimals for money, with the same dot-to-comma swap as the kWh
                        // values, so 0.5 is read as "0,50 €".
                        val amountString =
                            "%.2f"
                                .format(detail.hourlyCost)
                                .replace(".", ",")
                        "$headlineString $typeString $realString $costString $totalString $amountString €"
                    }
                    else -> ""
                }
            }

        /**
         * Uses the same structure and the same four-way label table as the band-discount daily
         * builder. It has no unit switch, so it always reports kWh.
         */
        private fun buildConsumptionDailyDetails2GSpecialDay(res: Resources, data: Consumption2GDetails.ConsumptionDailyDetails2G.SpecialDay): String =
            data.details.joinToString(",") { detail ->
                val headlineString = buildConsumptionDailyDetails2GTitle(res, detail, data.date)
                val typeString = res.getString(R.string.hera_2g_chart_bottom_sheet_consumption_type)
                val realString =
                    res.getString(
                        if (data.isReal) {
                            R.string.hera_2g_chart_bottom_sheet_real_consumption
                        } else {
                            R.string.hera_2g_chart_bottom_sheet_estimated_consumption
                        },
                    )
                // The label depends on data.isReal and the hour's hourlyKwhDiscounted. A
                // discounted hour gets the discounted string and any other hour gets
                // not_discounted, in the real or estimated form.
                val ggString =
                    when {
                        data.isReal && detail.hourlyKwhDiscounted -> res.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_discounted)
                        data.isReal && !detail.hourlyKwhDiscounted -> res.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_not_discounted)
                        !data.isReal && detail.hourlyKwhDiscounted -> res.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_discounted)
                        else -> res.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_not_discounted)
                    }.let { s ->
                        val kwhString = "%.3f".format(detail.hourlyKwh).replace(".", ",")
                        "$s $kwhString Kwh"
                    }
                "$headlineString $typeString $realString $ggString"
            }

        /**
         * Has the same electricity/euro split and the same empty-entry behaviour for an unhandled
         * unit as the PunDay daily builder. Here, though, isBonus plays no part in the label.
         */
        private fun buildConsumptionDailyDetails2GPunHour(res: Resources, data: Consumption2GDetails.ConsumptionDailyDetails2G.PunHour, consumptionUnit: ConsumptionUnit?): String =
            data.details.joinToString(",") { detail ->
                when (consumptionUnit) {
                    ConsumptionUnit.ELECTRICITY -> {
                        val headlineString = buildConsumptionDailyDetails2GTitle(res, detail, data.date)
                        val typeString = res.getString(R.string.hera_2g_chart_bottom_sheet_consumption_type)
                        val realString =
                            res.getString(
                                if (data.isReal) {
                                    R.string.hera_2g_chart_bottom_sheet_real_consumption
                                } else {
                                    R.string.hera_2g_chart_bottom_sheet_estimated_consumption
                                },
                            )
                        // A discounted hour uses the discounted string. Any other hour uses the
                        // _bs variant instead of not_discounted, in its real or estimated form.
                        // The four branches cover every combination, so no label comes out empty.
                        val pngString =
                            when {
                                data.isReal && detail.hourlyKwhDiscounted -> res.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_discounted)
                                data.isReal && !detail.hourlyKwhDiscounted -> res.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_bs)
                                !data.isReal && detail.hourlyKwhDiscounted -> res.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_discounted)
                                else -> res.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_bs)
                            }.let { s ->
                                val kwhString = "%.3f".format(detail.hourlyKwh).replace(".", ",")
                                "$s $kwhString Kwh"
                            }
                        "$headlineString $typeString $realString $pngString"
                    }
                    // Identical in shape to the PunDay euro branch: costs type, real or estimated
                    // label, the two cost labels and hourlyCost with two decimals.
                    ConsumptionUnit.EURO -> {
                        val headlineString = buildConsumptionDailyDetails2GTitle(res, detail, data.date)
                        val typeString = res.getString(R.string.hera_2g_chart_bottom_sheet_costs_type)
                        val realString =
                            res.getString(
                                if (data.isReal) {
                                    R.string.hera_2g_chart_bottom_sheet_real_consumption
                                } else {
                                    R.string.hera_2g_chart_bottom_sheet_estimated_consumption
                                },
                            )
                        val costString = res.getString(R.string.hera_2g_chart_bottom_sheet_costs)
                        val totalString = res.getString(R.string.hera_2g_chart_bottom_sheet_costs_total)
                        val amountString =
                            "%.2f"
                                .format(detail.hourlyCost)
                                .replace(".", ",")
                        "$headlineString $typeString $realString $costString $totalString $amountString €"
                    }
                    else -> ""
                }
            }

        /**
         * Always reports kWh. It uses the same discounted/_bs label table as the electricity
         * branch of the PunHour daily builder.
         */
        private fun buildConsumptionDailyDetails2GFixVar(res: Resources, data: Consumption2GDetails.ConsumptionDailyDetails2G.FixVar): String =
            data.details.joinToString(",") { detail ->
                val headlineString = buildConsumptionDailyDetails2GTitle(res, detail, data.date)
                val typeString = res.getString(R.string.hera_2g_chart_bottom_sheet_consumption_type)
                val realString =
                    res.getString(
                        if (data.isReal) {
                            R.string.hera_2g_chart_bottom_sheet_real_consumption
                        } else {
                            R.string.hera_2g_chart_bottom_sheet_estimated_consumption
                        },
                    )
                // The choice is between discounted and _bs strings, driven by data.isReal and the
                // hour's hourlyKwhDiscounted. The four cases leave no gap.
                val fixVarString =
                    when {
                        data.isReal && detail.hourlyKwhDiscounted -> res.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_discounted)
                        data.isReal && !detail.hourlyKwhDiscounted -> res.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_bs)
                        !data.isReal && detail.hourlyKwhDiscounted -> res.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_discounted)
                        else -> res.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_bs)
                    }.let { s ->
                        val kwhString = "%.3f".format(detail.hourlyKwh).replace(".", ",")
                        "$s $kwhString Kwh"
                    }
                "$headlineString $typeString $realString $fixVarString"
            }

        /**
         * Has the same label table and kWh-only output as the FixVar daily builder, and differs
         * from it only in the detail subtype it accepts.
         */
        private fun buildConsumptionDailyDetails2GFlat(res: Resources, data: Consumption2GDetails.ConsumptionDailyDetails2G.Flat): String =
            data.details.joinToString(",") { detail ->
                val headlineString = buildConsumptionDailyDetails2GTitle(res, detail, data.date)
                val typeString = res.getString(R.string.hera_2g_chart_bottom_sheet_consumption_type)
                val realString =
                    res.getString(
                        if (data.isReal) {
                            R.string.hera_2g_chart_bottom_sheet_real_consumption
                        } else {
                            R.string.hera_2g_chart_bottom_sheet_estimated_consumption
                        },
                    )
                // The discounted string applies only when hourlyKwhDiscounted is set. Otherwise
                // the _bs variant is read, in its real or estimated form.
                val flatString =
                    when {
                        data.isReal && detail.hourlyKwhDiscounted -> res.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_discounted)
                        data.isReal && !detail.hourlyKwhDiscounted -> res.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_bs)
                        !data.isReal && detail.hourlyKwhDiscounted -> res.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_discounted)
                        else -> res.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_bs)
                    }.let { s ->
                        val kwhString = "%.3f".format(detail.hourlyKwh).replace(".", ",")
                        "$s $kwhString Kwh"
                    }
                "$headlineString $typeString $realString $flatString"
            }

        /**
         * Mirrors the PunDay daily builder: kWh entries with an eight-way label under ELECTRICITY,
         * cost entries under EURO, and empty entries for any other or null unit.
         */
        private fun buildConsumptionDailyDetails2GPunBand(res: Resources, data: Consumption2GDetails.ConsumptionDailyDetails2G.PunBand, consumptionUnit: ConsumptionUnit?): String =
            data.details.joinToString(",") { detail ->
                when (consumptionUnit) {
                    ConsumptionUnit.ELECTRICITY -> {
                        val headlineString = buildConsumptionDailyDetails2GTitle(res, detail, data.date)
                        val typeString = res.getString(R.string.hera_2g_chart_bottom_sheet_consumption_type)
                        val realString =
                            res.getString(
                                if (data.isReal) {
                                    R.string.hera_2g_chart_bottom_sheet_real_consumption
                                } else {
                                    R.string.hera_2g_chart_bottom_sheet_estimated_consumption
                                },
                            )
                        // Selects by isReal, hourlyKwhDiscounted and isBonus, each compared
                        // against true and false. A null isBonus therefore leaves the label empty
                        // while the kWh figure is still appended.
                        val pnbString =
                            when {
                                data.isReal && detail.hourlyKwhDiscounted && data.isBonus == true -> res.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_discounted)
                                data.isReal && detail.hourlyKwhDiscounted && data.isBonus == false -> res.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_contribution)
                                data.isReal && !detail.hourlyKwhDiscounted && data.isBonus == true -> res.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_not_discounted)
                                data.isReal && !detail.hourlyKwhDiscounted && data.isBonus == false -> res.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_not_contribution)
                                !data.isReal && detail.hourlyKwhDiscounted && data.isBonus == true -> res.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_discounted)
                                !data.isReal && detail.hourlyKwhDiscounted && data.isBonus == false -> res.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_contribution)
                                !data.isReal && !detail.hourlyKwhDiscounted && data.isBonus == true -> res.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_not_discounted)
                                !data.isReal && !detail.hourlyKwhDiscounted && data.isBonus == false -> res.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_not_contribution)
                                else -> ""
                            }.let { s ->
                                val kwhString = "%.3f".format(detail.hourlyKwh).replace(".", ",")
                                "$s $kwhString Kwh"
                            }
                        "$headlineString $typeString $realString $pnbString"
                    }
                    // The cost entry never looks at the discount or bonus flags; it only reports
                    // hourlyCost with two decimals.
                    ConsumptionUnit.EURO -> {
                        val headlineString = buildConsumptionDailyDetails2GTitle(res, detail, data.date)
                        val typeString = res.getString(R.string.hera_2g_chart_bottom_sheet_costs_type)
                        val realString =
                            res.getString(
                                if (data.isReal) {
                                    R.string.hera_2g_chart_bottom_sheet_real_consumption
                                } else {
                                    R.string.hera_2g_chart_bottom_sheet_estimated_consumption
                                },
                            )
                        val costString = res.getString(R.string.hera_2g_chart_bottom_sheet_costs)
                        val totalString = res.getString(R.string.hera_2g_chart_bottom_sheet_costs_total)
                        val amountString =
                            "%.2f"
                                .format(detail.hourlyCost)
                                .replace(".", ",")
                        "$headlineString $typeString $realString $costString $totalString $amountString €"
                    }
                    else -> ""
                }
            }

        /**
         * Produces the heading of an hourly entry from one resource string with three arguments:
         * the capitalised day, the start hour and the following hour. Every daily builder calls
         * it, so changing the hour-range wording here changes them all.
         */
        private fun buildConsumptionDailyDetails2GTitle(
            res: Resources,
            detail: DailyConsumptionDetail,
            date: LocalDate,
        ): String {
            // detail.hour is passed to LocalTime.of, which throws DateTimeException for values
            // outside 0..23. A bad hour therefore fails the whole description instead of being
            // skipped.
            val hour = detail.hour
            // The modulo wraps the last slot, so hour 23 gives an end of 0 and the range reads
            // 23:00 to 00:00 instead of failing on LocalTime.of(24, 0).
            val nextHour = (hour + 1) % 24
            // The two LocalTime values are handed to the format string as objects, so how they
            // appear depends on the placeholders in the resource. The date is formatted with the
            // shared Italian formatter and then passed through capitalizeOnlyFirstWord.
            return res.getString(
                R.string.hera_2g_chart_bottom_sheet_date_with_hour,
                date.format(dateFormatter).capitalizeOnlyFirstWord(),
                LocalTime.of(hour, 0),
                LocalTime.of(nextHour, 0),
            )
        }
        // endregion

        // region Interval Details Builders
        private fun buildConsumptionIntervalDetails2GSpecialDay(res: Resources, data: Consumption2GDetails.ConsumptionIntervalDetails2G.SpecialDay, dateSelection: DateSelection): String {
            // Collects one entry per calendar day of the selection, so the spoken list follows the
            // calendar rather than the order or gaps of data.details.
            val allDates = mutableListOf<IntervalConsumptionData2G.IntervalConsumptionGG>()
            // The walk runs from startDate to endDate inclusive. A three-day selection gives three
            // entries before filtering.
            var current = dateSelection.startDate
            val end = dateSelection.endDate
            // With no endDate the list stays empty, and the method returns "" however many details
            // the data holds.
            if (end != null) {
                // This condition is the same as "not after end". If startDate is later than
                // endDate, the body never runs and the result is empty.
                while (current.isBefore(end) || current.isEqual(end)) {
                    // Each date triggers a linear search, so the cost grows with days × details.
                    // When several details share a date, only the first is used. Details outside
                    // the range are never read.
                    val detail = data.details.firstOrNull { it.date == current }
                    if (detail != null) {
                        allDates.add(detail)
                    } else {
                        // Days missing from the data still get an entry, built from current with
                        // zero amounts and the flag values passed here. Whether such a day is
                        // later spoken depends on its dayNotArrived value in the filter below.
                        allDates.add(IntervalConsumptionData2G.IntervalConsumptionGG(current, 0.0, false, 0.0, 0.0, false, true))
                    }
                    // Advancing one day at a time guarantees the loop reaches a date after end and
                    // stops.
                    current = current.plusDays(1)
                }
            }
            // Days marked dayNotArrived are left out completely, leaving no empty slot between
            // commas. Each remaining day is headed by its formatted date, without the hour range
            // used in the daily builders.
            return allDates.filter { !it.dayNotArrived }.joinToString(",") { detail ->
                val dateString = detail.date.format(dateFormatter).capitalizeOnlyFirstWord()
                val typeString = res.getString(R.string.hera_2g_chart_bottom_sheet_consumption_type)
                val realString =
                    res.getString(
                        if (detail.isReal) {
                            R.string.hera_2g_chart_bottom_sheet_real_consumption
                        } else {
                            R.string.hera_2g_chart_bottom_sheet_estimated_consumption
                        },
                    )
                // At this level the label depends on the day's own isReal and isSpecialDay, not on
                // hourly discount flags. The amount spoken is dailyKwhTotal with three decimals.
                val ggString =
                    when {
                        // The four branches cover every pair of the two flags, so each day gets
                        // one of the four real/estimated × discounted/not_discounted strings.
                        detail.isReal && detail.isSpecialDay -> res.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_discounted)
                        detail.isReal && !detail.isSpecialDay -> res.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_not_discounted)
                        !detail.isReal && detail.isSpecialDay -> res.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_discounted)
                        else -> res.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_not_discounted)
                    }.let { s ->
                        val kwhString = "%.3f".format(detail.dailyKwhTotal).replace(".", ",")
                        "$s $kwhString Kwh"
                    }
                "$dateString $typeString $realString $ggString"
            }
        }

        /**
         * Fills the selected range day by day, exactly as the other interval builders do, then
         * speaks kWh or cost depending on consumptionUnit. Under any other or null unit, each kept
         * day becomes an empty string between commas.
         */
        private fun buildConsumptionIntervalDetails2GPunHour(res: Resources, data: Consumption2GDetails.ConsumptionIntervalDetails2G.PunHour, dateSelection: DateSelection, consumptionUnit: ConsumptionUnit?): String {
            val allDates = mutableListOf<IntervalConsumptionData2G.IntervalConsumptionPUN>()
            var current = dateSelection.startDate
            val end = dateSelection.endDate
            if (end != null) {
                while (current.isBefore(end) || current.isEqual(end)) {
                    val detail = data.details.firstOrNull { it.date == current }
                    if (detail != null) {
                        allDates.add(detail)
                    } else {
                        // The gap-filling placeholder for this subtype takes fewer values than the
                        // others. It is still built from current so that the filter and the date
                        // heading can read it.
                        allDates.add(IntervalConsumptionData2G.IntervalConsumptionPUN(current, 0.0, false, 0.0, true))
                    }
                    current = current.plusDays(1)
                }
            }
            // Filtering happens before the unit switch, so days not yet arrived are dropped under
            // every unit.
            return allDates.filter { !it.dayNotArrived }.joinToString(",") { detail ->
                when (consumptionUnit) {
                    // The electricity text for a day has no discount distinction: the label
                    // depends only on isReal.
                    ConsumptionUnit.ELECTRICITY -> {
                        val dateString = detail.date.format(dateFormatter).capitalizeOnlyFirstWord()
                        val typeString = res.getString(R.string.hera_2g_chart_bottom_sheet_consumption_type)
                        val realString =
                            res.getString(
                                if (detail.isReal) {
                                    R.string.hera_2g_chart_bottom_sheet_real_consumption
                                } else {
                                    R.string.hera_2g_chart_bottom_sheet_estimated_consumption
                                },
                            )
                        // Always uses a _bs string, real or estimated, followed by dailyKwhTotal
                        // with three decimals.
                        val punString =
                            when {
                                detail.isReal -> res.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_bs)
                                else -> res.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_bs)
                            }.let { s ->
                                val kwhString = "%.3f".format(detail.dailyKwhTotal).replace(".", ",")
                                "$s $kwhString Kwh"
                            }
                        "$dateString $typeString $realString $punString"
                    }
                    // The euro text reports dailyCost with two decimals after the same costs and
                    // costs_total labels used in the daily cost entries.
                    ConsumptionUnit.EURO -> {
                        val dateString = detail.date.format(dateFormatter).capitalizeOnlyFirstWord()
                        val typeString = res.getString(R.string.hera_2g_chart_bottom_sheet_costs_type)
                        val realString =
                            res.getString(
                                if (detail.isReal) {
                                    R.string.hera_2g_chart_bottom_sheet_real_consumption
                                } else {
                                    R.string.hera_2g_chart_bottom_sheet_estimated_consumption
                                },
                            )
                        val costString = res.getString(R.string.hera_2g_chart_bottom_sheet_costs)
                        val totalString = res.getString(R.string.hera_2g_chart_bottom_sheet_costs_total)
                        // Uses the same two-decimal formatting and comma swap as the other cost
                        // amounts, so 12.3 is read as "12,30 €".
                        val amountString =
                            "%.2f"
                                .format(detail.dailyCost)
                                .replace(".", ",")
                        "$dateString $typeString $realString $costString $totalString $amountString €"
                    }
                    else -> ""
                }
            }
        }

        /**
         * Has no unit switch: each kept day is described in kWh using the _bs strings, and the
         * range walk is the same as in the other interval builders.
         */
        private fun buildConsumptionIntervalDetails2GFixVar(res: Resources, data: Consumption2GDetails.ConsumptionIntervalDetails2G.FixVar, dateSelection: DateSelection): String {
            val allDates = mutableListOf<IntervalConsumptionData2G.IntervalConsumptionFixVar>()
            var current = dateSelection.startDate
            val end = dateSelection.endDate
            if (end != null) {
                while (current.isBefore(end) || current.isEqual(end)) {
                    val detail = data.details.firstOrNull { it.date == current }
                    if (detail != null) {
                        allDates.add(detail)
                    } else {
                        // Days without data get a placeholder built from current and the values
                        // passed here, so that every day of the range is visited before filtering.
                        allDates.add(IntervalConsumptionData2G.IntervalConsumptionFixVar(current, 0.0, false, true))
                    }
                    current = current.plusDays(1)
                }
            }
            // Only days whose dayNotArrived is false reach the text. Each gives the date heading,
            // the type and real strings and one kWh figure.
            return allDates.filter { !it.dayNotArrived }.joinToString(",") { detail ->
                val dateString = detail.date.format(dateFormatter).capitalizeOnlyFirstWord()
                val typeString = res.getString(R.string.hera_2g_chart_bottom_sheet_consumption_type)
                val realString =
                    res.getString(
                        if (detail.isReal) {
                            R.string.hera_2g_chart_bottom_sheet_real_consumption
                        } else {
                            R.string.hera_2g_chart_bottom_sheet_estimated_consumption
                        },
                    )
                // Chosen from isReal alone. The amount is dailyKwhTotal printed with three
                // decimals and a comma.
                val fixVarString =
                    when {
                        detail.isReal -> res.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_bs)
                        else -> res.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_bs)
                    }.let { s ->
                        val kwhString = "%.3f".format(detail.dailyKwhTotal).replace(".", ",")
                        "$s $kwhString Kwh"
                    }
                "$dateString $typeString $realString $fixVarString"
            }
        }

        /**
         * Produces the same shape of output as the FixVar interval builder; only the detail
         * subtype and its placeholder constructor differ.
         */
        private fun buildConsumptionIntervalDetails2GFlat(res: Resources, data: Consumption2GDetails.ConsumptionIntervalDetails2G.Flat, dateSelection: DateSelection): String {
            val allDates = mutableListOf<IntervalConsumptionData2G.IntervalConsumptionFlat>()
            var current = dateSelection.startDate
            val end = dateSelection.endDate
            if (end != null) {
                while (current.isBefore(end) || current.isEqual(end)) {
                    val detail = data.details.firstOrNull { it.date == current }
                    if (detail != null) {
                        allDates.add(detail)
                    } else {
                        // Placeholder for a missing day, built from current and the values passed
                        // here. It keeps the walk covering the full selection.
                        allDates.add(IntervalConsumptionData2G.IntervalConsumptionFlat(current, 0.0, false, 0.0, 0.0, true))
                    }
                    current = current.plusDays(1)
                }
            }
            // Filters out dayNotArrived days before joining, so a range that ends in the future is
            // described only up to the last arrived day.
            return allDates.filter { !it.dayNotArrived }.joinToString(",") { detail ->
                val dateString = detail.date.format(dateFormatter).capitalizeOnlyFirstWord()
                val typeString = res.getString(R.string.hera_2g_chart_bottom_sheet_consumption_type)
                val realString =
                    res.getString(
                        if (detail.isReal) {
                            R.string.hera_2g_chart_bottom_sheet_real_consumption
                        } else {
                            R.string.hera_2g_chart_bottom_sheet_estimated_consumption
                        },
                    )
                // Selected by isReal only and followed by dailyKwhTotal, so a flat day never uses
                // the discounted wording.
                val flatString =
                    when {
                        detail.isReal -> res.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_bs)
                        else -> res.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_bs)
                    }.let { s ->
                        val kwhString = "%.3f".format(detail.dailyKwhTotal).replace(".", ",")
                        "$s $kwhString Kwh"
                    }
                "$dateString $typeString $realString $flatString"
            }
        }

        /**
         * Unlike the other kWh builders, each day here speaks three figures: total, net and
         * discount. The range walk and the dayNotArrived filter are the same as in the other
         * interval builders.
         */
        private fun buildConsumptionIntervalDetails2GBandDiscount(res: Resources, data: Consumption2GDetails.ConsumptionIntervalDetails2G.BandDiscount, dateSelection: DateSelection): String {
            val allDates = mutableListOf<IntervalConsumptionData2G.IntervalConsumptionBD>()
            var current = dateSelection.startDate
            val end = dateSelection.endDate
            if (end != null) {
                while (current.isBefore(end) || current.isEqual(end)) {
                    val detail = data.details.firstOrNull { it.date == current }
                    if (detail != null) {
                        allDates.add(detail)
                    } else {
                        // Missing days get a placeholder built from current with zero amounts. If
                        // the filter keeps it, all three of its figures read as "0,000".
                        allDates.add(IntervalConsumptionData2G.IntervalConsumptionBD(current, 0.0, false, 0.0, 0.0, true))
                    }
                    current = current.plusDays(1)
                }
            }
            // The three figures are always spoken, each with its own label and "Kwh", in the order
            // total, net, discount.
            return allDates.filter { !it.dayNotArrived }.joinToString(",") { detail ->
                val dateString = detail.date.format(dateFormatter).capitalizeOnlyFirstWord()
                val typeString = res.getString(R.string.hera_2g_chart_bottom_sheet_consumption_type)
                val realString =
                    res.getString(
                        if (detail.isReal) {
                            R.string.hera_2g_chart_bottom_sheet_real_consumption
                        } else {
                            R.string.hera_2g_chart_bottom_sheet_estimated_consumption
                        },
                    )
                // The total label is the same for real and estimated days; only the labels for the
                // net and discount parts change with isReal.
                val kwhTotalText = res.getString(R.string.hera_2g_chart_bottom_sheet_electricity_total)
                val kwhTotalString = "%.3f".format(detail.dailyKwhTotal).replace(".", ",")
                // The not_discounted string is paired with dailyKwhNet. Its real or estimated form
                // follows the day's isReal.
                val kwhScontatoText =
                    when {
                        detail.isReal -> res.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_not_discounted)
                        else -> res.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_not_discounted)
                    }
                // Formatted like every kWh value in this class: three decimals, then "." replaced
                // by ",".
                val kwhScontatoString = "%.3f".format(detail.dailyKwhNet).replace(".", ",")
                // The discounted string is paired with dailyKwhDiscount, chosen by isReal alone,
                // so every day has both a net and a discount part, even when the discount is zero.
                val kwhScontoText =
                    when {
                        detail.isReal -> res.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_discounted)
                        else -> res.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_discounted)
                    }
                // Printed with three decimals, so 0.0 reads "0,000" rather than being omitted.
                val kwhScontoString = "%.3f".format(detail.dailyKwhDiscount).replace(".", ",")
                "$dateString $typeString $realString $kwhTotalText $kwhTotalString Kwh $kwhScontatoText $kwhScontatoString Kwh $kwhScontoText $kwhScontoString Kwh"
            }
        }

        /**
         * Combines the three-figure layout of the band-discount interval builder with an
         * electricity/euro switch. In this subtype isBonus is tested directly as a Boolean rather
         * than compared with true or false.
         */
        private fun buildConsumptionIntervalDetails2GPunBand(res: Resources, data: Consumption2GDetails.ConsumptionIntervalDetails2G.PunBand, dateSelection: DateSelection, consumptionUnit: ConsumptionUnit?): String {
            val allDates = mutableListOf<IntervalConsumptionData2G.IntervalConsumptionPNB>()
            var current = dateSelection.startDate
            val end = dateSelection.endDate
            if (end != null) {
                while (current.isBefore(end) || current.isEqual(end)) {
                    val detail = data.details.firstOrNull { it.date == current }
                    if (detail != null) {
                        allDates.add(detail)
                    } else {
                        // The placeholder for a missing day is built from current with zero
                        // amounts and the flag passed last. It keeps the day sequence complete
                        // before filtering.
                        allDates.add(IntervalConsumptionData2G.IntervalConsumptionPNB(current, 0.0, false, 0.0, 0.0, 0.0, true))
                    }
                    current = current.plusDays(1)
                }
            }
            // Under a null or unhandled unit, each kept day contributes an empty string, so only
            // commas remain.
            return allDates.filter { !it.dayNotArrived }.joinToString(",") { detail ->
                when (consumptionUnit) {
                    ConsumptionUnit.ELECTRICITY -> {
                        val dateString = detail.date.format(dateFormatter).capitalizeOnlyFirstWord()
                        val typeString = res.getString(R.string.hera_2g_chart_bottom_sheet_consumption_type)
                        val realString =
                            res.getString(
                                if (detail.isReal) {
                                    R.string.hera_2g_chart_bottom_sheet_real_consumption
                                } else {
                                    R.string.hera_2g_chart_bottom_sheet_estimated_consumption
                                },
                            )
                        val kwhTotalText = res.getString(R.string.hera_2g_chart_bottom_sheet_electricity_total)
                        val kwhTotalString = "%.3f".format(detail.dailyKwhTotal).replace(".", ",")
                        // The label for dailyKwhNet is chosen first by isReal, then by the
                        // day-level isBonus. Bonus data uses not_discounted and any other data
                        // uses not_contribution.
                        val kwhScontatoText =
                            when {
                                detail.isReal -> {
                                    when {
                                        // data.isBonus is the same for every day, so across the
                                        // whole range all days use either the discount wording or
                                        // the contribution wording.
                                        data.isBonus -> res.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_not_discounted)
                                        else -> res.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_not_contribution)
                                    }
                                }
                                else -> {
                                    when {
                                        data.isBonus -> res.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_not_discounted)
                                        else -> res.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_not_contribution)
                                    }
                                }
                            }
                        // The net figure that follows its label, with three decimals and a comma.
                        val kwhScontatoString = "%.3f".format(detail.dailyKwhNet).replace(".", ",")
                        // Mirrors the net label: bonus data uses discounted and any other data
                        // uses contribution, in the real or estimated form.
                        val kwhScontoText =
                            when {
                                detail.isReal -> {
                                    when {
                                        data.isBonus -> res.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_discounted)
                                        else -> res.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_contribution)
                                    }
                                }
                                else -> {
                                    when {
                                        data.isBonus -> res.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_discounted)
                                        else -> res.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_contribution)
                                    }
                                }
                            }
                        // The discount figure comes last in the sentence, after the total and net
                        // parts.
                        val kwhScontoString = "%.3f".format(detail.dailyKwhDiscount).replace(".", ",")
                        "$dateString $typeString $realString $kwhTotalText $kwhTotalString Kwh $kwhScontatoText $kwhScontatoString Kwh $kwhScontoText $kwhScontoString Kwh"
                    }
                    // The euro form drops the three-figure layout and reads a single dailyCost
                    // amount, like the other interval cost branches.
                    ConsumptionUnit.EURO -> {
                        val dateString = detail.date.format(dateFormatter).capitalizeOnlyFirstWord()
                        val typeString = res.getString(R.string.hera_2g_chart_bottom_sheet_costs_type)
                        val realString =
                            res.getString(
                                if (detail.isReal) {
                                    R.string.hera_2g_chart_bottom_sheet_real_consumption
                                } else {
                                    R.string.hera_2g_chart_bottom_sheet_estimated_consumption
                                },
                            )
                        val costString = res.getString(R.string.hera_2g_chart_bottom_sheet_costs)
                        val totalString = res.getString(R.string.hera_2g_chart_bottom_sheet_costs_total)
                        val amountString =
                            "%.2f"
                                .format(detail.dailyCost)
                                .replace(".", ",")
                        "$dateString $typeString $realString $costString $totalString $amountString €"
                    }
                    else -> ""
                }
            }
        }

        /**
         * Walks the range like the other interval builders, then speaks kWh or cost by unit. The
         * electricity label depends on the day's isReal and isSpecialDay and on the day-level
         * isBonus.
         */
        private fun buildConsumptionIntervalDetails2GPunDay(res: Resources, data: Consumption2GDetails.ConsumptionIntervalDetails2G.PunDay, dateSelection: DateSelection, consumptionUnit: ConsumptionUnit?): String {
            val allDates = mutableListOf<IntervalConsumptionData2G.IntervalConsumptionPNG>()
            var current = dateSelection.startDate
            val end = dateSelection.endDate
            if (end != null) {
                while (current.isBefore(end) || current.isEqual(end)) {
                    val detail = data.details.firstOrNull { it.date == current }
                    if (detail != null) {
                        allDates.add(detail)
                    } else {
                        // Placeholder for a day absent from data.details, built from current with
                        // zeroes and the flags passed here. The filter below decides from its
                        // dayNotArrived value whether it is spoken.
                        allDates.add(IntervalConsumptionData2G.IntervalConsumptionPNG(current, 0.0, false, 0.0, 0.0, 0.0, false, true))
                    }
                    current = current.plusDays(1)
                }
            }
            // The dayNotArrived filter runs before the unit is considered, so the days kept are
            // the same under both units.
            return allDates.filter { !it.dayNotArrived }.joinToString(",") { detail ->
                when (consumptionUnit) {
                    ConsumptionUnit.ELECTRICITY -> {
                        val dateString = detail.date.format(dateFormatter).capitalizeOnlyFirstWord()
                        val typeString = res.getString(R.string.hera_2g_chart_bottom_sheet_consumption_type)
                        val realString =
                            res.getString(
                                if (detail.isReal) {
                                    R.string.hera_2g_chart_bottom_sheet_real_consumption
                                } else {
                                    R.string.hera_2g_chart_bottom_sheet_estimated_consumption
                                },
                            )
                        // isBonus is compared with true and false, so a null value matches no
                        // branch. The entry then keeps the type and real strings but has an empty
                        // label before its kWh figure.
                        val pngString =
                            when {
                                // A special day is described with the discounted or contribution
                                // string. Any other day gets the matching not_discounted or
                                // not_contribution string.
                                detail.isReal && detail.isSpecialDay && data.isBonus == true -> res.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_discounted)
                                detail.isReal && detail.isSpecialDay && data.isBonus == false -> res.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_contribution)
                                detail.isReal && !detail.isSpecialDay && data.isBonus == true -> res.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_not_discounted)
                                detail.isReal && !detail.isSpecialDay && data.isBonus == false -> res.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_not_contribution)
                                !detail.isReal && detail.isSpecialDay && data.isBonus == true -> res.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_discounted)
                                !detail.isReal && detail.isSpecialDay && data.isBonus == false -> res.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_contribution)
                                !detail.isReal && !detail.isSpecialDay && data.isBonus == true -> res.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_not_discounted)
                                // This is the last of the eight branches; the combinations are
                                // exhausted here, so else is reached only when isBonus is null.
                                !detail.isReal && !detail.isSpecialDay && data.isBonus == false -> res.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_not_contribution)
                                else -> ""
                            }.let { s ->
                                val kwhString = "%.3f".format(detail.dailyKwhTotal).replace(".", ",")
                                "$s $kwhString Kwh"
                            }
                        "$dateString $typeString $realString $pngString"
                    }
                    // The cost entry uses neither isSpecialDay nor isBonus; it reports only the
                    // day's real or estimated state and dailyCost.
                    ConsumptionUnit.EURO -> {
                        val dateString = detail.date.format(dateFormatter).capitalizeOnlyFirstWord()
                        val typeString = res.getString(R.string.hera_2g_chart_bottom_sheet_costs_type)
                        val realString =
                            res.getString(
                                if (detail.isReal) {
                                    R.string.hera_2g_chart_bottom_sheet_real_consumption
                                } else {
                                    R.string.hera_2g_chart_bottom_sheet_estimated_consumption
                                },
                            )
                        val costString = res.getString(R.string.hera_2g_chart_bottom_sheet_costs)
                        val totalString = res.getString(R.string.hera_2g_chart_bottom_sheet_costs_total)
                        // Two decimals with a comma, followed by "€". This is the last figure of
                        // each cost entry.
                        val amountString =
                            "%.2f"
                                .format(detail.dailyCost)
                                .replace(".", ",")
                        "$dateString $typeString $realString $costString $totalString $amountString €"
                    }
                    else -> ""
                }
            }
        }
        // endregion
    }
}
