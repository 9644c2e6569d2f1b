/*
 * Pairs a contract string with a calendar date as immutable data.
 */
package it.eldato.app.entity.consumptionsh2g.daily

import java.time.LocalDate

data class DailyDetailPayload(
    val contract : String,
    val date : LocalDate
)
