/*
 * One row: a week label, its chosen day, and a programmed flag that defaults to false.
 */
package it.eldato.app.uikit.components.card.hera2g.gg.programDays.uiState

data class Hera2GCardGGDayItem(
    val week: String,
    val selectedDay: String,
    val programmed: Boolean = false
)
