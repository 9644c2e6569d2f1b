/*
 * Shows a scrollable month calendar where one week at a time is the active week, and each week may
 * carry one special day that the user can move by tapping a later day inside the active week.
 * setUiState must run first: it stores the weeks, the active week and the two callbacks, installs
 * CalendarDayBinder and sets up the month range, and the other calls read those lateinit fields. A
 * tap goes from DayViewContainer to setupDayClickListener, which writes newSpecialDay into the
 * matching week, reports the list and the date through WeeksData and DaySelection, and asks the
 * calendar to rebind. Each rebind runs customizeDayView, which picks one of six looks per month
 * day from weeks, _selectedWeek and daySelection, and manages a per-cell underline view found by
 * shownViewId.
 */
package it.eldato.app.uikit.components.calendar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.ey.androidutils.ui.view.applyBackground
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.daysOfWeek
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendar.view.ViewContainer
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.calendar.uiState.HeraCalendarSelectableWeekUiState
import it.eldato.app.uikit.components.calendar.uiState.WeekWithDaySelectionUiState
import it.eldato.app.uikit.components.calendar.utils.DateSelection
import it.eldato.app.uikit.components.calendar.utils.displayText
import it.eldato.app.uikit.databinding.CalendarDayBinding
import it.eldato.app.uikit.databinding.HeraCalendarBinding
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

