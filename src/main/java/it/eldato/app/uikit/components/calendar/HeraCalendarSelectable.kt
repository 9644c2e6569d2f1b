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
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.ey.androidutils.ui.view.applyBackground
import com.ey.androidutils.ui.view.textview.setTextColorRes
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.daysOfWeek
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendar.view.ViewContainer
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.calendar.accessibility.HeraCalendarSelectableAccessibility
import it.eldato.app.uikit.components.calendar.uiState.HeraCalendarSelectableUiState
import it.eldato.app.uikit.components.calendar.utils.DateSelection
import it.eldato.app.uikit.components.calendar.utils.displayText
import it.eldato.app.uikit.databinding.CalendarDayBinding
import it.eldato.app.uikit.databinding.HeraCalendarBinding
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

/**
 * A month calendar where one day is picked: today and the following days of the shown months can be
 * clicked, earlier days can't. The picked day is written into the bound live data and the click
 * listener is told that no error needs to show.
 */
class HeraCalendarSelectable @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = HeraCalendarBinding.inflate(LayoutInflater.from(context), this)

    private val daysOfWeek: List<DayOfWeek> = daysOfWeek(DayOfWeek.MONDAY)

    /**
     * Captured once, so "today" stays fixed for the life of the view.
     */
    private val today = LocalDate.now()

    private var selection: DateSelection? = null
    private var liveDataValue: MutableLiveData<DateSelection> = MutableLiveData()
    private var clickListener: ClickListener? = null
    private var scrollIsEnabled = true

    init {
        populateDaysOfWeekHeader()
        binding.calendarView.dayBinder = CalendarDayBinder()
    }

    internal fun setUiState(uiState: HeraCalendarSelectableUiState) {
        // A null selection keeps whatever selection is already held.
        uiState.selections?.let { selection = it }
        binding.calendarView.setup(uiState.monthStart, uiState.monthEnd, daysOfWeek.first())
        binding.calendarView.scrollToMonth(uiState.selectedMonth)
    }

    /**
     * Later clicks write into the bound live data. Only a non-null current value replaces the held
     * selection.
     */
    fun bindValue(liveData: MutableLiveData<DateSelection>) {
        liveDataValue = liveData
        liveData.value?.let { selection = it }
        binding.calendarView.notifyCalendarChanged()
    }

    fun setOnClickListener(listener: ClickListener) {
        clickListener = listener
    }

    fun scrollToMonth(yearMonth: YearMonth) {
        binding.calendarView.scrollToMonth(yearMonth)
    }

    /**
     * Months then change only through scrollToMonth. The guard keeps the listener from being added
     * twice.
     */
    fun disableTouchScrollOnCalendar() {
        if (!scrollIsEnabled) return
        scrollIsEnabled = false
        binding.calendarView.addOnItemTouchListener(touchListener)
    }

    private fun populateDaysOfWeekHeader() {
        binding.daysContainer.children.forEachIndexed { index, view ->
            (view as TextView).text = daysOfWeek[index].displayText(uppercase = true)
        }
    }

    private fun canClickADay(day: CalendarDay) = day.position == DayPosition.MonthDate && !day.date.isBefore(today)

    inner class DayViewContainer(view: View) : ViewContainer(view) {
        lateinit var day: CalendarDay
        val binding: CalendarDayBinding = CalendarDayBinding.bind(view)

        init {
            // Reads day at click time, so it uses the day from the latest bind.
            view.setOnClickListener {
                if (canClickADay(day)) {
                    selection = DateSelection(day.date)
                    liveDataValue.value = selection
                    clickListener?.onClick(false)
                    this@HeraCalendarSelectable.binding.calendarView.notifyCalendarChanged()
                }
            }
        }
    }

    inner class CalendarDayBinder : MonthDayBinder<DayViewContainer> {

        override fun create(view: View) = DayViewContainer(view)

        /**
         * Day views are recycled, so text, backgrounds and the enabled state are reset before
         * styling. In and out dates stay blank.
         */
        override fun bind(container: DayViewContainer, data: CalendarDay) {
            container.day = data
            val dayView = container.view
            val textView = container.binding.textViewDayNumber
            val roundBackground = container.binding.viewCalendarRoundBackground
            textView.text = null
            roundBackground.isInvisible = true
            container.binding.viewCalendarContinuousBackground.isInvisible = true
            dayView.isEnabled = true
            dayView.contentDescription = null
            if (data.position != DayPosition.MonthDate) return

            textView.text = data.date.dayOfMonth.toString()
            when {
                data.date == selection?.startDate -> {
                    textView.setTextColorRes(R.color.grayscale_white)
                    roundBackground.applyBackground(drawable(R.drawable.bg_calendar_selected))
                    HeraCalendarSelectableAccessibility.configureForSelectedDay(resources, dayView, data.date)
                }
                data.date == today -> {
                    textView.setTextColorRes(R.color.grayscale_black)
                    roundBackground.applyBackground(drawable(R.drawable.bg_calendar_underline))
                    HeraCalendarSelectableAccessibility.configureForCurrentDay(resources, dayView, data.date)
                }
                canClickADay(data) -> {
                    textView.setTextColorRes(R.color.grayscale_gray_5)
                    HeraCalendarSelectableAccessibility.configureForSelectableDay(resources, dayView, data.date)
                }
                else -> {
                    textView.setTextColorRes(R.color.grayscale_gray_3)
                    HeraCalendarSelectableAccessibility.configureForNonSelectableDay(dayView, data.date)
                }
            }
        }

        private fun drawable(resId: Int) = AppCompatResources.getDrawable(context, resId)
    }

    /**
     * Told on each pick whether the error under the calendar should show.
     */
    fun interface ClickListener {
        fun onClick(isErrorVisible: Boolean)
    }

    companion object {
        /**
         * Intercepts only while the list is already dragging, so the gesture does not scroll the
         * months and taps still reach the days.
         */
        private val touchListener: RecyclerView.OnItemTouchListener =
            object : RecyclerView.SimpleOnItemTouchListener() {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    return rv.scrollState == RecyclerView.SCROLL_STATE_DRAGGING
                }
            }
    }
}
