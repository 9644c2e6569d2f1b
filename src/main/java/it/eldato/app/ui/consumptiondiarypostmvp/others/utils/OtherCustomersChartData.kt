/*
 * Immutable holder for three Double figures shown side by side.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.others.utils

data class OtherCustomersChartData(
    val topUsers: Double,
    val you: Double,
    val averageUsers: Double
)