class HeraCalendarSelectableWeek @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Notified with a date when the user taps a day, and when changeWeek lands on a week that
     * already has a new special day.
     */
    private lateinit var dayChanged: DaySelection
    /**
     * Last tapped date, set on every accepted tap even when the date is not after today;
     * customizeDayView reads its startDate to decide whether today's underline is drawn.
     */
    private var daySelection: DateSelection? = null
    /**
     * The active week; only days within its startDate..endDate can be tapped, and it decides which
     * special-day look each day gets.
     */
    private lateinit var _selectedWeek: DateSelection
    private lateinit var weeksDataChanged: WeeksData
    /**
     * Weeks with their initial and new special days; taps write the newSpecialDay of the matching
     * entry in place.
     */
    private lateinit var weeks: List<WeekWithDaySelectionUiState>
    /**
     * One id generated per calendar instance and shared by the underline view added to each day
     * cell, so each cell finds its own underline through binding.root.findViewById.
     */
    private val shownViewId = View.generateViewId()
    private val binding: HeraCalendarBinding =
        HeraCalendarBinding.inflate(LayoutInflater.from(context), this)
    private lateinit var daysOfWeek: List<DayOfWeek>
    /**
     * Tracks whether touchListener is detached, so repeated enable and disable calls do nothing.
     */
    private var scrollIsEnabled = false

    /**
     * daysOfWeek must be filled before the header is populated and before setUiState reads its
     * first entry for setup.
     */
    init {
        daysOfWeek = daysOfWeek(DayOfWeek.MONDAY)
        scrollIsEnabled = true
        populateDaysOfWeekHeader()
    }

    /**
     * Switches the active week and rebinds every visible day so the looks follow the new week;
     * then, if that week already has a moved special day, it reports that day again through
     * dayChanged. Needs setUiState to have run, since weeks and dayChanged are lateinit.
     */
    fun changeWeek(week: DateSelection) {
        _selectedWeek = week
        binding.calendarView.notifyCalendarChanged()
        weeks.find { it.week == week }?.newSpecialDay?.let { dayChanged.onDaySelected(it) }
    }

    /**
     * Yields null when findFirstVisibleMonth finds no visible month.
     */
    fun getCurrentMonth(): YearMonth? {
        return binding.calendarView.findFirstVisibleMonth()?.yearMonth
    }

    /**
     * Order matters: the fields are stored and the day binder is installed before setup builds the
     * months, and scrollToMonth runs only after setup so the month range exists. Months span
     * monthStart..monthEnd, and weeks start on daysOfWeek.first(), which is Monday.
     */
    fun setUiState(uiState: HeraCalendarSelectableWeekUiState) {
        dayChanged = uiState.actionDayChanged
        weeksDataChanged = uiState.actionWeeksChanged
        weeks = uiState.weeks
        _selectedWeek = uiState.selectedWeek
        configureBinders()
        binding.calendarView.setup(uiState.monthStart, uiState.monthEnd, daysOfWeek.first())
        binding.calendarView.scrollToMonth(uiState.selectedMonth)
    }

    private fun populateDaysOfWeekHeader() {
        // Child i of daysContainer gets the uppercase label of daysOfWeek[i], so the header reads
        // from Monday in child order.
        binding.daysContainer.children.forEachIndexed { index, view ->
            (view as TextView).apply {
                text = daysOfWeek[index].displayText(uppercase = true)
            }
        }
    }

    /**
     * Inclusive range check against the active week: with a week of 3..9, day 3 and day 9 both
     * pass and day 10 does not. A week with a null endDate accepts no day.
     */
    private fun canClickADay(day: CalendarDay): Boolean {
        _selectedWeek.endDate?.let {
            _selectedWeek.startDate.let { start ->
                return day.date in start..it
            }
        }
        return false
    }

    private fun configureBinders() {
        binding.calendarView.dayBinder = CalendarDayBinder()
    }

    /**
     * Animated scroll, unlike the instant scrollToMonth used in setUiState.
     */
    fun scrollToMonth(yearMonth: YearMonth) {
        binding.calendarView.smoothScrollToMonth(yearMonth)
    }

    /**
     * The guard keeps the shared touchListener from being added twice.
     */
    fun disableTouchScrollOnCalendar() {
        if (!scrollIsEnabled) return
        scrollIsEnabled = false
        binding.calendarView.addOnItemTouchListener(touchListener)
    }

    /**
     * Removes the listener and rebinds all days so the cells are redrawn after scrolling is
     * restored.
     */
    fun enableTouchScrollOnCalendar() {
        if (scrollIsEnabled) return
        scrollIsEnabled = true
        binding.calendarView.removeOnItemTouchListener(touchListener)
        binding.calendarView.notifyCalendarChanged()
    }

    /**
     * Holds one day cell; day is assigned in CalendarDayBinder.bind before the cell is shown, and
     * the click listener relies on that.
     */
    inner class DayViewContainer(view: View) : ViewContainer(view) {
        lateinit var day: CalendarDay
        val binding: CalendarDayBinding = CalendarDayBinding.bind(view)

        init {
            // Taps outside the active week are ignored.
            view.setOnClickListener {
                if (canClickADay(day)) {
                    setupDayClickListener()
                }
            }
        }

        /**
         * Records the tap, then acts only for days strictly after today. Example: today is the
         * 5th, the active week is 3..9, and the user taps the 7th: week 3..9 gets newSpecialDay =
         * 7, WeeksData receives the list, DaySelection receives the 7th, and the calendar rebinds.
         * A tap on the 5th or earlier only updates daySelection, with no redraw.
         */
        private fun setupDayClickListener() {
            daySelection = DateSelection(day.date)
            if (day.date > LocalDate.now()) {
                // Takes the first week with a non-null end whose inclusive range holds the tapped
                // date; if none matches, no week changes but DaySelection is still told.
                weeks.firstOrNull {
                    val endDate = it.week.endDate
                    endDate != null && day.date >= it.week.startDate &&
                        day.date <= endDate
                }?.also {
                    // The lambda returns each week object itself, so map builds a new list over
                    // the same entries, one of them now carrying newSpecialDay.
                    weeks = weeks.map { week ->
                        if (week == it) {
                            week.newSpecialDay = day.date
                        }
                        week
                    }
                    weeksDataChanged.onWeekDataChanged(weeks)
                }
                dayChanged.onDaySelected(day.date)
                this@HeraCalendarSelectableWeek.binding.calendarView.notifyCalendarChanged()
            }
        }
    }

    /**
     * Installed by setUiState; the calendar library calls create for each new cell and bind each
     * time a cell shows a day.
     */
    inner class CalendarDayBinder : MonthDayBinder<DayViewContainer> {

        override fun create(view: View) = DayViewContainer(view)

        override fun bind(container: DayViewContainer, data: CalendarDay) {
            // Set before drawing so a later tap on this recycled cell reads the day it now shows.
            container.day = data
            customizePeriodSelectionDayView(data, container.binding)
        }

        private fun customizePeriodSelectionDayView(data: CalendarDay, binding: CalendarDayBinding) {
            customizeDayView(daySelection, data, binding)
        }

        @Suppress("LongMethod")
        private fun customizeDayView(
            selection: DateSelection?,
            data: CalendarDay,
            binding: CalendarDayBinding,
        ) {
            val start: LocalDate? = selection?.startDate
            // Finds the week whose shown special day is this date: either its unchanged initial
            // day (newSpecialDay null) or its new day. Because && binds tighter than ||, a
            // matching newSpecialDay alone is enough.
            val weekDateSelected = weeks.firstOrNull {
                (it.initialSpecialDay == data.date && it.newSpecialDay == null || it.newSpecialDay == data.date)
            }
            // Finds the week whose original special day is this date but has since been moved, so
            // the old spot can be marked.
            val weekDateSelectedWithChanges = weeks.firstOrNull {
                it.initialSpecialDay == data.date && it.newSpecialDay != null
            }
            val selectedDateIsInAnotherWeek =
                weekDateSelected != null && weekDateSelected.week != _selectedWeek
            val selectedDateIsInSelectedWeek =
                weekDateSelected != null && weekDateSelected.week == _selectedWeek
            // Example: the active week is 3..9 and its initial day 4 was moved to 6. Day 4 matches
            // here and gets the bordered look; day 6 matches weekDateSelected and gets the filled
            // look.
            val initialDateIsInSelectedWeek = weekDateSelectedWithChanges != null &&
                weekDateSelectedWithChanges.week == _selectedWeek &&
                weekDateSelectedWithChanges.initialSpecialDay != weekDateSelectedWithChanges.newSpecialDay
            val initialDate = weekDateSelectedWithChanges?.initialSpecialDay
            // Works out which of the week's two days this cell shows, so the code below can test
            // whether that day is today.
            val selectedDate = if (weekDateSelected != null) {
                if (weekDateSelected.newSpecialDay == data.date) {
                    weekDateSelected.newSpecialDay
                } else {
                    weekDateSelected.initialSpecialDay
                }
            } else {
                null
            }
            // Today gets the underline look only when it is not the last tapped date.
            val currentDate = data.date == LocalDate.now() && data.date != start
            // Cells are recycled, so any underline left by a previous day is hidden before the new
            // look is applied.
            binding.root.findViewById<View>(shownViewId)?.visibility = GONE
            // Branches run in priority order and the first match wins: moved-from day in the
            // active week, special day in another week, special day in the active week, today, day
            // outside the active week (gray_3 text), then any other day (gray_5 text).
            when (data.position) {
                DayPosition.MonthDate -> {
                    binding.textViewDayNumber.text = data.date.dayOfMonth.toString()
                    if (initialDateIsInSelectedWeek) {
                        setGraphicAsInitialSelectionInSelectedWeek(
                            binding,
                            initialDate == LocalDate.now(),
                        )
                    } else if (selectedDateIsInAnotherWeek) {
                        setGraphicAsSelectedInNotSelectedWeek(binding, selectedDate == LocalDate.now())
                    } else if (selectedDateIsInSelectedWeek) {
                        setGraphicAsSelectedInSelectedWeek(binding, selectedDate == LocalDate.now())
                    } else if (currentDate) {
                        setGraphicAsCurrentDate(
                            binding = binding,
                            lineToRemove = start != LocalDate.now(),
                            clickable = canClickADay(data),
                        )
                    } else if (!canClickADay(data)) {
                        binding.viewCalendarContinuousBackground.applyBackground(
                            AppCompatResources.getDrawable(
                                context,
                                R.color.transparent,
                            ),
                        )
                        binding.textViewDayNumber.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.grayscale_gray_3,
                            ),
                        )
                    } else {
                        binding.viewCalendarContinuousBackground.applyBackground(
                            AppCompatResources.getDrawable(
                                context,
                                R.color.transparent,
                            ),
                        )
                        binding.textViewDayNumber.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.grayscale_gray_5,
                            ),
                        )
                    }
                }
                // In-dates and out-dates are shown blank.
                DayPosition.InDate, DayPosition.OutDate -> {
                    binding.textViewDayNumber.text = ""
                    binding.viewCalendarContinuousBackground.background = null
                }
            }
        }

        /**
         * Gives a filled selected background, white text and a 1-pixel top and bottom margin; when
         * lineToRemove is true, it hides an existing underline first.
         */
        private fun setGraphicAsSingleSelection(
            binding: CalendarDayBinding,
            lineToRemove: Boolean,
        ) {
            if (lineToRemove) {
                if (findViewById<View>(shownViewId) != null) {
                    findViewById<View>(shownViewId)!!.visibility = GONE
                }
            }
            val selectionSingleDrawable: Drawable? = getSelectionSingleDrawable()
            binding.viewCalendarContinuousBackground.applyBackground(selectionSingleDrawable)
            val marginLayoutParams: ViewGroup.MarginLayoutParams =
                binding.viewCalendarContinuousBackground.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.setMargins(0, 1, 0, 1)
            binding.viewCalendarContinuousBackground.requestLayout()
            binding.textViewDayNumber.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.grayscale_white,
                ),
            )
        }

        /**
         * Three cases: with lineToRemove and no underline in this cell, it creates one; with
         * lineToRemove and an underline, it restyles and shows it; otherwise it hides the existing
         * underline. In both drawing cases the cell background is cleared, and the text is gray_3
         * when not clickable and gray_5 when clickable.
         */
        private fun setGraphicAsCurrentDate(
            binding: CalendarDayBinding,
            lineToRemove: Boolean,
            clickable: Boolean,
        ) {
            if (lineToRemove && binding.root.findViewById<View>(shownViewId) == null) {
                binding.viewCalendarContinuousBackground.background = null
                if (!clickable) {
                    binding.textViewDayNumber.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.grayscale_gray_3,
                        ),
                    )
                } else {
                    binding.textViewDayNumber.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.grayscale_gray_5,
                        ),
                    )
                }
                val underLineDrawable = getUnderLineDrawable()
                if (underLineDrawable != null) {
                    if (!clickable) {
                        // Alpha runs 0..255, so an unclickable today gets an underline at about a
                        // fifth of full strength.
                        underLineDrawable.alpha = 50
                    } else {
                        underLineDrawable.alpha = 255
                    }
                }
                // The underline is a bottom-gravity child of the cell root, sized by the
                // calendar_2g dimens and tagged with shownViewId, so later binds of this cell
                // reuse it instead of adding another.
                val view = View(binding.root.context)
                view.id = shownViewId
                val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                )
                layoutParams.marginStart =
                    resources.getDimensionPixelSize(R.dimen.calendar_2g_margin_horizontal)
                layoutParams.marginEnd =
                    resources.getDimensionPixelSize(R.dimen.calendar_2g_margin_horizontal)
                layoutParams.height = resources.getDimensionPixelSize(R.dimen.calendar_2g_height)
                layoutParams.gravity = Gravity.BOTTOM
                view.layoutParams = layoutParams
                view.applyBackground(underLineDrawable)
                binding.root.addView(view)
            } else if (lineToRemove) {
                binding.viewCalendarContinuousBackground.background = null
                if (!clickable) {
                    binding.textViewDayNumber.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.grayscale_gray_3,
                        ),
                    )
                } else {
                    binding.textViewDayNumber.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.grayscale_gray_5,
                        ),
                    )
                }
                val underLineDrawable = getUnderLineDrawable()
                if (underLineDrawable != null) {
                    if (!clickable) {
                        underLineDrawable.alpha = 50
                    } else {
                        underLineDrawable.alpha = 255
                    }
                }
                binding.root.findViewById<View>(shownViewId)!!.applyBackground(underLineDrawable)
                binding.root.findViewById<View>(shownViewId)!!.visibility = VISIBLE
            } else {
                binding.root.findViewById<View>(shownViewId)!!.visibility = GONE
            }
        }

        /**
         * A light secondary background with gray_3 text marks another week's special day;
         * lineToRemove, which the caller sets when that day is today, hides the underline.
         */
        private fun setGraphicAsSelectedInNotSelectedWeek(
            binding: CalendarDayBinding,
            lineToRemove: Boolean,
        ) {
            if (lineToRemove) {
                if (findViewById<View>(shownViewId) != null) {
                    findViewById<View>(shownViewId)!!.visibility = GONE
                }
            }
            val selectionSingleDrawable = getSecondaryLight()
            binding.viewCalendarContinuousBackground.applyBackground(selectionSingleDrawable)
            val marginLayoutParams =
                binding.viewCalendarContinuousBackground.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.setMargins(0, 1, 0, 1)
            binding.viewCalendarContinuousBackground.requestLayout()
            binding.textViewDayNumber.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.grayscale_gray_3,
                ),
            )
        }

        /**
         * A filled background and white text mark the active week's special day; the underline is
         * hidden when that day is today, so the two looks do not overlap.
         */
        private fun setGraphicAsSelectedInSelectedWeek(
            binding: CalendarDayBinding,
            lineToRemove: Boolean,
        ) {
            if (lineToRemove) {
                if (binding.root.findViewById<View>(shownViewId) != null) {
                    binding.root.findViewById<View>(shownViewId)!!.visibility = GONE
                }
            }
            val selectionSingleDrawable: Drawable? = getSelectionSingleDrawable()
            binding.viewCalendarContinuousBackground.applyBackground(selectionSingleDrawable)
            val marginLayoutParams =
                binding.viewCalendarContinuousBackground.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.setMargins(0, 1, 0, 1)
            binding.viewCalendarContinuousBackground.requestLayout()
            binding.textViewDayNumber.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.grayscale_white,
                ),
            )
        }

        /**
         * A bordered light background with black text marks where the active week's special day
         * was before it moved.
         */
        private fun setGraphicAsInitialSelectionInSelectedWeek(
            binding: CalendarDayBinding,
            lineToRemove: Boolean,
        ) {
            if (lineToRemove) {
                if (findViewById<View>(shownViewId) != null) {
                    findViewById<View>(shownViewId)!!.visibility = GONE
                }
            }
            val selectionSingleDrawable: Drawable? = getSecondayLightBordered()
            binding.viewCalendarContinuousBackground.applyBackground(selectionSingleDrawable)
            val marginLayoutParams: ViewGroup.MarginLayoutParams =
                binding.viewCalendarContinuousBackground.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.setMargins(0, 1, 0, 1)
            binding.viewCalendarContinuousBackground.requestLayout()
            binding.textViewDayNumber.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.grayscale_black,
                ),
            )
        }

        /**
         * Drawable getters used by the look setters; each loads its resource through
         * AppCompatResources with the view's context.
         */
        private fun getSecondayLightBordered() =
            AppCompatResources.getDrawable(context, R.drawable.bg_calendar_secondary_selected)

        private fun getSecondaryLight() =
            AppCompatResources.getDrawable(context, R.drawable.bg_calendar_secondary)

        private fun getUnderLineDrawable() =
            AppCompatResources.getDrawable(context, R.drawable.bg_calendar_underline)

        private fun getSelectionSingleDrawable() =
            AppCompatResources.getDrawable(context, R.drawable.bg_calendar_selected)
    }

    /**
     * Callback for a chosen date; as a fun interface, callers can pass a lambda.
     */
    fun interface DaySelection {
        fun onDaySelected(date: LocalDate)
    }

    /**
     * Receives the whole weeks list after a tap has moved a week's special day.
     */
    fun interface WeeksData {
        fun onWeekDataChanged(weeks: List<WeekWithDaySelectionUiState>)
    }

    companion object {
        /**
         * Shared by all instances. Once a drag has started, it claims the touch stream, and
         * because SimpleOnItemTouchListener's onTouchEvent does nothing, the drag does not scroll
         * the calendar. Taps are not intercepted, so day clicks still work.
         */
        private val touchListener: RecyclerView.OnItemTouchListener =
            object : RecyclerView.SimpleOnItemTouchListener() {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    return rv.scrollState == RecyclerView.SCROLL_STATE_DRAGGING
                }
            }
    }
}
