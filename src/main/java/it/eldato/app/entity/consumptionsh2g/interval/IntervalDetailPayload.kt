package it.eldato.app.entity.consumptionsh2g.interval

import java.time.LocalDate

/**
 * Contract code with the start and end dates of one analysis interval.
 */
data class IntervalDetailPayload (
    /**
    Codice associato al contratto (brand + prefisso)
     */
    val contract: String,

    /**
    Inizio intervallo di analisi
     */
    val startDate: LocalDate,

    /**
    Fine intervallo di analisi
     */
    val endDate: LocalDate
)
