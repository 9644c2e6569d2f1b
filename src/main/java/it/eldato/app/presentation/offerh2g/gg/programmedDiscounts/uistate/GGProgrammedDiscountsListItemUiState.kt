/*
 * Describes one programmed-discounts list row as three dates.
 */
package it.eldato.app.presentation.offerh2g.gg.programmedDiscounts.uistate

import java.time.LocalDate

data class GGProgrammedDiscountsListItemUiState(
    val startWeek: LocalDate,
    val endWeek: LocalDate,
    val specialDay: LocalDate,
)
