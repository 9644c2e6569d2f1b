/*
 * Derives the overall span of reading periods: the earliest start and the latest end, possibly
 * from different periods; an empty collection throws.
 */
@file:JvmName("MeterReadingPeriodKt")

package it.eldato.app.entity.supply.meterreadings

import java.time.LocalDate

val Collection<MeterReadingPeriod>.beginning: LocalDate
    get() = minBy(MeterReadingPeriod::startDate).startDate

val Collection<MeterReadingPeriod>.ending: LocalDate
    get() = maxBy(MeterReadingPeriod::endDate).endDate
