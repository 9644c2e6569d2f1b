/*
 * Drives a week calendar from a week spinner and exposes the chosen day and week changes as
 * LiveData. setUiState seeds selectedDay from the selected week and installs the spinner listener,
 * which clears the day and moves the calendar to the picked week. It then builds the calendar
 * state, whose day and weeks callbacks feed selectedDay and weeksChange. Touch scrolling is
 * enabled only while the shown week crosses a month boundary.
 */
package it.eldato.app.uikit.components.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import it.eldato.app.uikit.components.calendar.uiState.HeraCalendarSelectableWeekUiState
import it.eldato.app.uikit.components.calendar.uiState.HeraCalendarWithWeekSelectionUiState
import it.eldato.app.uikit.components.calendar.uiState.WeekWithDaySelectionUiState
import it.eldato.app.uikit.databinding.Hera2gCalendarWithWeekSelectionBinding
import java.time.LocalDate
import java.time.YearMonth

class HeraCalendarWithWeekSelection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = Hera2gCalendarWithWeekSelectionBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Null means no day is chosen; it is cleared on every spinner pick and set by the calendar's
     * day callback.
     */
    private val _selectedDay = MutableLiveData<LocalDate?>(null)
    val selectedDay: LiveData<LocalDate?> = _selectedDay

    private val _weeksChange = MutableLiveData<List<WeekWithDaySelectionUiState>>()
    val weeksChange: LiveData<List<WeekWithDaySelectionUiState>> = _weeksChange

    fun setUiState(uiState: HeraCalendarWithWeekSelectionUiState) {
        // A newSpecialDay takes priority, and initialSpecialDay is used only in editMode; if
        // neither applies or no week matches, the previous value stays.
        uiState.weeks.find { uiState.selectedWeek == it.week }?.let {
            if (it.newSpecialDay != null) _selectedDay.value = it.newSpecialDay
            else if (uiState.editMode) _selectedDay.value = it.initialSpecialDay
        }
        binding.weekHorizontalSpinner.setUiState(uiState.spinnerState)
        binding.weekHorizontalSpinner.setOnItemSelectedListener { spinnerValue ->
            val week = (spinnerValue.tag as WeekWithDaySelectionUiState).week
            val currentVisibleMonth = binding.calendarWeek.getCurrentMonth()?.month
            _selectedDay.value = null
            // Scrolls only when the week's start month differs from the visible month, or when no
            // month is visible at all.
            if (currentVisibleMonth != week.startDate.month) {
                binding.calendarWeek.scrollToMonth(
                    YearMonth.of(
                        week.startDate.year,
                        week.startDate.month
                    )
                )
            }
            // A week crossing months, e.g. 29 Apr to 5 May, keeps touch scroll so both months can
            // be reached; a null endDate also counts as crossing.
            if (week.startDate.month != week.endDate?.month) {
                binding.calendarWeek.enableTouchScrollOnCalendar()
                binding.calendarWeek.changeWeek(week)
            } else {
                binding.calendarWeek.disableTouchScrollOnCalendar()
                binding.calendarWeek.changeWeek(week)
            }
        }

        // Last visible date: the first week's start when all weeks stay in its month, otherwise the last week's end
        val minDate =
            if (uiState.weeks.last().week.startDate.month == uiState.weeks.first().week.startDate.month &&
                uiState.weeks.last().week.endDate?.month == uiState.weeks.first().week.startDate.month
            ) uiState.weeks.first().week.startDate
            else uiState.weeks.last().week.endDate
        // This is the first week's start, used as the earliest month; weeks must be non-empty,
        // since first() and last() throw otherwise. E.g. weeks from 4 Mar 2024 to one ending 7 Apr
        // 2024 give monthStart 2024-03 and monthEnd 2024-04.
        val maxDate = uiState.weeks.first().week.startDate

        val selectedWeekStartDate = uiState.selectedWeek.startDate

        // Sets the initial touch scroll from selectedWeek by the same rule the spinner listener
        // applies.
        if (uiState.selectedWeek.startDate.month == uiState.selectedWeek.endDate?.month) {
            binding.calendarWeek.disableTouchScrollOnCalendar()
        } else {
            binding.calendarWeek.enableTouchScrollOnCalendar()
        }

        // When the weeks span months and the last week has no endDate, minDate is null and the
        // calendar keeps its previous state.
        if (minDate != null) {
            // The parameter monthStart receives the earliest month (maxDate) and monthEnd receives
            // the last visible month (minDate).
            HeraCalendarSelectableWeekUiState(
                monthStart = YearMonth.of(maxDate.year, maxDate.month),
                monthEnd = YearMonth.of(minDate.year, minDate.month),
                selectedWeek = uiState.selectedWeek,
                selectedMonth = YearMonth.of(selectedWeekStartDate.year, selectedWeekStartDate.month),
                weeks = uiState.weeks,
                actionDayChanged = HeraCalendarSelectableWeek.DaySelection {
                    // Calendar callbacks publish into the LiveData that observers of selectedDay
                    // and weeksChange read.
                    _selectedDay.value = it
                },
                actionWeeksChanged = HeraCalendarSelectableWeek.WeeksData {
                    _weeksChange.value = it
                }
            ).also {
                binding.calendarWeek.setUiState(it)
            }
        }
    }

}
