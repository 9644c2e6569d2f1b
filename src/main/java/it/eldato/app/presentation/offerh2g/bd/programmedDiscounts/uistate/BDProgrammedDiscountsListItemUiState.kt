/*
 * Holds one list row's data: a date as title, start and end times, and an hour count.
 */
package it.eldato.app.presentation.offerh2g.bd.programmedDiscounts.uistate

import java.time.LocalDate
import java.time.LocalTime

data class BDProgrammedDiscountsListItemUiState(
    val title: LocalDate,
    val startHour: LocalTime,
    val endHour: LocalTime,
    val hoursAmount: Int,
)
