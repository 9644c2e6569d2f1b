/*
 * A vertically scrolling month calendar that lets the user pick either a single day or a
 * Monday-to-Sunday week. It shows the pick with round or continuous backgrounds and publishes it
 * through a MutableLiveData. setUiState stores the mode and date limits, sets up the calendar's
 * month range and scrolls to the selected month. Each time a cell is bound, the day binder reads
 * the shared fields selection, lowerLimit, upperLimit, isDaySelection and today. A tap in
 * DayViewContainer rewrites selection, pushes it to the LiveData and calls notifyCalendarChanged
 * so every cell rebinds. setUiState writes its selection into whichever LiveData is bound at that
 * moment, so a LiveData passed to bindValue afterwards does not receive it.
 */
package it.eldato.app.ui.supplies.detail.h2g.calendarBottomSheet

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ey.androidutils.ui.view.applyBackground
import com.ey.androidutils.ui.view.textview.setTextColorRes
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.daysOfWeek
import com.kizitonwose.calendar.core.yearMonth
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendar.view.MonthHeaderFooterBinder
import com.kizitonwose.calendar.view.ViewContainer

import it.eldato.app.databinding.CalendarMonthHeader2gBinding
import it.eldato.app.databinding.CalendarioLibBinding
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.calendar.uiState.HeraCalendarVerticalScrollUiState
import it.eldato.app.uikit.components.calendar.utils.DateSelection
import it.eldato.app.uikit.components.calendar.utils.displayText
import it.eldato.app.uikit.components.common.BindableError
import it.eldato.app.uikit.components.common.BindableValue
import it.eldato.app.uikit.databinding.CalendarDayBinding

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

open class HeraCalendarVerticalScrollMM @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle), BindableValue<DateSelection?>, BindableError {

    /**
     * Drawable levels run from 0 to 10000, so 5000 sets the range start and end drawables to the
     * midpoint; for a clip drawable that shows half of it.
     */
    protected val clipLevelHalf = 5000
    /**
     * Passing this as parent attaches the inflated calendar layout directly to this
     * ConstraintLayout.
     */
    private val binding = CalendarioLibBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Monday-first week order; its first element is passed to setup so each calendar row starts on
     * Monday.
     */
    private val daysOfWeek = daysOfWeek(DayOfWeek.MONDAY)

    private val currentWeekDates = getCurrentWeekDates()
    /**
     * One generated id shared by every cell, so setGraphicAsCurrentDate can find an underline
     * already added to a recycled cell instead of adding a second one.
     */
    private val underlineViewId = View.generateViewId() // Unique ID for the view

    /**
     * with(DayOfWeek.MONDAY) moves to the Monday of the current ISO week; if today is a Thursday,
     * the list runs from three days earlier to the following Sunday, seven dates in all.
     */
    private fun getCurrentWeekDates(): List<LocalDate> {
        val monday = LocalDate.now().with(DayOfWeek.MONDAY)
        return (0..6).map { monday.plusDays(it.toLong()) }
    }

    /**
     * Only attaches the binders; they read fields declared further down, which are initialised
     * after this block, but no cell is bound until setUiState calls setup.
     */
    init {
        configureBinders()
    }

    /**
     * True picks a single day per tap; false picks the whole Monday-to-Sunday week of the tapped
     * day.
     */
    private var isDaySelection: Boolean = true

    /**
     * Must be called before the calendar shows anything, because setup is what gives it a month
     * range.
     */
    fun setUiState(
        uiState: HeraCalendarVerticalScrollUiState,
        isDaySelection: Boolean,
    ) {
        this.isDaySelection = isDaySelection
        this.lowerLimit = uiState.lowerLimit
        this.upperLimit = uiState.upperLimit
        binding.calendar2g.setup(uiState.monthStart, uiState.monthEnd, daysOfWeek.first())
        val monthToScroll = getMonthToScroll(selection = uiState.selection)
        binding.calendar2g.scrollToMonth(monthToScroll)

        val selectedDateRange = uiState.selection
        // A null selection in the state leaves any earlier selection and LiveData value untouched
        // rather than clearing them.
        if (selectedDateRange != null) {
            this.selection = selectedDateRange
            liveDataValue.value = selectedDateRange
        }
    }

