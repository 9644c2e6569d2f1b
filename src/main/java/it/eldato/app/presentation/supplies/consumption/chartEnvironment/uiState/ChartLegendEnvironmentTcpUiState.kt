/*
 * Builds the four-entry legend for the environment chart, pairing a drawable resource ID with a
 * label read from Resources for each entry.
 */
package it.eldato.app.presentation.supplies.consumption.chartEnvironment.uiState

import android.content.res.Resources

import it.eldato.app.R

/**
 * The entries are fixed in buildFrom as current month, previous months, recommended contributions
 * and excess liters.
 */
data class ChartLegendEnvironmentTcpUiState(
    val item1: Item,
    val item2: Item,
    val item3: Item,
    val item4: Item
) {

    /**
     * drawableResId holds a resource ID, not a loaded drawable, so the view must resolve it.
     */
    data class Item(
        val drawableResId: Int,
        val label: String
    )

    companion object {

        /**
         * Strings are read when this is called, so labels follow the locale in effect at that
         * moment.
         */
        fun buildFrom(res: Resources) = ChartLegendEnvironmentTcpUiState(
            item1 = Item(
                drawableResId = R.drawable.ic_chart_legend_consumption_environment_tcp_current_month,
                label = res.getString(R.string.supply_consumption_chart_legend_current_month)
            ),
            item2 = Item(
                drawableResId = R.drawable.ic_chart_legend_consumption_environment_tcp_previous_months,
                label = res.getString(R.string.supply_consumption_chart_legend_passed_months)
            ),
            item3 = Item(
                drawableResId = R.drawable.ic_chart_legend_consumption_environment_tcp_recommended_liters,
                label = res.getString(R.string.supply_consumption_chart_legend_recommended_monthly_contributions)
            ),
            item4 = Item(
                drawableResId = R.drawable.ic_chart_legend_consumption_environment_tcp_excess_liters,
                label = res.getString(R.string.supply_consumption_chart_legend_excess_litres)
            )
        )
    }
}
