/*
 * Immutable data class holding whether it is active today, a start and end date for the week, a
 * Week special day and percDiscount.
 */
package it.eldato.app.entity.offerh2g.hera2g.config

import it.eldato.app.entity.offerh2g.Week
import java.time.LocalDate

data class ProgrammedConfigGG(
    val isActiveToday: Boolean,
    val startDateWeekConfig: LocalDate,
    val endDateWeekConfig: LocalDate,
    val specialDay: Week,
    val percDiscount: Double,
)
