/*
 * Immutable default setup from a start date with a LocalTime band and a Double contribution bonus
 * factor.
 */
package it.eldato.app.entity.offerh2g.hera2g.config

import java.time.LocalDate
import java.time.LocalTime

data class DefaultConfigPNB(
        val startDateConfig: LocalDate,
        val startHourBandDiscount: LocalTime,
        val endHourBandDiscount: LocalTime,
        val contributionBonusFactor: Double
)
