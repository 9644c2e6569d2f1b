/*
 * A vertically scrolling month calendar that displays a date selection and lets the user pick days
 * up to today. setUiState sets the month range, scrolls to a month and can seed the selection.
 * Each click passes the clicked date and the current selection to ContinuousSelectionHelper,
 * stores the result, writes it to the bound LiveData and redraws every day. CalendarDayBinder
 * reads the shared selection field on each bind to choose a day's text colour and backgrounds.
 * Call bindValue before the user clicks, so that clicks write into the caller's LiveData rather
 * than the internal one.
 */
package it.eldato.app.uikit.components.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ey.androidutils.ui.view.applyBackground
import com.ey.androidutils.ui.view.textview.setTextColorRes
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.daysOfWeek
import com.kizitonwose.calendar.core.yearMonth
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendar.view.MonthHeaderFooterBinder
import com.kizitonwose.calendar.view.ViewContainer

import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.calendar.uiState.HeraCalendarVerticalScrollUiState
import it.eldato.app.uikit.components.calendar.utils.ContinuousSelectionHelper
import it.eldato.app.uikit.components.calendar.utils.DateSelection
import it.eldato.app.uikit.components.calendar.utils.displayText
import it.eldato.app.uikit.components.common.BindableError
import it.eldato.app.uikit.components.common.BindableValue
import it.eldato.app.uikit.databinding.CalendarDayBinding
import it.eldato.app.uikit.databinding.HeraCalendarVerticalScrollBinding

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

open class HeraCalendarVerticalScroll @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), BindableValue<DateSelection>, BindableError {

    private val binding = HeraCalendarVerticalScrollBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The first entry is also passed to setup, so the header labels and the grid columns follow
     * the same weekday order.
     */
    private val daysOfWeek: List<DayOfWeek> = daysOfWeek()
    private val today = LocalDate.now()
    /**
     * The selection drawn by the day binder; null means no day is highlighted.
     */
    private var selection: DateSelection? = null
    /**
     * Replaced by bindValue, so writes made after binding go to the caller's LiveData.
     */
    private var liveDataValue:  MutableLiveData<DateSelection> = MutableLiveData()

    /**
     * These are getters, so each access looks the drawable up again, and the level set in apply
     * belongs to that lookup's result.
     */
    private val selectionSingleDrawable
        get() = AppCompatResources.getDrawable(context, R.drawable.bg_calendar_single_selected_black)

    private val selectionRangeMiddleBackground
        get() = AppCompatResources.getDrawable(context, R.drawable.bg_vertical_calendar_continuous_selected_middle)

    private val selectionRangeEndDrawable
        get() = AppCompatResources.getDrawable(context,R.drawable.bg_vertical_calendar_continuous_selected_end)
            ?.apply {level = clipLevelHalf}

    private val selectionRangeStartDrawable
        get() = AppCompatResources.getDrawable(context, R.drawable.bg_vertical_calendar_continuous_selected_start)
            ?.apply {level = clipLevelHalf}

    /**
     * Half of the 0 to 10000 drawable level range, applied to the range start and end drawables.
     */
    protected val clipLevelHalf = 5000

    init {
        populateDaysOfWeekHeader()
        configureBinders()
    }

    fun setUiState(uiState: HeraCalendarVerticalScrollUiState) {
        with(binding) {

            // The month is computed from the incoming selection before the stored selection
            // changes.
            val monthToScroll = getMonthToScroll(uiState.selection)

            calendarView.setup(uiState.monthStart, uiState.monthEnd, daysOfWeek.first())
            calendarView.scrollToMonth(monthToScroll)

            // A null selection leaves the stored selection and LiveData as they were.
            uiState.selection?.let{
                selection = it
                liveDataValue.value = it
            }
        }
    }

    /**
     * A selection starting on the 10th of a month scrolls to that month; with no selection the
     * calendar scrolls to the current month.
     */
    private fun getMonthToScroll(selection: DateSelection?) : YearMonth{
        return if (selection == null) {
            YearMonth.now()
        } else {
            selection.startDate.yearMonth
        }
    }

    fun clearSelection(){
        selection = null
        liveDataValue.value = null
        // Redraws every day so that no highlight from the old selection stays on screen.
        binding.calendarView.notifyCalendarChanged()
    }

    override fun bindValue(
        lifecycleOwner: LifecycleOwner,
        liveData: MutableLiveData<DateSelection>
    ) {
        liveDataValue = liveData
        // The existing value is adopted as the selection, but the calendar is not redrawn here.
        liveData.value?.let{
            selection = it
        }
    }

    private fun populateDaysOfWeekHeader() {
        with(binding) {
            // Child views are matched to weekdays by position, so daysContainer may hold at most
            // as many children as daysOfWeek has entries, and every child must be a TextView.
            daysContainer.children.forEachIndexed { index, view ->
                (view as TextView).also { textView ->
                    textView.text = daysOfWeek[index].displayText(uppercase = true)
                }
            }
        }
    }

