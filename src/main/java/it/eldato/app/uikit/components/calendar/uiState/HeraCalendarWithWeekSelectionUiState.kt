/*
 * Immutable snapshot of a week-selection calendar; onDayChange takes no arguments, so it carries
 * no data about which day changed.
 */
package it.eldato.app.uikit.components.calendar.uiState

import it.eldato.app.uikit.components.calendar.utils.DateSelection
import it.eldato.app.uikit.components.spinner.uistate.HeraSpinnerUiState

data class HeraCalendarWithWeekSelectionUiState(
    val spinnerState: HeraSpinnerUiState,
    val selectedWeek: DateSelection,
    val weeks: List<WeekWithDaySelectionUiState>,
    val editMode: Boolean,
    val onDayChange: () -> Unit,
)
