/*
 * Describes a default configuration in effect from a start date: an optional discount time band,
 * an optional special day, a discount percentage and an optional bonus factor.
 */
package it.eldato.app.entity.offerh2g

import java.time.LocalDate
import java.time.LocalTime

data class ConfigDefault(
    val startDateConfig : LocalDate,
    val startHourBandDiscount : LocalTime?,
    val endHourBandDiscount : LocalTime?,
    val specialDay : Week?,
    val percDiscount : Double,
    val contributionBonusFactor : Double?


)
