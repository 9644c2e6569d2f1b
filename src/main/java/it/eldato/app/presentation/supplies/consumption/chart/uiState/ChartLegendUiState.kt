/*
 * Builds the legend for a consumption chart, picking icons and localized labels by supply type.
 * buildFrom branches on the SupplyConsumptions subtype. Electricity gets four entries: F1, F2F3,
 * real and estimated. Gas, heating and water all go through buildLegendItems and get only the real
 * and estimated entries, each with its own icons. The real and estimated labels are the same for
 * every supply; only their drawables differ.
 */
package it.eldato.app.presentation.supplies.consumption.chart.uiState

import android.content.res.Resources
import androidx.annotation.DrawableRes
import it.eldato.app.R
import it.eldato.app.entity.supply.consumption.SupplyConsumptions

/**
 * item1 and item2 are always set. Through buildFrom, item3 and item4 are filled only for
 * electricity and stay null otherwise, so code that shows the legend must handle both two-entry
 * and four-entry legends.
 */
data class ChartLegendUiState(
    val item1: Item,
    val item2: Item,
    val item3: Item? = null,
    val item4: Item? = null
) {

    companion object {

        fun buildFrom(res: Resources, supplyConsumptions: SupplyConsumptions): ChartLegendUiState =
            when (supplyConsumptions) {
                is SupplyConsumptions.Electricity -> buildElectricityLegendItems(res)
                is SupplyConsumptions.Gas -> buildLegendItems(res, iconResId = R.drawable.ic_chart_legend_consumption_gas_real, iconEstimatesResId = R.drawable.ic_chart_legend_consumption_gas_estimated)
                is SupplyConsumptions.Heating -> buildLegendItems(res, iconResId = R.drawable.ic_chart_legend_consumption_heating_real, iconEstimatesResId = R.drawable.ic_chart_legend_consumption_heating_estimated)
                is SupplyConsumptions.Water -> buildLegendItems(res, iconResId = R.drawable.ic_chart_legend_consumption_water_real, iconEstimatesResId = R.drawable.ic_chart_legend_consumption_water_estimated)
            }

        /**
         * The F1 and F2F3 band entries come first, followed by the real and estimated entries in
         * item3 and item4.
         */
        private fun buildElectricityLegendItems(res: Resources): ChartLegendUiState =
            ChartLegendUiState(
                item1 = Item(
                    R.drawable.ic_chart_legend_consumption_electricity_f1,
                    res.getString(R.string.supply_consumption_chart_legend_f1_consumption)
                ),
                item2 = Item(
                    R.drawable.ic_chart_legend_consumption_electricity_f2f3,
                    res.getString(R.string.supply_consumption_chart_legend_f2f3_consumption)
                ),
                item3 = buildRealConsumptionItem(res, R.drawable.ic_chart_legend_consumption_electricity_real),
                item4 = buildEstimatedConsumptionItem(res, R.drawable.ic_chart_legend_consumption_electricity_estimated)
            )

        /**
         * Leaves item3 and item4 at their null defaults. iconResId is the icon for real
         * consumption and iconEstimatesResId the icon for estimated consumption.
         */
        private fun buildLegendItems(res: Resources, @DrawableRes iconResId: Int, @DrawableRes iconEstimatesResId: Int): ChartLegendUiState =
            ChartLegendUiState(
                item1 = buildRealConsumptionItem(res, iconResId),
                item2 = buildEstimatedConsumptionItem(res, iconEstimatesResId)
            )

        private fun buildRealConsumptionItem(res: Resources, @DrawableRes iconResId: Int): Item =
            Item(
                iconResId,
                res.getString(R.string.supply_consumption_chart_legend_real_consumption)
            )

        private fun buildEstimatedConsumptionItem(res: Resources, @DrawableRes iconResId: Int): Item =
            Item(
                iconResId,
                res.getString(R.string.supply_consumption_chart_legend_estimated_consumption)
            )
    }

    data class Item(
        val drawableResId: Int,
        val label: String
    )
}