    /**
     * Falls back to the current month when nothing is selected; otherwise it returns the month of
     * the selection's start, so for a week that crosses a month boundary the view scrolls to the
     * earlier month.
     */
    private fun getMonthToScroll(selection: DateSelection?): YearMonth {
        return if (selection == null) {
            YearMonth.now()
        } else {
            selection.startDate.yearMonth
        }
    }

    private fun getSelectionRangeMiddleBackground(): Drawable? {
        return AppCompatResources.getDrawable(
            context,
            R.drawable.bg_vertical_calendar_continuous_selected_middle,
        )
    }

    private fun getSelectionRangeEndDrawable(): Drawable? {
        val drawableEnd = AppCompatResources.getDrawable(
            context,
            R.drawable.bg_vertical_calendar_continuous_selected_end,
        )
        drawableEnd?.level = clipLevelHalf
        return drawableEnd
    }

    private fun getSelectionRangeStartDrawable(): Drawable? {
        val drawableStart = AppCompatResources.getDrawable(
            context,
            R.drawable.bg_vertical_calendar_continuous_selected_start,
        )
        drawableStart?.level = clipLevelHalf
        return drawableStart
    }

    /**
     * Background for the today marker built in setGraphicAsCurrentDate.
     */
    private fun getUnderLineDrawable(): Drawable? {
        return AppCompatResources.getDrawable(context, R.drawable.bg_calendar_underline)
    }

    private fun getSelectionSingleDrawable(): Drawable? {
        return AppCompatResources.getDrawable(
            context,
            R.drawable.bg_calendar_selected,
        )
    }

    /**
     * A null limit means no bound on that side; dates outside the limits are drawn greyed out by
     * setupMonthDate.
     */
    private var lowerLimit: LocalDate? = null
    private var upperLimit: LocalDate? = null
    /**
     * Shared between the day binder, which reads it to draw, and the click handler, which writes
     * it.
     */
    private var selection: DateSelection? = null
    /**
     * Replaced wholesale by bindValue, so writes go to the caller's LiveData once one is bound.
     */
    private var liveDataValue = MutableLiveData<DateSelection?>()
    /**
     * Captured once when the view is created and compared with every cell's date.
     */
    private val today: LocalDate = LocalDate.now()

    /**
     * Resets both the local selection and the published value, then rebinds all cells so
     * highlights disappear.
     */
    fun clearSelection() {
        selection = null
        liveDataValue.value = null
        binding.calendar2g.notifyCalendarChanged()
    }

    /**
     * Only the value present now is read and no observer is registered; a null current value keeps
     * the existing selection.
     */
    override fun bindValue(lifecycleOwner: LifecycleOwner, liveData: MutableLiveData<DateSelection?>) {
        liveDataValue = liveData
        liveDataValue.value?.let {
            selection = it
        }
    }

    override fun bindError(lifecycleOwner: LifecycleOwner, liveData: LiveData<CharSequence>) {
    }

    private fun configureBinders() {
        binding.calendar2g.dayBinder = CalendarDayBinder()
        binding.calendar2g.monthHeaderBinder = object :
            MonthHeaderFooterBinder<MonthViewContainer> {
            override fun create(view: View) = MonthViewContainer(view)

            // Sets the month title, then fills the seven weekday labels in Monday-first order,
            // index 0 being Monday.
            override fun bind(container: MonthViewContainer, data: CalendarMonth) {
                val title = data.yearMonth
                container.textView.text = title.displayText()

                val daysOfWeek = daysOfWeek(DayOfWeek.MONDAY)
                container.dayTextViews.forEachIndexed { index, textView ->
                    textView.text = daysOfWeek[index].displayText(uppercase = true)
                }
            }
        }
    }

