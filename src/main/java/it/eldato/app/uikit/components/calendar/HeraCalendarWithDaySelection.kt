/*
 * Combines a month spinner, a selectable calendar, texts, an error label and a confirm button into
 * one view. The spinner lists every month from the state's monthStart to monthEnd, and picking one
 * scrolls the calendar to that month. The calendar receives _selectedCalendarValue through
 * bindValue, and the button reads that value when clicked, falling back to the state's preset
 * selections. The spinner listener is installed in init, while the button and calendar callbacks
 * exist only after setUiState has run.
 */
package it.eldato.app.uikit.components.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import com.ey.androidutils.ui.view.textview.setTextOrHide
import com.kizitonwose.calendar.core.nextMonth
import it.eldato.app.uikit.components.calendar.uiState.HeraCalendarSelectableUiState
import it.eldato.app.uikit.components.calendar.uiState.HeraCalendarWithDaySelectionUiState
import it.eldato.app.uikit.components.calendar.utils.DateSelection
import it.eldato.app.uikit.components.spinner.uistate.HeraSpinnerUiState
import it.eldato.app.uikit.components.spinner.uistate.HeraSpinnerValue
import it.eldato.app.uikit.databinding.Hera2gCalendarWithDaySelectionBinding
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

class HeraCalendarWithDaySelection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = Hera2gCalendarWithDaySelectionBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Holds the selection the button reports. It stays null until something sets it through the
     * calendar's bindValue link, so until then the button relies on uiState.selections.
     */
    private val _selectedCalendarValue = MutableLiveData<DateSelection>()

    init {
        setSpinnerListener()
        binding.calendarChangeDay.disableTouchScrollOnCalendar()
    }

    private fun setSpinnerListener() {
        binding.spinnerHorizontal.setOnItemSelectedListener { value ->
            extractSpinnerSelectionAndSetToCalendar(value)
        }
    }

    private fun extractSpinnerSelectionAndSetToCalendar(value: HeraSpinnerValue) {
        // Items whose tag is not a YearMonth are ignored instead of being scrolled to.
        val date = (value.tag as? YearMonth)
        date?.let(::setVisibleMonthToCalendar)
    }

    private fun setVisibleMonthToCalendar(yearMonth: YearMonth) {
        binding.calendarChangeDay.scrollToMonth(yearMonth)
    }

    private fun setError(isVisible: Boolean) {
        if (isVisible) {
            binding.calendarDayError.visibility = View.VISIBLE
        } else {
            binding.calendarDayError.visibility = View.GONE
        }
    }

    fun setUiState(uiState: HeraCalendarWithDaySelectionUiState) {
        val selectableCalendarUiState = uiState.toHeraCalendarSelectableUiState()
        binding.calendarChangeDay.setUiState(selectableCalendarUiState)
        binding.title.setTextOrHide(uiState.title)
        binding.description.setTextOrHide(uiState.description)
        binding.button.setTextOrHide(uiState.buttonText)
        // The listener captures this uiState, so each setUiState call replaces it with one tied to
        // the newest state.
        binding.button.setOnClickListener {
            // A live selection wins; otherwise a preset selection is sent only when it has a
            // startDate.
            if (_selectedCalendarValue.value != null) _selectedCalendarValue.value?.let { selectedValue ->
                uiState.onClick.invoke(
                    selectedValue
                )
            } else {
                if (uiState.selections?.startDate != null) {
                    uiState.onClick.invoke(uiState.selections)
                }
            }

            // With neither a live selection nor a preset startDate, onClick is not invoked and the
            // error label is shown instead.
            if (_selectedCalendarValue.value == null && uiState.selections?.startDate == null) {
                setError(true)
            }
        }
        val desiredPeriodList = extractDesiredPeriodList(selectableCalendarUiState)
        // indexOf gives -1 when selectedMonth is outside the list, and the helper turns that into
        // 0, the first month.
        val selectedIndex = desiredPeriodList.getDateIndex(uiState.selectedMonth)
        val spinnerUiState = HeraSpinnerUiState(
            defaultIndexSelection = selectedIndex,
            items = desiredPeriodList.map { element ->
                HeraSpinnerValue(element.yearMonthFormat(), element)
            }
        )
        // The calendar decides through this callback when the error label shows or hides.
        binding.calendarChangeDay.setOnClickListener(
            HeraCalendarSelectable.ClickListener
                { isVisible -> setError(isVisible) })
        binding.spinnerHorizontal.setUiState(spinnerUiState)
        binding.calendarChangeDay.bindValue(_selectedCalendarValue)
    }

    private fun List<YearMonth>.getDateIndex(current: YearMonth): Int {
        return indexOf(current).coerceAtLeast(0)
    }

    /**
     * Builds the inclusive month range, e.g. monthStart 2023-11 and monthEnd 2024-02 give
     * [2023-11, 2023-12, 2024-01, 2024-02]. takeWhile ends the otherwise endless sequence, and a
     * start after the end yields an empty list.
     */
    private fun extractDesiredPeriodList(uiState: HeraCalendarSelectableUiState): List<YearMonth> {
        return generateSequence(uiState.monthStart) { yearMonth ->
            yearMonth.nextMonth
        }.takeWhile { date ->
            date <= uiState.monthEnd
        }.toList()
    }

    /**
     * Renders the Italian full month name with its first letter upper-cased, then the year, e.g.
     * 2024-01 becomes "Gennaio 2024".
     */
    private fun YearMonth.yearMonthFormat(): String {
        return "${this.month.getDisplayName(TextStyle.FULL, Locale.ITALIAN)
            .replaceFirstChar { it.titlecase() }} ${this.year}"
    }
}