    private fun configureBinders() {
        with(binding) {
            calendarView.dayBinder = CalendarDayBinder()
            calendarView.monthHeaderBinder = object:
                MonthHeaderFooterBinder<MonthViewContainer> {

                override fun create(view: View) =
                    MonthViewContainer(view)

                override fun bind(container: MonthViewContainer, data: CalendarMonth) {
                    container.textView.text = data.yearMonth.displayText()
                }
            }

        }
    }

    /**
     * Binds each day view to its [CalendarDay] and styles it according to the current selection.
     */
    inner class CalendarDayBinder : MonthDayBinder<DayViewContainer> {

        /**
         * These fields are reassigned on every bind, so they always refer to the views of the day
         * currently being bound.
         */
        private lateinit var binding : CalendarDayBinding
        private lateinit var textView : TextView
        private lateinit var roundBackground : View
        private lateinit var continuousBackground : View

        override fun create(view: View) = DayViewContainer(view)

        override fun bind(container: DayViewContainer, data: CalendarDay) {
            container.day = data
            binding = container.binding
            textView = binding.textViewDayNumber
            roundBackground = binding.viewCalendarRoundBackground
            continuousBackground = binding.viewCalendarContinuousBackground
            customizeDayView(data)
        }

        /**
         * Clears the text and hides both backgrounds first, so that styling left from an earlier
         * day does not carry over. In-dates and out-dates stay blank.
         */
        private fun customizeDayView(data: CalendarDay) {
            textView.text = null
            roundBackground.isInvisible = true
            continuousBackground.isInvisible = true
            when (data.position) {
                DayPosition.MonthDate -> { setupMonthDate(data) }
                DayPosition.InDate, DayPosition.OutDate -> { }
            }
        }

        private fun setupMonthDate(data: CalendarDay) {
            val selectionStart = selection?.startDate
            val selectionEnd = selection?.endDate

            val isFutureDate = data.date.isAfter(today)

            val isSelectedStartDate = data.date == selectionStart
            val isSelectedEndDate = data.date == selectionEnd
            // Strictly between start and end. For a selection from the 5th to the 8th, only the
            // 6th and 7th are in range.
            val isInRange = if (selectionStart != null && selectionEnd != null) {
                data.date > selectionStart && data.date < selectionEnd
            } else {
                false
            }
            textView.text = data.date.dayOfMonth.toString()
            // The first matching branch wins. Future days are always shown grey, even if they are
            // selected. If start and end fall on the same day, the start branch applies. Every
            // branch sets a text colour, because the reset step does not restore one.
            when {
                isFutureDate -> {
                    binding.textViewDayNumber.setTextColor(ContextCompat.getColor(context, R.color.grayscale_gray_3))
                }
                // A start with no end is drawn as a single circle.
                isSelectedStartDate && selectionEnd == null -> {
                    textView.setTextColorRes(R.color.grayscale_white)
                    roundBackground.applyBackground(selectionSingleDrawable)
                }
                isSelectedStartDate -> {
                    textView.setTextColorRes(R.color.grayscale_white)
                    // Both range end caps use clipLevelHalf, so the band covers only half of the
                    // day, beside the circle.
                    continuousBackground.applyBackground(selectionRangeStartDrawable)
                    roundBackground.applyBackground(selectionSingleDrawable)
                }
                isInRange -> {
                    textView.setTextColorRes(R.color.grayscale_black)
                    // Days inside the range get only the band, with black text and no circle.
                    continuousBackground.applyBackground(selectionRangeMiddleBackground)
                }
                isSelectedEndDate -> {
                    textView.setTextColorRes(R.color.grayscale_white)
                    continuousBackground.applyBackground(selectionRangeEndDrawable)
                    roundBackground.applyBackground(selectionSingleDrawable)
                }
                else -> textView.setTextColorRes(R.color.grayscale_gray_5)
            }


        }
    }

    /**
     * Holds a day view together with the [CalendarDay] bound to it; only today and past days
     * of the current month can be selected.
     */
    inner class DayViewContainer(view: View) : ViewContainer(view) {
        /**
         * Set by CalendarDayBinder.bind before the view can be clicked, and read by the click
         * checks.
         */
        lateinit var day: CalendarDay
        val binding = CalendarDayBinding.bind(view)

        init {
            view.setOnClickListener { clickedView ->
                if (canClickADay())
                    setupDayClickListener()
                }
            }

        /**
         * Only days of the shown month that are today or earlier can be selected. In-dates,
         * out-dates and future days ignore clicks.
         */
        private fun canClickADay() = day.position == DayPosition.MonthDate && (day.date == today || day.date.isBefore(today))

        private fun setupDayClickListener(){
            // The new selection is derived from the clicked date and the previous selection. It is
            // then stored, published and redrawn in that order.
            val selectionPair = ContinuousSelectionHelper.getSelection(day.date, selection)
            selection = selectionPair
            liveDataValue.value = selectionPair
            // Qualified with the outer class, because the container has its own day binding named
            // binding.
            this@HeraCalendarVerticalScroll.binding.calendarView.notifyCalendarChanged()
        }
    }

    override fun bindError(lifecycleOwner: LifecycleOwner, liveData: LiveData<CharSequence>) {
    }

}
