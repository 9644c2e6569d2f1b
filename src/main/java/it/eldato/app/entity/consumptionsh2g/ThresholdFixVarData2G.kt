/*
 * Holds threshold figures for one contract and POD over a date range: a total kWh value, an offer
 * family and per-interval details.
 */
package it.eldato.app.entity.consumptionsh2g

import it.eldato.app.entity.consumptionsh2g.interval.IntervalThresholdData2G
import java.time.LocalDate

data class ThresholdFixVarData2G(
    val contract: String,
    val pod: String,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val intervalKwhTotal: Double,
    val offerFamilyId: String,
    val details: List<IntervalThresholdData2G>
)
