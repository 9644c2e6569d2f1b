package it.eldato.app.entity.supply.meterreadings

import java.time.LocalDate

/**
 * A period in which a meter reading can be sent.
 */
data class MeterReadingPeriod(
    val startDate: LocalDate,
    val endDate: LocalDate,
)
