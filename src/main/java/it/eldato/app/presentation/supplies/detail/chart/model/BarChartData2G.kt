/*
 * Holds the inputs for a 2G consumption bar chart: an IDBRIM, the consumption entries and their
 * period, plus an optional start and end date that stay null when omitted.
 */
package it.eldato.app.presentation.supplies.detail.chart.model

import it.eldato.app.entity.supply.consumption.detailh2g.SupplyConsumptions2G
import it.eldato.app.entity.supply.consumption.detailh2g.SupplyConsumptionsPeriod2G
import it.eldato.app.uikit.components.card.hera2g.model.IDBRIM

import java.time.LocalDate

data class BarChartData2G(
    val idbrim: IDBRIM,
    val data: List<SupplyConsumptions2G.Consumption2G>,
    val period: SupplyConsumptionsPeriod2G,
    val startDate: LocalDate? = null,
    val endDate: LocalDate? = null,
)
