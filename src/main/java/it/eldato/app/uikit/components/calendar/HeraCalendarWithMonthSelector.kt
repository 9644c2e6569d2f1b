/*
 * Pairs a calendar with a horizontal month spinner, and choosing a month in the spinner scrolls
 * the calendar to it through the listener set in init. setUiState pushes the state to the
 * calendar, then rebuilds the spinner items from monthStart to monthEnd and preselects
 * selectedMonth.
 */
package it.eldato.app.uikit.components.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.kizitonwose.calendar.core.nextMonth
import it.eldato.app.uikit.components.calendar.uiState.HeraCalendarUiState
import it.eldato.app.uikit.components.spinner.uistate.HeraSpinnerUiState
import it.eldato.app.uikit.components.spinner.uistate.HeraSpinnerValue
import it.eldato.app.uikit.databinding.HeraCalendarWithMonthSelectorBinding
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

open class HeraCalendarWithMonthSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = HeraCalendarWithMonthSelectorBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        setSpinnerListener()
        binding.heraCalendar.disableScrollOnCalendar()
    }

    private fun setSpinnerListener() {
        binding.spinnerHorizontal.setOnItemSelectedListener { value ->
            extractSpinnerSelectionAndSetToCalendar(value)
        }
    }

    private fun extractSpinnerSelectionAndSetToCalendar(value: HeraSpinnerValue) {
        // Only YearMonth tags trigger a scroll; other values are ignored.
        val date = (value.tag as? YearMonth)
        date?.let(::setVisibleMonthToCalendar)
    }

    private fun setVisibleMonthToCalendar(yearMonth: YearMonth) {
        binding.heraCalendar.scrollToMonth(yearMonth)
    }

    fun setUiState(uiState: HeraCalendarUiState) {
        binding.heraCalendar.setUiState(uiState)
        val desiredPeriodList = extractDesiredPeriodList(uiState)
        // Falls back to index 0 when selectedMonth is not within the range.
        val selectedIndex = desiredPeriodList.getDateIndex(uiState.selectedMonth)
        val spinnerUiState = HeraSpinnerUiState(
            defaultIndexSelection = selectedIndex,
            items = desiredPeriodList.map { element ->
                HeraSpinnerValue(description = element.yearMonthFormat(), tag = element)
            }
        )
        binding.spinnerHorizontal.setUiState(spinnerUiState)
    }

    private fun List<YearMonth>.getDateIndex(current: YearMonth): Int {
        return indexOf(current).coerceAtLeast(0)
    }

    /**
     * The range is inclusive, e.g. 2024-03 to 2024-05 gives three months; an end before the start
     * leaves the spinner empty.
     */
    private fun extractDesiredPeriodList(uiState: HeraCalendarUiState): List<YearMonth> {
        return generateSequence(uiState.monthStart) { yearMonth ->
            yearMonth.nextMonth
        }.takeWhile { date ->
            date <= uiState.monthEnd
        }.toList()
    }

    /**
     * Gives e.g. "Marzo 2024" for 2024-03: the Italian full month name with its first letter
     * capitalised, then the year.
     */
    private fun YearMonth.yearMonthFormat(): String {
        return "${this.month.getDisplayName(TextStyle.FULL, Locale.ITALIAN)
            .replaceFirstChar { it.titlecase() }} ${this.year}"
    }
}
