/*
 * Builds the rows shown in a chart header above a consumption chart. Each Item holds a value
 * already formatted as text, a unit string, an optional period and a localized label, and
 * HeaderUiState wraps the list together with the drop-down menu state. The companion has two
 * families of factories. The buildEmpty* factories return zero placeholders. The buildHeader*
 * factories read the same figures from a daily (ConsumptionDailyDetails2G) or interval
 * (ConsumptionIntervalDetails2G) detail. Every filled builder has a placeholder builder with the
 * same labels in the same order, so a header keeps its row count and layout when real figures
 * replace the zeros. Builders that take a ConsumptionUnit branch between kWh rows for ELECTRICITY
 * and a single cost row for EURO, and return an empty list for any other unit.
 */
package it.eldato.app.presentation.supplies.detail.chart.uistate

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import it.eldato.app.entity.common.consumption.ConsumptionUnit
import it.eldato.app.entity.common.consumption.ConsumptionUnit.ELECTRICITY
import it.eldato.app.entity.common.consumption.ConsumptionUnit.EURO
import it.eldato.app.entity.consumptionsh2g.Consumption2GDetails.ConsumptionDailyDetails2G
import it.eldato.app.entity.consumptionsh2g.Consumption2GDetails.ConsumptionIntervalDetails2G
import it.eldato.app.presentation.supplies.consumption.chart.ConsumptionHeaderViewModel
import it.eldato.app.uikit.R

/**
 * State rendered by one chart header. Only items is required. The menu defaults to hidden, with no
 * current unit and no click handler. As a data class, equals, hashCode and copy cover all four
 * properties, so changing any one of them through copy gives a state that no longer equals the
 * previous one. Item is Parcelable, but HeaderUiState itself is not.
 */
