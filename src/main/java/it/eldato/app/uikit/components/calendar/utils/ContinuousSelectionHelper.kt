/*
 * Works out the next selection for a two-click date range picker from the clicked date and the
 * current selection. No selection, a closed range or a click before the start each begin a new
 * single-date selection. A click after an open start closes the range, and clicking the start
 * again gives the same single date.
 */
package it.eldato.app.uikit.components.calendar.utils

import java.time.LocalDate

internal object ContinuousSelectionHelper {
    fun getSelection(clickedDate: LocalDate, dateSelection: DateSelection?) = when {
        dateSelection == null -> {
            DateSelection(clickedDate)
        }
        isDateClickedANewInterval(dateSelection.startDate, dateSelection.endDate, clickedDate) -> {
            DateSelection(clickedDate)
        }
        // Reached only with an open selection and a click on or after its start, so start 3 and
        // click 7 gives 3–7.
        isDateClickedIntervalEnd(dateSelection.startDate, clickedDate) -> {
            DateSelection(dateSelection.startDate, clickedDate)
        }
        else -> {
            DateSelection(clickedDate)
        }
    }

    // A click before the start, or on an already closed interval, starts a new selection
    private fun isDateClickedANewInterval(
        selectionStartDate: LocalDate,
        selectionEndDate: LocalDate?,
        clickedDate: LocalDate
    ) =
        clickedDate < selectionStartDate || selectionEndDate != null

    private fun isDateClickedIntervalEnd(selectionStartDate: LocalDate, clickedDate: LocalDate) =
        clickedDate != selectionStartDate
}
