package it.eldato.app.entity.consumptionsh2g.interval

import java.time.LocalDate

/**
 * Cost, discount, net kWh and special-day flag may be null, while dailyKwhTotal and isReal are
 * always set, even for generated dates.
 */
data class IntervalConsumptionDetails (
    val date: LocalDate,

    // costo del consumo in euro nel giorno
    val dailyCost: Double?,

    // consumo in kWh nel giorno
    val dailyKwhTotal: Double,

    // eventuale consumo non considerato (bonus sociale)
    val dailyKwhDiscount: Double?,

    // consumo reale in kWh nel giorno
    val dailyKwhNet: Double?,

    // indica se esiste una rilevazione in m1gi Dettaglio
    val isSpecialDay: Boolean?,

    // indica se la data e' reale o generata
    val isReal: Boolean
)
