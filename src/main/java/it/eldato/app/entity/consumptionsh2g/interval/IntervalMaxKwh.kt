package it.eldato.app.entity.consumptionsh2g.interval

import java.time.LocalDate

/**
 * Interval day with the peak total, pairing the date with its kWh.
 */
data class IntervalMaxKwh (
    /**
    Data di rilevazione del consumo massimo
     */
    val date: LocalDate,

    /**
    Consumo in kWh
     */
    val dailyKwhTotal: Double,
)
