/*
 * Immutable default setup from a start date: a LocalTime band, start to end, plus a Double
 * discount.
 */
package it.eldato.app.entity.offerh2g.hera2g.config

import java.time.LocalDate
import java.time.LocalTime

data class DefaultConfigBD(
        val startDateConfig: LocalDate,
        val startHourBandDiscount: LocalTime,
        val endHourBandDiscount: LocalTime,
        val percDiscount: Double
)