data class HeaderUiState(
    val items: List<Item>,
    val showDropDownMenu: Boolean = false,
    val currentUnit: ConsumptionUnit? = null,
    val onClick: ConsumptionHeaderViewModel.OnMenuSelection? = null
) {
    /**
     * One labelled figure in the header. value is shown as is: rounding and the decimal separator
     * are fixed by the builder that creates the Item, not by the view. consumptionUnit holds the
     * value string of a ConsumptionUnit rather than the enum, so every field is a String and the
     * parcel layout stays four plain strings. period is set only on the maximum rows, as an hour
     * range or a day, and is null on total, discount, average and cost rows.
     */
    data class Item(
        val value: String,
        val consumptionUnit: String,
        val period: String? = null,
        val label: String
    ) : Parcelable {
        /**
         * Parcelable.Creator that rebuilds Items from a Parcel. The Android framework finds it by
         * the exact field name CREATOR, so renaming it breaks unparcelling.
         */
        companion object {
            /**
             * JvmField makes CREATOR a static field on Item itself instead of a property reached
             * through a companion getter. Without it, reading an Item from a Parcel fails because
             * the framework cannot find the creator field.
             */
            @JvmField
            val CREATOR = object : Parcelable.Creator<Item> {
                // Delegates to the Parcel constructor below, so the read order is defined in one
                // place only.
                override fun createFromParcel(parcel: Parcel) = Item(parcel)
                // Returns an array of the requested size where every slot is null. The Parcel
                // fills the slots afterwards when it reads a typed array of Items.
                override fun newArray(size: Int) = arrayOfNulls<Item?>(size)
            }
        }

        /**
         * Reads the four strings back in the exact order writeToParcel writes them: value,
         * consumptionUnit, period, label. A Parcel carries no field names, so swapping two lines
         * on either side silently puts strings into the wrong fields. The three non-null
         * properties use !!, which can only throw a NullPointerException for a parcel not written
         * by writeToParcel, because the primary constructor never lets those fields be null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!
        )

        /**
         * parcel.run makes the Parcel the receiver of each write. The block's result is the Unit
         * of the last writeString, which satisfies the interface's return type. flags is ignored
         * because every field is a plain String with no special write mode.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
            writeString(value)
            writeString(consumptionUnit)
            // period may be null. writeString records the null so that readString returns null for
            // this position, which is why the constructor reads it without !!.
            writeString(period)
            writeString(label)
        }

        /**
         * No file descriptors are written into the parcel, so the contents description is 0.
         */
        override fun describeContents() = 0
    }

    /**
     * Stateless factories: each call builds a fresh list, and nothing is cached between calls.
     * Labels are resolved through the Resources passed in at the moment of the call, so their text
     * follows that object's current configuration. Any code that changes the rows of a
     * buildHeader* builder must change its matching buildEmpty* builder in the same way, or the
     * header will change shape when real data arrives.
     */
    companion object {
        /**
         * Placeholders for the daily BandDiscount header, matching the three rows of
         * buildHeaderDailyBD: total, discounted, and maximum hourly kWh. Each value is "0,000",
         * zero written with a comma and three decimals. The max row has no period, unlike its
         * filled counterpart, which shows an hour range.
         */
        fun buildEmptyBDDaily(resources: Resources): List<Item> {
            return listOf(
                Item(
                    value = "0,000",
                    consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                    label = resources.getString(R.string.hera_2g_bd_header_chart_total)
                ),
                Item(
                    value = "0,000",
                    consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                    label = resources.getString(R.string.hera_2g_bd_header_chart_discounted)
                ),
                Item(
                    value = "0,000",
                    consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                    label = resources.getString(R.string.hera_2g_bd_header_chart_max_kwh_hour)
                )
            )
        }

        /**
         * Daily PunHour placeholders keyed by the selected unit. ELECTRICITY gives one kWh total
         * row of "0,000". EURO gives one energy-cost row of "0,00", with the two decimals that
         * buildHeaderDailyPN uses for costs. Any other unit gives an empty list, so the header
         * shows no rows at all.
         */
        fun buildEmptyPNDaily(
            resources: Resources,
            unit: ConsumptionUnit,
        ): List<Item> = when (unit) {
            ELECTRICITY -> {
                listOf(
                    Item(
                        value = "0,000",
                        consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                        label = resources.getString(R.string.hera_2g_bd_header_chart_total)
                    )
                )
            }
            // The EURO placeholder uses the EURO unit string and the energy-cost label, so
            // switching units swaps both the row label and the unit shown.
            EURO -> {
                listOf(
                    Item(
                        value = "0,00",
                        consumptionUnit = ConsumptionUnit.EURO.value,
                        label = resources.getString(R.string.hera_2g_pn_header_chart_energy_cost)
                    )
                )
            }
            else -> emptyList()
        }

        /**
         * Daily PunBand placeholders. For ELECTRICITY, both bonus cases give three rows: total, a
         * middle discount row, and maximum hourly kWh. Only the middle label differs between them.
         * EURO gives a single cost row, and any other unit gives nothing.
         */
        fun buildEmptyPNBDaily(
            resources: Resources,
            unit: ConsumptionUnit,
            isBonus: Boolean?,
        ): List<Item> = when (unit) {
            ELECTRICITY -> {
                // The == true test folds null into the non-bonus case. An isBonus of null or false
                // picks the contribution label, just as buildHeaderDailyPNB does with the detail's
                // own nullable flag.
                if (isBonus == true) {
                    listOf(
                        Item(
                            value = "0,000",
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_bd_header_chart_total)
                        ),
                        Item(
                            value = "0,000",
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_bd_header_chart_discounted)
                        ),
                        Item(
                            value = "0,000",
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_bd_header_chart_max_kwh_hour)
                        )
                    )
                } else {
                    // Non-bonus variant: same row count and positions as the bonus list, with the
                    // contribution label in second place instead of discounted.
                    listOf(
                        Item(
                            value = "0,000",
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_bd_header_chart_total)
                        ),
                        Item(
                            value = "0,000",
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_pnb_header_chart_contribution)
                        ),
                        Item(
                            value = "0,000",
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_bd_header_chart_max_kwh_hour)
                        )
                    )
                }
            }
            EURO -> {
                listOf(
                    Item(
                        value = "0,00",
                        consumptionUnit = ConsumptionUnit.EURO.value,
                        label = resources.getString(R.string.hera_2g_pn_header_chart_energy_cost)
                    )
                )
            }
            else -> emptyList()
        }

        /**
         * Daily PunDay placeholders. ELECTRICITY gives two rows, total and maximum hourly kWh,
         * matching the rows buildHeaderDailyPNG adds. EURO gives one "0,00" cost row, and other
         * units give an empty list.
         */
        fun buildEmptyPNGDaily(
            resources: Resources,
            unit: ConsumptionUnit,
            isBonus: Boolean?,
        ): List<Item> = when (unit) {
            ELECTRICITY -> {
                listOf(
                    Item(
                        value = "0,000",
                        consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                        label = resources.getString(R.string.hera_2g_bd_header_chart_total)
                    ),
                    Item(
                        value = "0,000",
                        consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                        label = resources.getString(R.string.hera_2g_bd_header_chart_max_kwh_hour)
                    )
                )
            }
            EURO -> {
                listOf(
                    Item(
                        value = "0,00",
                        consumptionUnit = ConsumptionUnit.EURO.value,
                        label = resources.getString(R.string.hera_2g_pn_header_chart_energy_cost)
                    )
                )
            }
            else -> emptyList()
        }

        /**
         * Two daily placeholder rows, total and maximum hourly kWh, matching buildHeaderDailyFlat.
         * buildEmptyFixVarDaily and buildEmptyGGDaily below return an identical list.
         */
        fun buildEmptyFlatDaily(resources: Resources): List<Item> {
            return listOf(
                Item(
                    value = "0,000",
                    consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                    label = resources.getString(R.string.hera_2g_bd_header_chart_total)
                ),
                Item(
                    value = "0,000",
                    consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                    label = resources.getString(R.string.hera_2g_bd_header_chart_max_kwh_hour)
                )
            )
        }

        /**
         * Same two rows as buildEmptyFlatDaily; this is the placeholder for
         * buildHeaderDailyFixVar.
         */
        fun buildEmptyFixVarDaily(resources: Resources): List<Item> {
            return listOf(
                Item(
                    value = "0,000",
                    consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                    label = resources.getString(R.string.hera_2g_bd_header_chart_total)
                ),
                Item(
                    value = "0,000",
                    consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                    label = resources.getString(R.string.hera_2g_bd_header_chart_max_kwh_hour)
                )
            )
        }

        /**
         * Same two rows again; this is the placeholder for buildHeaderDailyGG.
         */
        fun buildEmptyGGDaily(resources: Resources): List<Item> {
            return listOf(
                Item(
                    value = "0,000",
                    consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                    label = resources.getString(R.string.hera_2g_bd_header_chart_total)
                ),
                Item(
                    value = "0,000",
                    consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                    label = resources.getString(R.string.hera_2g_bd_header_chart_max_kwh_hour)
                )
            )
        }

        /**
         * Interval placeholders with four rows: total, discounted, average consumption, and
         * maximum daily kWh. The last row uses the per-day maximum label, not the per-hour label
         * of the daily lists. buildHeaderIntervalBD and buildHeaderIntervalGG both produce these
         * labels in this order.
         */
        fun buildEmptyBDGGWeekly(resources: Resources): List<Item> {
            return listOf(
                Item(
                    value = "0,000",
                    consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                    label = resources.getString(R.string.hera_2g_bd_header_chart_total)
                ),
                Item(
                    value = "0,000",
                    consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                    label = resources.getString(R.string.hera_2g_bd_header_chart_discounted)
                ),
                Item(
                    value = "0,000",
                    consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                    label = resources.getString(R.string.hera_2g_bd_header_chart_avg_consumption)
                ),
                Item(
                    value = "0,000",
                    consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                    label = resources.getString(R.string.hera_2g_bd_header_chart_max_kwh_day)
                )
            )
        }

        /**
         * Unlike buildEmptyPNDaily, unit is nullable here. A null unit, like any unit other than
         * ELECTRICITY or EURO, reaches else and gives an empty list.
         */
        fun buildEmptyPNWeekly(
            resources: Resources,
            unit: ConsumptionUnit?,
        ): List<Item> = when (unit) {
            // One total row only: the PunHour interval header shows no average or maximum row in
            // kWh mode.
            ELECTRICITY -> {
                listOf(
                    Item(
                        value = "0,000",
                        consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                        label = resources.getString(R.string.hera_2g_bd_header_chart_total)
                    )
                )
            }
            EURO -> {
                listOf(
                    Item(
                        value = "0,00",
                        consumptionUnit = ConsumptionUnit.EURO.value,
                        label = resources.getString(R.string.hera_2g_pn_header_chart_energy_cost)
                    )
                )
            }
            else -> emptyList()
        }

        /**
         * Four-row interval placeholders for PunBand. The bonus flag switches only the second
         * label, between discounted and contribution, as buildHeaderIntervalPNB does. A null
         * isBonus counts as not bonus.
         */
        fun buildEmptyPNBWeekly(
            resources: Resources,
            unit: ConsumptionUnit?,
            isBonus: Boolean?,
        ): List<Item> = when (unit) {
            ELECTRICITY -> {
                // null and false both take the contribution branch, because only an exact true
                // passes this test.
                if (isBonus == true) {
                    listOf(
                        Item(
                            value = "0,000",
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_bd_header_chart_total)
                        ),
                        Item(
                            value = "0,000",
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_bd_header_chart_discounted)
                        ),
                        Item(
                            value = "0,000",
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_bd_header_chart_avg_consumption)
                        ),
                        Item(
                            value = "0,000",
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_bd_header_chart_max_kwh_day)
                        )
                    )
                } else {
                    listOf(
                        Item(
                            value = "0,000",
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_bd_header_chart_total)
                        ),
                        Item(
                            value = "0,000",
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_pnb_header_chart_contribution)
                        ),
                        Item(
                            value = "0,000",
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_bd_header_chart_avg_consumption)
                        ),
                        Item(
                            value = "0,000",
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_bd_header_chart_max_kwh_day)
                        )
                    )
                }
            }
            EURO -> {
                listOf(
                    Item(
                        value = "0,00",
                        consumptionUnit = ConsumptionUnit.EURO.value,
                        label = resources.getString(R.string.hera_2g_pn_header_chart_energy_cost)
                    )
                )
            }
            else -> emptyList()
        }

        /**
         * Returns the same lists as buildEmptyPNBWeekly for the same arguments, bonus and
         * non-bonus alike. The filled counterpart is buildHeaderIntervalPNG, which has the same
         * four-row shape and the same label switch.
         */
        fun buildEmptyPNGWeekly(
            resources: Resources,
            unit: ConsumptionUnit?,
            isBonus: Boolean?,
        ): List<Item> = when (unit) {
            ELECTRICITY -> {
                if (isBonus == true) {
                    listOf(
                        Item(
                            value = "0,000",
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_bd_header_chart_total)
                        ),
                        Item(
                            value = "0,000",
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_bd_header_chart_discounted)
                        ),
                        Item(
                            value = "0,000",
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_bd_header_chart_avg_consumption)
                        ),
                        Item(
                            value = "0,000",
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_bd_header_chart_max_kwh_day)
                        )
                    )
                } else {
                    listOf(
                        Item(
                            value = "0,000",
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_bd_header_chart_total)
                        ),
                        Item(
                            value = "0,000",
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_pnb_header_chart_contribution)
                        ),
                        Item(
                            value = "0,000",
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_bd_header_chart_avg_consumption)
                        ),
                        Item(
                            value = "0,000",
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_bd_header_chart_max_kwh_day)
                        )
                    )
                }
            }
            EURO -> {
                listOf(
                    Item(
                        value = "0,00",
                        consumptionUnit = ConsumptionUnit.EURO.value,
                        label = resources.getString(R.string.hera_2g_pn_header_chart_energy_cost)
                    )
                )
            }
            else -> emptyList()
        }

        /**
         * Two interval rows, total and average, with no maximum row, matching
         * buildHeaderIntervalFlat.
         */
        fun buildEmptyFlatWeekly(resources: Resources): List<Item> {
            return listOf(
                Item(
                    value = "0,000",
                    consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                    label = resources.getString(R.string.hera_2g_bd_header_chart_total)
                ),
                Item(
                    value = "0,000",
                    consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                    label = resources.getString(R.string.hera_2g_bd_header_chart_avg_consumption)
                )
            )
        }

        /**
         * Same two rows as buildEmptyFlatWeekly; this is the placeholder for
         * buildHeaderIntervalFixVar.
         */
        fun buildEmptyFixVarWeekly(resources: Resources): List<Item> {
            return listOf(
                Item(
                    value = "0,000",
                    consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                    label = resources.getString(R.string.hera_2g_bd_header_chart_total)
                ),
                Item(
                    value = "0,000",
                    consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                    label = resources.getString(R.string.hera_2g_bd_header_chart_avg_consumption)
                )
            )
        }

        /**
         * Identical to buildEmptyBDGGWeekly. Each monthly factory repeats its weekly counterpart
         * row for row, so a placeholder change for one period must be copied to the other to keep
         * them aligned.
         */
        fun buildEmptyBDGGMonthly(resources: Resources): List<Item> {
            return listOf(
                Item(
                    value = "0,000",
                    consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                    label = resources.getString(R.string.hera_2g_bd_header_chart_total)
                ),
                Item(
                    value = "0,000",
                    consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                    label = resources.getString(R.string.hera_2g_bd_header_chart_discounted)
                ),
                Item(
                    value = "0,000",
                    consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                    label = resources.getString(R.string.hera_2g_bd_header_chart_avg_consumption)
                ),
                Item(
                    value = "0,000",
                    consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                    label = resources.getString(R.string.hera_2g_bd_header_chart_max_kwh_day)
                )
            )
        }

        /**
         * Same output as buildEmptyPNWeekly, including the empty list for a null unit.
         */
        fun buildEmptyPNMonthly(
            resources: Resources,
            unit: ConsumptionUnit?,
        ): List<Item> = when (unit) {
            ELECTRICITY -> {
                listOf(
                    Item(
                        value = "0,000",
                        consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                        label = resources.getString(R.string.hera_2g_bd_header_chart_total)
                    )
                )
            }
            EURO -> {
                listOf(
                    Item(
                        value = "0,00",
                        consumptionUnit = ConsumptionUnit.EURO.value,
                        label = resources.getString(R.string.hera_2g_pn_header_chart_energy_cost)
                    )
                )
            }
            else -> emptyList()
        }

        /**
         * Same output as buildEmptyPNBWeekly for every unit and isBonus value.
         */
        fun buildEmptyPNBMonthly(
            resources: Resources,
            unit: ConsumptionUnit?,
            isBonus: Boolean?,
        ): List<Item> = when (unit) {
            ELECTRICITY -> {
                if (isBonus == true) {
                    listOf(
                        Item(
                            value = "0,000",
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_bd_header_chart_total)
                        ),
                        Item(
                            value = "0,000",
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_bd_header_chart_discounted)
                        ),
                        Item(
                            value = "0,000",
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_bd_header_chart_avg_consumption)
                        ),
                        Item(
                            value = "0,000",
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_bd_header_chart_max_kwh_day)
                        )
                    )
                } else {
                    listOf(
                        Item(
                            value = "0,000",
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_bd_header_chart_total)
                        ),
                        Item(
                            value = "0,000",
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_pnb_header_chart_contribution)
                        ),
                        Item(
                            value = "0,000",
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_bd_header_chart_avg_consumption)
                        ),
                        Item(
                            value = "0,000",
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_bd_header_chart_max_kwh_day)
                        )
                    )
                }
            }
            EURO -> {
                listOf(
                    Item(
                        value = "0,00",
                        consumptionUnit = ConsumptionUnit.EURO.value,
                        label = resources.getString(R.string.hera_2g_pn_header_chart_energy_cost)
                    )
                )
            }
            else -> emptyList()
        }

        /**
         * Same output as buildEmptyPNGWeekly for every unit and isBonus value.
         */
        fun buildEmptyPNGMonthly(
            resources: Resources,
            unit: ConsumptionUnit?,
            isBonus: Boolean?,
        ): List<Item> = when (unit) {
            ELECTRICITY -> {
                if (isBonus == true) {
                    listOf(
                        Item(
                            value = "0,000",
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_bd_header_chart_total)
                        ),
                        Item(
                            value = "0,000",
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_bd_header_chart_discounted)
                        ),
                        Item(
                            value = "0,000",
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_bd_header_chart_avg_consumption)
                        ),
                        Item(
                            value = "0,000",
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_bd_header_chart_max_kwh_day)
                        )
                    )
                } else {
                    listOf(
                        Item(
                            value = "0,000",
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_bd_header_chart_total)
                        ),
                        Item(
                            value = "0,000",
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_pnb_header_chart_contribution)
                        ),
                        Item(
                            value = "0,000",
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_bd_header_chart_avg_consumption)
                        ),
                        Item(
                            value = "0,000",
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_bd_header_chart_max_kwh_day)
                        )
                    )
                }
            }
            EURO -> {
                listOf(
                    Item(
                        value = "0,00",
                        consumptionUnit = ConsumptionUnit.EURO.value,
                        label = resources.getString(R.string.hera_2g_pn_header_chart_energy_cost)
                    )
                )
            }
            else -> emptyList()
        }

        /**
         * Same output as buildEmptyFlatWeekly.
         */
        fun buildEmptyFlatMonthly(resources: Resources): List<Item> {
            return listOf(
                Item(
                    value = "0,000",
                    consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                    label = resources.getString(R.string.hera_2g_bd_header_chart_total)
                ),
                Item(
                    value = "0,000",
                    consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                    label = resources.getString(R.string.hera_2g_bd_header_chart_avg_consumption)
                )
            )
        }

        /**
         * Same output as buildEmptyFixVarWeekly.
         */
        fun buildEmptyFixVarMonthly(resources: Resources): List<Item> {
            return listOf(
                Item(
                    value = "0,000",
                    consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                    label = resources.getString(R.string.hera_2g_bd_header_chart_total)
                ),
                Item(
                    value = "0,000",
                    consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                    label = resources.getString(R.string.hera_2g_bd_header_chart_avg_consumption)
                )
            )
        }

        /**
         * Fills the two daily FixVar rows, in the order of buildEmptyFixVarDaily: the day's total,
         * then the maximum hourly kWh with its hour range as period.
         */
        fun buildHeaderDailyFixVar(
            resources: Resources,
            consumption: ConsumptionDailyDetails2G.FixVar
        ): List<Item> {
            val list = mutableListOf<Item>()

            // The total is turned into text with toString and no number format, so the digits and
            // separator shown are whatever the field's type prints. They are not padded to the
            // three decimals of the placeholder.
            val totalConsumption = consumption.dailyKwhTotal
            // dailyMaxKwh may be absent. In that case the hour falls back to 0 and the kWh to 0.0,
            // so the max row is still added: it shows "0.0" with the range "0:00 - 1:00" rather
            // than disappearing.
            val maxConsumptionKwh = consumption.dailyMaxKwh?.hour ?: 0
            val maxHourlyKwh = consumption.dailyMaxKwh?.hourlyKwh ?: 0.0

            list.add(
                Item(
                    value = totalConsumption.toString(),
                    consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                    label = resources.getString(R.string.hera_2g_bd_header_chart_total)
                )
            )

            // The range is hour:00 to hour+1:00, with no zero padding. Hour 9 gives "9:00 -
            // 10:00", and hour 23 gives "23:00 - 24:00". The value is the Double's toString, so
            // 1.25 is shown as "1.25".
            list.add(
                Item(
                    value = maxHourlyKwh.toString(),
                    consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                    period = "$maxConsumptionKwh:00 - ${1 + maxConsumptionKwh}:00",
                    label = resources.getString(R.string.hera_2g_bd_header_chart_max_kwh_hour)
                )
            )

            return list
        }

        /**
         * Fills the three daily BandDiscount rows, in the order of buildEmptyBDDaily: total,
         * discounted, then maximum hourly kWh with its hour range.
         */
        fun buildHeaderDailyBD(
            resources: Resources,
            consumption: ConsumptionDailyDetails2G.BandDiscount,
        ): List<Item> {
            val list = mutableListOf<Item>()

            val totalConsumption = consumption.dailyKwhTotal
            val discountedConsumption = consumption.dailyKwhDiscount
            // Same fallback as in buildHeaderDailyFixVar: with no max entry, the row shows hour 0
            // and 0.0 kWh.
            val maxConsumptionKwh = consumption.dailyMaxKwh?.hour ?: 0
            val maxHourlyKwh = consumption.dailyMaxKwh?.hourlyKwh ?: 0.0

            list.add(
                Item(
                    value = totalConsumption.toString(),
                    consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                    label = resources.getString(R.string.hera_2g_bd_header_chart_total)
                )
            )

            // The discounted row shows dailyKwhDiscount through toString and has no period.
            list.add(
                Item(
                    value = discountedConsumption.toString(),
                    consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                    label = resources.getString(R.string.hera_2g_bd_header_chart_discounted)
                )
            )

            list.add(
                Item(
                    value = maxHourlyKwh.toString(),
                    consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                    period = "$maxConsumptionKwh:00 - ${1 + maxConsumptionKwh}:00",
                    label = resources.getString(R.string.hera_2g_bd_header_chart_max_kwh_hour)
                )
            )

            return list
        }

        /**
         * Fills the two daily Flat rows, total and maximum hourly kWh, in the order of
         * buildEmptyFlatDaily. The hour range is built from dailyMaxKwh.hour, with 0 used when the
         * entry is absent.
         */
        fun buildHeaderDailyFlat(
            resources: Resources,
            consumption: ConsumptionDailyDetails2G.Flat
        ): List<Item> {
            val list = mutableListOf<Item>()

            val totalConsumption = consumption.dailyKwhTotal
            val maxConsumptionKwh = consumption.dailyKwhDiscount
            val maxHour = consumption.dailyMaxKwh?.hour ?: 0
            val maxHourlyKwh = consumption.dailyMaxKwh?.hourlyKwh ?: 0.0

            list.add(
                Item(
                    value = totalConsumption.toString(),
                    consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                    label = resources.getString(R.string.hera_2g_bd_header_chart_total)
                )
            )

            list.add(
                Item(
                    value = maxHourlyKwh.toString(),
                    consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                    period = "$maxHour:00 - ${1 + maxHour}:00",
                    label = resources.getString(R.string.hera_2g_bd_header_chart_max_kwh_hour)
                )
            )

            return list
        }

        /**
         * Two daily SpecialDay rows, total and maximum hourly kWh. They are built the same way as
         * in buildHeaderDailyFixVar, including the 0 and 0.0 fallback for a missing max entry.
         */
        fun buildHeaderDailyGG(
            resources: Resources,
            consumption: ConsumptionDailyDetails2G.SpecialDay
        ): List<Item> {
            val list = mutableListOf<Item>()

            val totalConsumption = consumption.dailyKwhTotal
            val maxConsumptionKwh = consumption.dailyMaxKwh?.hour ?: 0
            val maxHourlyKwh = consumption.dailyMaxKwh?.hourlyKwh ?: 0.0

            list.add(
                Item(
                    value = totalConsumption.toString(),
                    consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                    label = resources.getString(R.string.hera_2g_bd_header_chart_total)
                )
            )

            list.add(
                Item(
                    value = maxHourlyKwh.toString(),
                    consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                    period = "$maxConsumptionKwh:00 - ${1 + maxConsumptionKwh}:00",
                    label = resources.getString(R.string.hera_2g_bd_header_chart_max_kwh_hour)
                )
            )

            return list
        }

        /**
         * Fills the four interval BandDiscount rows, in the order of buildEmptyBDGGWeekly: total,
         * discounted, average, and the highest daily total with its date as period.
         */
        fun buildHeaderIntervalBD(
            resources: Resources,
            consumption: ConsumptionIntervalDetails2G.BandDiscount,
        ): List<Item> {
            val list = mutableListOf<Item>()

            val totalConsumption = consumption.intervalKwhTotal
            val discountedConsumption = consumption.intervalKwhDiscount
            val avgKwh = consumption.intervalAvgKwhTotal
            // intervalMaxKwh is read without a safe call, so its type is non-null. Unlike
            // dailyMaxKwh in the daily builders, there is no 0 fallback: the max row always comes
            // from the detail's data.
            val maxKwh = consumption.intervalMaxKwh.dailyKwhTotal
            val maxDay = consumption.intervalMaxKwh.date

            list.add(
                Item(
                    value = totalConsumption.toString(),
                    consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                    label = resources.getString(R.string.hera_2g_bd_header_chart_total)
                )
            )

            list.add(
                Item(
                    value = discountedConsumption.toString(),
                    consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                    label = resources.getString(R.string.hera_2g_bd_header_chart_discounted)
                )
            )

            list.add(
                Item(
                    value = avgKwh.toString(),
                    consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                    label = resources.getString(R.string.hera_2g_bd_header_chart_avg_consumption)
                )
            )

            // The period is the date inserted through a string template, so its text is whatever
            // the date type's toString returns. No date format is applied here.
            list.add(
                Item(
                    value = maxKwh.toString(),
                    consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                    period = "$maxDay",
                    label = resources.getString(R.string.hera_2g_bd_header_chart_max_kwh_day)
                )
            )

            return list

        }

        /**
         * Two interval Flat rows, total and average, with no max row. This matches
         * buildEmptyFlatWeekly and buildEmptyFlatMonthly.
         */
        fun buildHeaderIntervalFlat(
            resources: Resources,
            consumption: ConsumptionIntervalDetails2G.Flat
        ): List<Item> {
            val list = mutableListOf<Item>()

            val totalConsumption = consumption.intervalKwhTotal
            val avgKwh = consumption.intervalAvgKwhTotal

            list.add(
                Item(
                    value = totalConsumption.toString(),
                    consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                    label = resources.getString(R.string.hera_2g_bd_header_chart_total)
                )
            )

            list.add(
                Item(
                    value = avgKwh.toString(),
                    consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                    label = resources.getString(R.string.hera_2g_bd_header_chart_avg_consumption)
                )
            )

            return list
        }

        /**
         * Same two rows as buildHeaderIntervalFlat, read from a FixVar interval detail.
         */
        fun buildHeaderIntervalFixVar(
            resources: Resources,
            consumption: ConsumptionIntervalDetails2G.FixVar
        ): List<Item> {
            val list = mutableListOf<Item>()

            val totalConsumption = consumption.intervalKwhTotal
            val avgKwh = consumption.intervalAvgKwhTotal

            list.add(
                Item(
                    value = totalConsumption.toString(),
                    consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                    label = resources.getString(R.string.hera_2g_bd_header_chart_total)
                )
            )

            list.add(
                Item(
                    value = avgKwh.toString(),
                    consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                    label = resources.getString(R.string.hera_2g_bd_header_chart_avg_consumption)
                )
            )

            return list
        }

        /**
         * Daily PunHour header for the chosen unit. ELECTRICITY gives the kWh total row, EURO
         * gives the day's cost row, and any other unit gives an empty list. The return type is
         * inferred as List<Item>, the common type of the two mutable lists and emptyList.
         */
        fun buildHeaderDailyPN(
            resources: Resources,
            consumption: ConsumptionDailyDetails2G.PunHour,
            unit: ConsumptionUnit
        ) = when (unit) {
            // kWh mode shows only the total; no max-hour row is built for this detail.
            ELECTRICITY -> {
                val list = mutableListOf<Item>()

                val totalConsumption = consumption.dailyKwhTotal

                list.add(
                    Item(
                        value = totalConsumption.toString(),
                        consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                        label = resources.getString(R.string.hera_2g_bd_header_chart_total)
                    )
                )

                list
            }

            EURO -> {
                val list = mutableListOf<Item>()

                val totalEnergyCost = consumption.dailyCost

                list.add(
                    Item(
                        value = String.format("%.2f", totalEnergyCost),
                        consumptionUnit = ConsumptionUnit.EURO.value,
                        label = resources.getString(R.string.hera_2g_pn_header_chart_energy_cost)
                    )
                )

                list
            }

            else -> emptyList()
        }

        /**
         * Daily PunBand header. ELECTRICITY gives three rows: total, a discount row, and maximum
         * hourly kWh with its hour range. EURO gives the cost row, and other units give nothing.
         */
        fun buildHeaderDailyPNB(
            resources: Resources,
            consumption: ConsumptionDailyDetails2G.PunBand,
            unit: ConsumptionUnit
        ): List<Item> {
            return when (unit) {
                ELECTRICITY -> {
                    val list = mutableListOf<Item>()

                    val totalConsumption = consumption.dailyKwhTotal
                    val discountedConsumption = consumption.dailyKwhDiscount
                    val maxConsumptionKwh = consumption.dailyMaxKwh?.hour ?: 0
                    // A missing dailyMaxKwh falls back to hour 0 and 0.0 kWh, as in the other
                    // daily builders.
                    val maxHourlyKwh = consumption.dailyMaxKwh?.hourlyKwh ?: 0.0

                    // isBonus is nullable here. Only true selects the discounted label; null and
                    // false select the contribution label, matching buildEmptyPNBDaily. Both
                    // branches show dailyKwhDiscount as the value, so only the second row's label
                    // changes.
                    if (consumption.isBonus == true) {
                        list.add(
                            Item(
                                value = totalConsumption.toString(),
                                consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                                label = resources.getString(R.string.hera_2g_bd_header_chart_total)
                            )
                        )

                        list.add(
                            Item(
                                value = discountedConsumption.toString(),
                                consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                                label = resources.getString(R.string.hera_2g_bd_header_chart_discounted)
                            )
                        )

                        list.add(
                            Item(
                                value = maxHourlyKwh.toString(),
                                consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                                period = "$maxConsumptionKwh:00 - ${1 + maxConsumptionKwh}:00",
                                label = resources.getString(R.string.hera_2g_bd_header_chart_max_kwh_hour)
                            )
                        )
                    } else {
                        list.add(
                            Item(
                                value = totalConsumption.toString(),
                                consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                                label = resources.getString(R.string.hera_2g_bd_header_chart_total)
                            )
                        )

                        list.add(
                            Item(
                                value = discountedConsumption.toString(),
                                consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                                label = resources.getString(R.string.hera_2g_pnb_header_chart_contribution)
                            )
                        )

                        list.add(
                            Item(
                                value = maxHourlyKwh.toString(),
                                consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                                period = "$maxConsumptionKwh:00 - ${1 + maxConsumptionKwh}:00",
                                label = resources.getString(R.string.hera_2g_bd_header_chart_max_kwh_hour)
                            )
                        )
                    }

                    list
                }

                // Cost row from dailyCost, formatted to two decimals with the default locale,
                // exactly as in buildHeaderDailyPN.
                EURO -> {
                    val list = mutableListOf<Item>()

                    val totalEnergyCost = consumption.dailyCost

                    list.add(
                        Item(
                            value = String.format("%.2f", totalEnergyCost),
                            consumptionUnit = ConsumptionUnit.EURO.value,
                            label = resources.getString(R.string.hera_2g_pn_header_chart_energy_cost)
                        )
                    )

                    list
                }

                else -> emptyList()

            }
        }

        /**
         * Daily PunDay header. ELECTRICITY gives the total and the maximum hourly kWh with its
         * hour range, EURO gives the day's cost, and other units give an empty list.
         */
        fun buildHeaderDailyPNG(
            resources: Resources,
            consumption: ConsumptionDailyDetails2G.PunDay,
            unit: ConsumptionUnit
        ) = when (unit) {
            ELECTRICITY -> {
                val list = mutableListOf<Item>()

                val totalConsumption = consumption.dailyKwhTotal
                val discountedConsumption = consumption.dailyKwhDiscount
                // As in the other daily builders, a missing dailyMaxKwh yields hour 0 and 0.0 kWh
                // rather than dropping the max row.
                val maxConsumptionKwh = consumption.dailyMaxKwh?.hour ?: 0
                val maxHourlyKwh = consumption.dailyMaxKwh?.hourlyKwh ?: 0.0

                if (consumption.isBonus == true) {
                    list.add(
                        Item(
                            value = totalConsumption.toString(),
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_bd_header_chart_total)
                        )
                    )

                    list.add(
                        Item(
                            value = maxHourlyKwh.toString(),
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            period = "$maxConsumptionKwh:00 - ${1 + maxConsumptionKwh}:00",
                            label = resources.getString(R.string.hera_2g_bd_header_chart_max_kwh_hour)
                        )
                    )
                } else {
                    list.add(
                        Item(
                            value = totalConsumption.toString(),
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_bd_header_chart_total)
                        )
                    )
                    list.add(
                        Item(
                            value = maxHourlyKwh.toString(),
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            period = "$maxConsumptionKwh:00 - ${1 + maxConsumptionKwh}:00",
                            label = resources.getString(R.string.hera_2g_bd_header_chart_max_kwh_hour)
                        )
                    )
                }
                list
            }

            // EURO row from dailyCost, formatted to two decimals in the default locale.
            EURO -> {
                val list = mutableListOf<Item>()

                val totalEnergyCost = consumption.dailyCost

                list.add(
                    Item(
                        value = String.format("%.2f", totalEnergyCost),
                        consumptionUnit = ConsumptionUnit.EURO.value,
                        label = resources.getString(R.string.hera_2g_pn_header_chart_energy_cost)
                    )
                )

                list
            }

            else -> emptyList()
        }

        /**
         * Interval PunHour header. ELECTRICITY gives the kWh total and EURO gives intervalCost,
         * one row either way. Other units give an empty list. This builder produces no average or
         * max row.
         */
        fun buildHeaderIntervalPN(
            resources: Resources,
            consumption: ConsumptionIntervalDetails2G.PunHour,
            unit: ConsumptionUnit
        ) = when (unit) {
            ELECTRICITY -> {
                val list = mutableListOf<Item>()

                val totalConsumption = consumption.intervalKwhTotal

                list.add(
                    Item(
                        value = totalConsumption.toString(),
                        consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                        label = resources.getString(R.string.hera_2g_bd_header_chart_total)
                    )
                )

                list
            }

            // Cost over the whole interval, using the same %.2f formatting as the daily cost rows,
            // for example 12.5 becoming "12,50" under an Italian default locale.
            EURO -> {
                val list = mutableListOf<Item>()

                val totalEnergyCost = consumption.intervalCost

                list.add(
                    Item(
                        value = String.format("%.2f", totalEnergyCost),
                        consumptionUnit = ConsumptionUnit.EURO.value,
                        label = resources.getString(R.string.hera_2g_pn_header_chart_energy_cost)
                    )
                )

                list
            }

            else -> emptyList()
        }

        /**
         * Interval PunBand header. ELECTRICITY gives four rows: total, a discount row, average,
         * and the highest daily total with its date. EURO gives the cost row, and other units give
         * nothing.
         */
        fun buildHeaderIntervalPNB(
            resources: Resources,
            consumption: ConsumptionIntervalDetails2G.PunBand,
            unit: ConsumptionUnit
        ) = when (unit) {
            ELECTRICITY -> {
                val list = mutableListOf<Item>()

                val totalConsumption = consumption.intervalKwhTotal
                val discountedConsumption = consumption.intervalKwhDiscount
                val avgKwh = consumption.intervalAvgKwhTotal
                val maxKwh = consumption.intervalMaxKwh.dailyKwhTotal
                val maxDay = consumption.intervalMaxKwh.date

                // isBonus is a plain Boolean on the interval detail, so it is tested directly with
                // no null folding. It picks only the label of the second row; that row's value is
                // intervalKwhDiscount in both branches.
                if (consumption.isBonus) {
                    list.add(
                        Item(
                            value = totalConsumption.toString(),
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_bd_header_chart_total)
                        )
                    )
                    list.add(
                        Item(
                            value = discountedConsumption.toString(),
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_bd_header_chart_discounted)
                        )
                    )
                } else {
                    list.add(
                        Item(
                            value = totalConsumption.toString(),
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_bd_header_chart_total)
                        )
                    )
                    list.add(
                        Item(
                            value = discountedConsumption.toString(),
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_pnb_header_chart_contribution)
                        )
                    )
                }

                // The average and max rows are appended after the branch, so they always land
                // third and fourth. This matches buildEmptyPNBWeekly and buildEmptyPNBMonthly.
                list.add(
                    Item(
                        value = avgKwh.toString(),
                        consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                        label = resources.getString(R.string.hera_2g_bd_header_chart_avg_consumption)
                    )
                )

                list.add(
                    Item(
                        value = maxKwh.toString(),
                        consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                        period = "$maxDay",
                        label = resources.getString(R.string.hera_2g_bd_header_chart_max_kwh_day)
                    )
                )

                list
            }

            // Cost row from intervalCost, formatted to two decimals in the default locale.
            EURO -> {
                val list = mutableListOf<Item>()

                val totalEnergyCost = consumption.intervalCost

                list.add(
                    Item(
                        value = String.format("%.2f", totalEnergyCost),
                        consumptionUnit = ConsumptionUnit.EURO.value,
                        label = resources.getString(R.string.hera_2g_pn_header_chart_energy_cost)
                    )
                )

                list
            }

            else -> emptyList()
        }

        /**
         * Interval PunDay header, built the same way as buildHeaderIntervalPNB but from a PunDay
         * detail. ELECTRICITY gives four rows, with the second labelled discounted or contribution
         * according to isBonus. EURO gives one cost row.
         */
        fun buildHeaderIntervalPNG(
            resources: Resources,
            consumption: ConsumptionIntervalDetails2G.PunDay,
            unit: ConsumptionUnit
        ) = when (unit) {
            ELECTRICITY -> {
                val list = mutableListOf<Item>()

                val totalConsumption = consumption.intervalKwhTotal
                val discountedConsumption = consumption.intervalKwhDiscount
                val avgKwh = consumption.intervalAvgKwhTotal
                val maxKwh = consumption.intervalMaxKwh.dailyKwhTotal
                // intervalMaxKwh has no null fallback here either, so both the max value and its
                // date come straight from the detail.
                val maxDay = consumption.intervalMaxKwh.date

                if (consumption.isBonus) {
                    list.add(
                        Item(
                            value = totalConsumption.toString(),
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_bd_header_chart_total)
                        )
                    )
                    list.add(
                        Item(
                            value = discountedConsumption.toString(),
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_bd_header_chart_discounted)
                        )
                    )
                } else {
                    list.add(
                        Item(
                            value = totalConsumption.toString(),
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_bd_header_chart_total)
                        )
                    )
                    list.add(
                        Item(
                            value = discountedConsumption.toString(),
                            consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                            label = resources.getString(R.string.hera_2g_pnb_header_chart_contribution)
                        )
                    )
                }

                // The average and max rows are shared by both bonus cases, keeping the order
                // total, discount row, average, max.
                list.add(
                    Item(
                        value = avgKwh.toString(),
                        consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                        label = resources.getString(R.string.hera_2g_bd_header_chart_avg_consumption)
                    )
                )

                list.add(
                    Item(
                        value = maxKwh.toString(),
                        consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                        period = "$maxDay",
                        label = resources.getString(R.string.hera_2g_bd_header_chart_max_kwh_day)
                    )
                )

                list
            }

            // EURO row from intervalCost, formatted to two decimals in the default locale.
            EURO -> {
                val list = mutableListOf<Item>()

                val totalEnergyCost = consumption.intervalCost

                list.add(
                    Item(
                        value = String.format("%.2f", totalEnergyCost),
                        consumptionUnit = ConsumptionUnit.EURO.value,
                        label = resources.getString(R.string.hera_2g_pn_header_chart_energy_cost)
                    )
                )

                list
            }

            else -> emptyList()
        }

        /**
         * Interval SpecialDay header with the same four rows as buildHeaderIntervalBD: total,
         * discounted, average, and max day. It takes no unit, so it always returns four rows.
         */
        fun buildHeaderIntervalGG(
            resources: Resources,
            consumption: ConsumptionIntervalDetails2G.SpecialDay
        ): List<Item> {
            val list = mutableListOf<Item>()

            val totalConsumption = consumption.intervalKwhTotal
            val discountedConsumption = consumption.intervalKwhDiscount
            val avgKwh = consumption.intervalAvgKwhTotal
            val maxKwh = consumption.intervalMaxKwh.dailyKwhTotal
            val maxDay = consumption.intervalMaxKwh.date

            list.add(
                Item(
                    value = totalConsumption.toString(),
                    consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                    label = resources.getString(R.string.hera_2g_bd_header_chart_total)
                )
            )

            list.add(
                Item(
                    value = discountedConsumption.toString(),
                    consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                    label = resources.getString(R.string.hera_2g_bd_header_chart_discounted)
                )
            )

            list.add(
                Item(
                    value = avgKwh.toString(),
                    consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                    label = resources.getString(R.string.hera_2g_bd_header_chart_avg_consumption)
                )
            )

            // The max row pairs the highest daily total with intervalMaxKwh.date as its period,
            // through the same string template as the other interval builders.
            list.add(
                Item(
                    value = maxKwh.toString(),
                    consumptionUnit = ConsumptionUnit.ELECTRICITY.value,
                    period = "$maxDay",
                    label = resources.getString(R.string.hera_2g_bd_header_chart_max_kwh_day)
                )
            )

            return list

        }

    }
}
