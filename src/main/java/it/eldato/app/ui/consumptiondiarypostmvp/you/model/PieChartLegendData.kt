/*
 * Holds the icon, percentage, description and month label for one pie chart legend entry.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.you.model

data class PieChartLegendData(
    val iconResId: Int,
    val percent: String,
    val description: String,
    val monthLabel: String
)