    /**
     * A single binder instance serves every cell, so these lateinit fields always point at the
     * cell currently being bound; the helper methods use them only within that same bind call.
     */
    inner class CalendarDayBinder : MonthDayBinder<DayViewContainer> {
        private lateinit var textView: TextView
        private lateinit var roundBackground: View
        private lateinit var continuousBackground: View
        private lateinit var binding: CalendarDayBinding

        override fun create(view: View) = DayViewContainer(view)

        override fun bind(container: DayViewContainer, data: CalendarDay) {
            // Stored on the container so its click listener knows which date the recycled view now
            // shows.
            container.day = data
            this.binding = container.binding
            this.textView = binding.textViewDayNumber
            this.roundBackground = binding.viewCalendarRoundBackground
            this.continuousBackground = binding.viewCalendarContinuousBackground

            customizeDayView(data)
        }

        /**
         * Cells are recycled across dates, so text, underline and backgrounds are cleared first;
         * in-dates and out-dates from neighbouring months are left blank.
         */
        private fun customizeDayView(data: CalendarDay) {
            textView.text = null
            binding.root.findViewById<View>(underlineViewId)?.visibility = View.GONE
            roundBackground.visibility = View.INVISIBLE
            continuousBackground.visibility = View.INVISIBLE

            when (data.position) {
                DayPosition.MonthDate -> {
                    setupMonthDate(data = data)
                }
                DayPosition.InDate, DayPosition.OutDate -> { }
            }
        }

        /**
         * Branches run in a fixed order: limit check, start date, end date, inside range, today,
         * plain day. Each branch returns, so a later branch never overrides an earlier one.
         * isInRange is strict: for a Monday-to-Sunday week, Monday is the start, Sunday the end,
         * and Tuesday to Saturday are in range.
         */
        private fun setupMonthDate(data: CalendarDay) {
            val selectedStartDate = selection?.startDate
            val selectedEndDate = selection?.endDate

            val isToday = data.date == today
            val isStartDate = selectedStartDate != null && data.date.isEqual(selectedStartDate)
            val isEndDate = selectedEndDate != null && data.date.isEqual(selectedEndDate)
            val isInRange =
                selectedStartDate != null && selectedEndDate != null && data.date.isAfter(
                    selectedStartDate,
                ) && data.date.isBefore(selectedEndDate)

            val existingUnderline = binding.root.findViewById<View>(underlineViewId)
            existingUnderline?.visibility = View.GONE

            roundBackground.visibility = View.INVISIBLE
            continuousBackground.visibility = View.INVISIBLE

            textView.text = data.date.dayOfMonth.toString()

            // In day mode, an out-of-limit date is dimmed and made non-clickable unless it is
            // today. In week mode, it stays enabled when it lies inside the current selection, so
            // a chosen week is drawn whole. For example, with lowerLimit on a Wednesday and that
            // week selected, Monday and Tuesday still get the range backgrounds.
            if ((lowerLimit?.let { data.date.isBefore(it) } == true) || (upperLimit?.let { data.date.isAfter(it) } == true)) {
                if (isDaySelection) {
                    if (!isToday) {
                        textView.setTextColorRes(R.color.grayscale_black)
                        binding.root.isClickable = false
                        binding.root.alpha = 0.4f
                        return
                    }
                }
                if (!isDaySelection) {
                    // comportamento per settimane
                    if (!isToday && (selectedStartDate == null || selectedEndDate == null || data.date.isBefore(
                            selectedStartDate,
                        ) || data.date.isAfter(selectedEndDate))
                    ) {
                        textView.setTextColorRes(R.color.grayscale_black)
                        binding.root.isClickable = false
                        binding.root.alpha = 0.4f
                        return
                    }

                    // Restores full opacity and clickability that a recycled cell may have lost
                    // when it showed a disabled date.
                    binding.root.isClickable = true
                    binding.root.alpha = 1f
                }
            } else {
                binding.root.isClickable = true
                binding.root.alpha = 1f
            }

            // Day mode uses a filled round badge with white text; week mode instead draws the
            // continuous start cap below.
            if (isStartDate) {
                if (isDaySelection) {
                    roundBackground.visibility = View.VISIBLE
                    roundBackground.applyBackground(
                        AppCompatResources.getDrawable(
                            roundBackground.context,
                            R.drawable.bg_calendar_selected,
                        ),
                    )
                    continuousBackground.visibility = View.INVISIBLE
                    textView.setTextColorRes(R.color.grayscale_white)
                    return
                }

                // Today can be a range endpoint, so it keeps its underline on top of the range
                // background.
                if (isToday) setGraphicAsCurrentDate(binding)
                continuousBackground.visibility = View.VISIBLE
                textView.setTextColorRes(R.color.grayscale_black)
                continuousBackground.applyBackground(
                    AppCompatResources.getDrawable(
                        continuousBackground.context,
                        it.eldato.app.R.drawable.bg_vertical_calendar_start_2g,
                    ),
                )
                return
            }
            if (isEndDate) {
                if (isToday) setGraphicAsCurrentDate(binding)
                textView.setTextColorRes(R.color.grayscale_black)
                continuousBackground.visibility = View.VISIBLE
                continuousBackground.applyBackground(
                    AppCompatResources.getDrawable(
                        continuousBackground.context,
                        it.eldato.app.R.drawable.bg_vertical_calendar_end_2g,
                    ),
                )
                return
            }
            if (isInRange) {
                if (isToday) setGraphicAsCurrentDate(binding)
                textView.setTextColorRes(R.color.grayscale_black)
                continuousBackground.visibility = View.VISIBLE
                continuousBackground.applyBackground(
                    AppCompatResources.getDrawable(
                        continuousBackground.context,
                        it.eldato.app.R.drawable.bg_vertical_calendar_middle_2g,
                    ),
                )
                return
            }

            // Today outside any selection is dimmed and cannot be clicked, but is still marked
            // with the underline.
            if (isToday) {
                textView.setTextColorRes(R.color.grayscale_black)
                binding.root.isClickable = false
                binding.root.alpha = 0.4f
                setGraphicAsCurrentDate(binding)
                return
            }

            textView.setTextColorRes(R.color.grayscale_black)
        }

        /**
         * The underline is added to a cell at most once and afterwards only toggled visible; every
         * bind hides it again first. Its FrameLayout params make it full width minus horizontal
         * margins, a fixed height, and pinned to the bottom.
         */
        private fun setGraphicAsCurrentDate(binding: CalendarDayBinding) {
            // Check if the view already exists
            val existingUnderline = binding.root.findViewById<View>(underlineViewId)

            if (existingUnderline == null) {
                // If it doesn't exist, create a new one
                val underlineView = View(binding.root.context)
                underlineView.id = underlineViewId

                val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.calendar_2g_height),
                )
                layoutParams.marginStart =
                    resources.getDimensionPixelSize(R.dimen.calendar_2g_margin_horizontal)
                layoutParams.marginEnd =
                    resources.getDimensionPixelSize(R.dimen.calendar_2g_margin_horizontal)
                layoutParams.bottomMargin =
                    resources.getDimensionPixelSize(R.dimen.calendar_2g_margin_bottom)
                layoutParams.gravity = android.view.Gravity.BOTTOM

                underlineView.layoutParams = layoutParams
                underlineView.applyBackground(getUnderLineDrawable())

                binding.root.addView(underlineView)
            } else {
                // If it exists, make it visible
                existingUnderline.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The listener is set once per container when it is created and reads day at tap time, so it
     * follows whatever date bind last stored.
     */
    inner class DayViewContainer(view: View) : ViewContainer(view) {
        lateinit var day: CalendarDay
        val binding = CalendarDayBinding.bind(view)

        init {
            view.setOnClickListener {
                if (canClickADay()) {
                    setupDayClickListener()
                }
            }
        }

        /**
         * Taps on in-dates and out-dates are ignored.
         */
        private fun canClickADay() = day.position == DayPosition.MonthDate

        /**
         * In week mode, tapping a Wednesday selects from the Monday two days earlier to the Sunday
         * four days later. The outer binding is named explicitly because this container's own
         * binding field shadows it. notifyCalendarChanged redraws every cell so the old highlight
         * is cleared.
         */
        private fun setupDayClickListener() {
            if (isDaySelection) {
                selection = DateSelection(day.date)
            } else {
                val firstDate = day.date.with(DayOfWeek.MONDAY)
                val lastDate = day.date.with(DayOfWeek.SUNDAY)
                selection = DateSelection(firstDate, lastDate)
            }
            liveDataValue.value = selection
            this@HeraCalendarVerticalScrollMM.binding.calendar2g.notifyCalendarChanged()
        }
    }

    /**
     * The seven label views are listed in the same Monday-first order as the indices used by the
     * month header binder.
     */
    class MonthViewContainer(view: View) : ViewContainer(view) {
        val binding = CalendarMonthHeader2gBinding.bind(view)
        val textView = binding.textviewHeader2g
        val dayTextViews = listOf(
            binding.day1Postmvp.textViewDayName2G,
            binding.day2Postmvp.textViewDayName2G,
            binding.day3Postmvp.textViewDayName2G,
            binding.day4Postmvp.textViewDayName2G,
            binding.day5Postmvp.textViewDayName2G,
            binding.day6Postmvp.textViewDayName2G,
            binding.day7Postmvp.textViewDayName2G,
        )
    }
}
