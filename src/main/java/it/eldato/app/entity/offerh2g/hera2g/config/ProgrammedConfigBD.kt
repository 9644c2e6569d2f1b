/*
 * Setup for one date with an active-today flag; unlike the default setups, its band bounds are
 * Int, not LocalTime.
 */
package it.eldato.app.entity.offerh2g.hera2g.config

import java.time.LocalDate

data class ProgrammedConfigBD(
        val isActiveToday: Boolean,
        val dateConfig: LocalDate,
        val startHourBandDiscount: Int,
        val endHourBandDiscount: Int,
        val percDiscount: Double
)
