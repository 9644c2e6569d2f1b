/*
 * Immutable data class holding whether it is active today, a single date, start and end hour-band
 * Ints and contributionBonusFactor.
 */
package it.eldato.app.entity.offerh2g.hera2g.config

import java.time.LocalDate

data class ProgrammedConfigPNB(
    val isActiveToday: Boolean,
    val dateConfig: LocalDate,
    val startHourBandDiscount: Int,
    val endHourBandDiscount: Int,
    val contributionBonusFactor: Double
)
