/*
 * Wraps a month calendar view with a weekday header and a day binder that styles each day from the
 * current list of selections. setUiState stores the selections, sets the month range with Monday
 * as the first day and scrolls to the chosen month. The binder reads selections whenever a day is
 * bound. After disableScrollOnCalendar, user drags no longer move between months.
 */
package it.eldato.app.uikit.components.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.ey.androidutils.ui.view.applyBackground
import com.ey.androidutils.ui.view.textview.setTextColorRes
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.daysOfWeek
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendar.view.ViewContainer
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.calendar.uiState.HeraCalendarUiState
import it.eldato.app.uikit.components.calendar.utils.DateSelection
import it.eldato.app.uikit.components.calendar.utils.contains
import it.eldato.app.uikit.components.calendar.utils.displayText
import it.eldato.app.uikit.databinding.CalendarDayBinding
import it.eldato.app.uikit.databinding.HeraCalendarBinding
import java.time.DayOfWeek
import java.time.YearMonth

/**
 * A month calendar that only shows periods: each selection of the state is drawn as a range (start,
 * middle days, end), or as a single circle when it has no end date or ends on its start. Days
 * can't be clicked.
 */
open class HeraCalendar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflated with this layout as parent, so the calendar views become its children.
     */
    private val binding = HeraCalendarBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Monday first; the same order feeds the header and the calendar's first day of week.
     */
    private val daysOfWeek: List<DayOfWeek> = daysOfWeek(DayOfWeek.MONDAY)

    /**
     * Read by every day bind; when it is empty, no day is highlighted.
     */
    private var selections: List<DateSelection> = emptyList()

    /**
     * Only ever goes from true to false; nothing turns scrolling back on.
     */
    private var scrollIsEnabled = true

    init {
        populateDaysOfWeekHeader()
        binding.calendarView.dayBinder = CalendarDayBinder()
    }

    fun setUiState(uiState: HeraCalendarUiState) {
        // Set before setup, so days bound by the new layout already see these selections.
        selections = uiState.selections
        binding.calendarView.setup(uiState.monthStart, uiState.monthEnd, daysOfWeek.first())
        // Works even after scrolling is disabled, since the touch listener only blocks drag
        // gestures.
        binding.calendarView.scrollToMonth(uiState.selectedMonth)
    }

    fun scrollToMonth(yearMonth: YearMonth) {
        binding.calendarView.scrollToMonth(yearMonth)
    }

    /**
     * Months then change only through scrollToMonth. The guard keeps the listener from being added
     * twice.
     */
    fun disableScrollOnCalendar() {
        if (!scrollIsEnabled) return
        scrollIsEnabled = false
        // One listener object is shared by every calendar; it holds no per-view state.
        binding.calendarView.addOnItemTouchListener(touchListener)
    }

    private fun populateDaysOfWeekHeader() {
        // Assumes the container holds only TextViews, at most seven, in weekday order; the nth
        // child gets the nth day's uppercase label.
        binding.daysContainer.children.forEachIndexed { index, view ->
            (view as TextView).text = daysOfWeek[index].displayText(uppercase = true)
        }
    }

    inner class DayViewContainer(view: View) : ViewContainer(view) {
        /**
         * Binds the day layout once per container, so recycled containers reuse the same view
         * lookups.
         */
        val binding: CalendarDayBinding = CalendarDayBinding.bind(view)
    }

    inner class CalendarDayBinder : MonthDayBinder<DayViewContainer> {

        override fun create(view: View) = DayViewContainer(view)

        /**
         * Day views are recycled, so text and both backgrounds are reset before styling. In and
         * out dates stay blank.
         */
        override fun bind(container: DayViewContainer, data: CalendarDay) {
            val textView = container.binding.textViewDayNumber
            val roundBackground = container.binding.viewCalendarRoundBackground
            val continuousBackground = container.binding.viewCalendarContinuousBackground
            textView.text = null
            roundBackground.isInvisible = true
            continuousBackground.isInvisible = true
            if (data.position != DayPosition.MonthDate) return

            textView.text = data.date.dayOfMonth.toString()
            // With overlapping periods the first one that holds the date decides its look.
            val selection = selections.firstOrNull { data.date == it.startDate || it.contains(data.date) }
            val start = selection?.startDate
            val end = selection?.endDate
            // A date matches a selection when it is the start or when contains reports it inside.
            // For a selection from the 3rd to the 6th, the 3rd takes the start branch, the 4th and
            // 5th the middle, the 6th the end, and the 7th matches nothing and stays gray.
            when {
                selection == null -> textView.setTextColorRes(R.color.grayscale_gray_5)
                // No end date, or an end equal to the start, gives a single circle with no band.
                end == null || end == start -> {
                    textView.setTextColorRes(R.color.grayscale_white)
                    roundBackground.applyBackground(drawable(R.drawable.bg_calendar_single_selected))
                }
                // The start shows both the band's opening piece and the circle, with white text on
                // top.
                data.date == start -> {
                    textView.setTextColorRes(R.color.grayscale_white)
                    continuousBackground.applyBackground(drawable(R.drawable.bg_calendar_continuous_selected_start))
                    roundBackground.applyBackground(drawable(R.drawable.bg_calendar_single_selected))
                }
                data.date == end -> {
                    textView.setTextColorRes(R.color.grayscale_white)
                    continuousBackground.applyBackground(drawable(R.drawable.bg_calendar_continuous_selected_end))
                    roundBackground.applyBackground(drawable(R.drawable.bg_calendar_single_selected))
                }
                else -> {
                    // Middle days have only the band and black text, with no circle.
                    textView.setTextColorRes(R.color.grayscale_black)
                    continuousBackground.applyBackground(drawable(R.drawable.bg_calendar_continuous_selected_middle))
                }
            }
        }

        /**
         * Resolved against the calendar's context each time a day is bound.
         */
        private fun drawable(resId: Int) = AppCompatResources.getDrawable(context, resId)
    }

    companion object {
        /**
         * Intercepts only while the list is already dragging, so the gesture does not scroll the
         * months.
         */
        private val touchListener: RecyclerView.OnItemTouchListener =
            object : RecyclerView.SimpleOnItemTouchListener() {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    // Returning true sends the rest of the gesture to this listener's empty touch
                    // handler rather than to the list.
                    return rv.scrollState == RecyclerView.SCROLL_STATE_DRAGGING
                }
            }
    }
}
