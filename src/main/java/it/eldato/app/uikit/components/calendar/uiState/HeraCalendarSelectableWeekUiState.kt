/*
 * Bundles the week-selection calendar's state: month range and shown month, the chosen week and
 * optional day, the list of week rows, and two HeraCalendarSelectableWeek values tied to day and
 * week changes.
 */
package it.eldato.app.uikit.components.calendar.uiState

import it.eldato.app.uikit.components.calendar.HeraCalendarSelectableWeek
import it.eldato.app.uikit.components.calendar.utils.DateSelection
import java.time.YearMonth

data class HeraCalendarSelectableWeekUiState(
    val monthStart: YearMonth = YearMonth.now(),
    val monthEnd: YearMonth = YearMonth.now(),
    val selectedMonth: YearMonth,
    val selectedWeek: DateSelection,
    val selectedDay: DateSelection? = null,
    val weeks: List<WeekWithDaySelectionUiState>,
    val actionDayChanged: HeraCalendarSelectableWeek.DaySelection,
    val actionWeeksChanged: HeraCalendarSelectableWeek.WeeksData,
)
