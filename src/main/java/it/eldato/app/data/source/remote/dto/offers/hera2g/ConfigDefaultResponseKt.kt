/*
 * Turns a default-configuration response into one of four entity types, each built from the start
 * date plus the nullable fields its offer needs. Each mapper asserts its fields with !!, so
 * calling one on a response that lacks them throws NullPointerException rather than returning a
 * partial entity.
 */
@file:JvmName("ConfigDefaultResponseKt")

package it.eldato.app.data.source.remote.dto.offers.hera2g

import it.eldato.app.entity.offerh2g.hera2g.config.DefaultConfigBD
import it.eldato.app.entity.offerh2g.hera2g.config.DefaultConfigGG
import it.eldato.app.entity.offerh2g.hera2g.config.DefaultConfigPNB
import it.eldato.app.entity.offerh2g.hera2g.config.DefaultConfigPNG
import java.time.LocalDate
import java.time.LocalTime

/**
 * Uses the startDateContract getter, which parses startDateConfig the same way the other mappers
 * do directly.
 */
fun ConfigDefaultResponse.toEntityGG(): DefaultConfigGG = DefaultConfigGG(
    startDateConfig = this.startDateContract,
    specialDay = this.specialDay!!,
    percDiscount = this.percDiscount!!,
)

// An end hour of 24 is mapped to midnight, since LocalTime only accepts hours 0-23.
fun ConfigDefaultResponse.toEntityBD(): DefaultConfigBD = DefaultConfigBD(
    startDateConfig = LocalDate.parse(startDateConfig),
    startHourBandDiscount = LocalTime.of(startHourBandDiscount!!, 0),
    endHourBandDiscount= LocalTime.of(if (endHourBandDiscount!! == 24) 0 else endHourBandDiscount, 0),
    percDiscount = this.percDiscount!!,
)

/**
 * Same hour handling as toEntityBD: start 22 and end 24 give 22:00 to 00:00, and any other hour
 * outside 0-23 makes LocalTime.of throw DateTimeException.
 */
fun ConfigDefaultResponse.toEntityPNB(): DefaultConfigPNB = DefaultConfigPNB(
    startDateConfig = LocalDate.parse(startDateConfig),
    startHourBandDiscount = LocalTime.of(startHourBandDiscount!!, 0),
    endHourBandDiscount= LocalTime.of(if (endHourBandDiscount!! == 24) 0 else endHourBandDiscount, 0),
    contributionBonusFactor = this.contributionBonusFactor!!,
)

/**
 * Needs specialDay and contributionBonusFactor; the hour fields are ignored.
 */
fun ConfigDefaultResponse.toEntityPNG(): DefaultConfigPNG = DefaultConfigPNG(
    startDateConfig = LocalDate.parse(startDateConfig),
    specialDay = this.specialDay!!,
    contributionBonusFactor = this.contributionBonusFactor!!,
)
