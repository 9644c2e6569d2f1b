/*
 * Holds the ready-to-display strings for a chart header that shows total liters and total
 * disposals, each against a suggested maximum, with labels read from Resources. Both factories
 * fill the same six fields in the same format: buildEmpty uses zero placeholders, while buildFrom
 * turns the values of an annual consumption record into strings.
 */
package it.eldato.app.presentation.supplies.consumption.chartEnvironment.uiState

import android.content.res.Resources

import it.eldato.app.R
import it.eldato.app.entity.common.consumption.ConsumptionUnit
import it.eldato.app.entity.supply.consumption.SupplyEnvironmentTcpAnnualConsumptions

data class ChartHeaderEnvironmentTcpUiState(
    val totalLitersValue: String,
    val maxSuggestedLiters: String,
    val totalLitersLabel: String,
    val totalDisposalsValue: String,
    val maxSuggestedDisposals: String,
    val totalDisposalsLabel: String
) {
    companion object {

        /**
         * Puts "0" in place of every number but keeps buildFrom's format, so the header lays out
         * the same with or without data.
         */
        fun buildEmpty(res: Resources) = ChartHeaderEnvironmentTcpUiState(
            totalLitersValue = "0",
            maxSuggestedLiters = "/ 0 ${ConsumptionUnit.ENVIRONMENT_TCP.value}",
            totalLitersLabel = res.getString(R.string.supply_consumption_chart_total_liters),
            totalDisposalsValue = "0",
            maxSuggestedDisposals = "/ 0",
            totalDisposalsLabel = res.getString(R.string.supply_consumption_chart_total_disposals)
        )

        /**
         * Each maximum is prefixed with "/ " so it reads after its total: totalLiters 120 and
         * maxSuggestedLiters 200 give "120" and "/ 200 " followed by the unit value, while the
         * disposals maximum gets no unit.
         */
        fun buildFrom(res: Resources, supplyCons: SupplyEnvironmentTcpAnnualConsumptions) =
            ChartHeaderEnvironmentTcpUiState(
                totalLitersValue = supplyCons.totalLiters.toString(),
                maxSuggestedLiters = "/ ${supplyCons.maxSuggestedLiters} ${ConsumptionUnit.ENVIRONMENT_TCP.value}",
                totalLitersLabel = res.getString(R.string.supply_consumption_chart_total_liters),
                totalDisposalsValue = supplyCons.totalDisposalCount.toString(),
                maxSuggestedDisposals = "/ ${supplyCons.maxSuggestedDisposals}",
                totalDisposalsLabel = res.getString(R.string.supply_consumption_chart_total_disposals)
            )
    }
}
