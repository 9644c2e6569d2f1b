/*
 * Drives a date-range picker that steps through day, week, month or two-year periods between a
 * lower and an upper limit. Navigation arguments read from the SavedStateHandle supply the limits,
 * the start date, the initial period and an optional custom month window. From these,
 * updateUiElement derives an Italian label, two arrow-disabled flags and a DateSelection, all
 * exposed as LiveData. prevPeriod and nextPeriod check their arrow flag, log an analytics event,
 * and then move the current date or the custom window by one period. changePeriod switches the
 * period and recomputes from the start date; init runs updateUiElement first, so
 * getInitialSelection always finds a value.
 */
package it.eldato.app.presentation.common.viewmodel.dateSelector

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import com.ey.utils.datetime.toEndOfWeek
import com.ey.utils.datetime.toFirstDayOfMonth
import com.ey.utils.datetime.toFirstDayOfYear
import com.ey.utils.datetime.toLastDayOfMonth
import com.ey.utils.datetime.toLastDayOfYear
import com.ey.utils.datetime.toStartOfWeek
import com.ey.utils.strings.capitalizeOnlyFirstWord
import com.ey.utils.strings.capitalizeWords
import it.eldato.app.entity.analytics.event.ddc.DiaryConsumptionEvents
import it.eldato.app.entity.supply.consumption.detailh2g.SupplyConsumptionsPeriod2G
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.uikit.components.calendar.utils.DateSelection
import kotlinx.parcelize.Parcelize
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import javax.inject.Inject

/**
 * Its mutable state is _currentDate, _currentPeriod and the customMonthsSelection held inside
 * navArgs. Every update writes LiveData through value, which LiveData allows only on the main
 * thread.
 */
class DateSelectorViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
) : HeraBaseViewModel(application) {

    /**
     * Arguments handed in by navigation and read back from the SavedStateHandle.
     * customMonthsSelection is a var because the MONTH navigation overwrites it with the shifted
     * window. While it is non-null, MONTH mode works on that multi-month window instead of on
     * single calendar months.
     */
    @Parcelize
    data class NavArgs(
        val upperLimit: LocalDate,
        val lowerLimit: LocalDate,
        val startDate: LocalDate,
        val currentPeriod: SupplyConsumptionsPeriod2G,
        var customMonthsSelection: DateSelection? = null
    ) : Parcelable

    /**
     * Read through the viewModelArgs delegate from the saved state; the init block already reads
     * it, so every field below that copies from it sees the same arguments.
     */
    private val navArgs: NavArgs by viewModelArgs(savedStateHandle)

    /**
     * Starts from the period in the arguments, so its value is never null and the !! in each when
     * holds. Only changePeriod replaces it.
     */
    private val _currentPeriod = MutableLiveData(navArgs.currentPeriod)

    /**
     * The day the current period is anchored on. updateUiElement resets it to navArgs.startDate,
     * and prevPeriod and nextPeriod then move it by one day, week, month or year.
     */
    private val _currentDate = MutableLiveData<LocalDate>()

    /**
     * The range handed to the calendar. Every branch of updateUiElement sets it, including the
     * custom month branch, where the stored window itself is emitted.
     */
    private val _dateSelection = MutableLiveData<DateSelection>()
    val dateSelection: LiveData<DateSelection> = _dateSelection

    /**
     * Italian label of the shown period, rebuilt after every move or period change.
     */
    private val _displayCurrentPeriod = MutableLiveData<String>()
    val displayCurrentPeriod: LiveData<String> = _displayCurrentPeriod

    /**
     * True when the shown period already reaches upperLimit. nextPeriod does nothing while it is
     * true, and a null value counts as enabled.
     */
    private val _disableRightArrow = MutableLiveData<Boolean>()
    val disableRightArrow: LiveData<Boolean> = _disableRightArrow

    /**
     * The backward counterpart, tied to lowerLimit and gating prevPeriod in the same way.
     */
    private val _disableLeftArrow = MutableLiveData<Boolean>()
    val disableLeftArrow: LiveData<Boolean> = _disableLeftArrow

    /**
     * Copied once from the arguments and not reassigned in this class. DAY and single-month modes
     * clamp the current date into the range between lowerLimit and this value.
     */
    private var upperLimit: LocalDate = navArgs.upperLimit

    private var lowerLimit: LocalDate = navArgs.lowerLimit

    /**
     * Fills every LiveData before any observer attaches, which is what lets getInitialSelection
     * use !! safely.
     */
    init {
        updateUiElement()
    }

    /**
     * Non-null once init has run, because every branch of updateUiElement assigns _dateSelection
     * and no code sets it back to null.
     */
    fun getInitialSelection(): DateSelection = _dateSelection.value!!

    /**
     * Builds the short Italian weekday, passed through capitalizeWords, then day of month, full
     * Italian month name and year. For 2 January 2023 the part after the comma reads "2 gennaio
     * 2023".
     */
    private fun parseDate(date: LocalDate): String {
        return "${
            date.dayOfWeek.getDisplayName(
                TextStyle.SHORT,
                Locale.ITALIAN
            ).capitalizeWords()
        }, ${date.dayOfMonth} ${date.month.getDisplayName(TextStyle.FULL, Locale.ITALIAN)} ${date.year}"
    }


    /**
     * Recomputes the whole state from navArgs.startDate and the current period, dropping any
     * movement made by the arrows except the custom month window, which is read back from navArgs.
     * It is called by init, by changePeriod and at the end of each custom-month move.
     */
    private fun updateUiElement() {
        // Reset here so that a period change restarts from the start date instead of from wherever
        // the arrows had left the date.
        _currentDate.value = navArgs.startDate
        when (_currentPeriod.value!!) {

            SupplyConsumptionsPeriod2G.DAY -> {

                // _currentDate was just set from a non-null LocalDate, so this check always
                // passes.
                if(_currentDate.value != null ) {
                    // Clamps the start date into the limits. With limits 1 Jan and 31 Mar, a start
                    // of 10 Apr becomes 31 Mar, which then also disables the right arrow below.
                    if(_currentDate.value!!.isBefore(lowerLimit)) {
                        _currentDate.value = lowerLimit
                    }
                    if(_currentDate.value!!.isAfter(upperLimit)) {
                        _currentDate.value = upperLimit
                    }
                }

                _displayCurrentPeriod.value =
                    parseDate(_currentDate.value!!)

                // Each arrow turns off exactly when the day sits on its limit, so stepping stops
                // at the first and last allowed day.
                _disableRightArrow.value = _currentDate.value == upperLimit

                _disableLeftArrow.value = _currentDate.value == lowerLimit

                _dateSelection.value = DateSelection(_currentDate.value!!)
            }
            // WEEK shows the bounds that toStartOfWeek(MONDAY) and toEndOfWeek(SUNDAY) return
            // around the current date.
            SupplyConsumptionsPeriod2G.WEEK -> {
                var startDateWeek: LocalDate =
                    _currentDate.value!!.toStartOfWeek(DayOfWeek.MONDAY)
                var endDateWeek: LocalDate =
                    _currentDate.value!!.toEndOfWeek(DayOfWeek.SUNDAY)

                // If the week lies before lowerLimit's week, the display snaps to lowerLimit's
                // week and the current date to lowerLimit itself. A later prevPeriod then finds
                // lowerLimit inside the week and does not move.
                if(startDateWeek.isBefore(lowerLimit.toStartOfWeek(DayOfWeek.MONDAY))){
                    startDateWeek = lowerLimit.toStartOfWeek(DayOfWeek.MONDAY)
                    endDateWeek = lowerLimit.toEndOfWeek(DayOfWeek.SUNDAY)
                    _currentDate.value = lowerLimit
                }
                // Same snapping at the upper end. This test runs after the lower one, so when both
                // fire the upper limit's week is the one shown.
                if(endDateWeek.isAfter(upperLimit.toEndOfWeek(DayOfWeek.SUNDAY))){
                    startDateWeek = upperLimit.toStartOfWeek(DayOfWeek.MONDAY)
                    endDateWeek = upperLimit.toEndOfWeek(DayOfWeek.SUNDAY)
                    _currentDate.value = upperLimit
                }

                // The start shows only day and short Italian month; the year appears once, after
                // the end date.
                val startDateFormat = "${startDateWeek.dayOfMonth} ${
                    startDateWeek.month.getDisplayName(
                        TextStyle.SHORT, Locale.ITALIAN
                    ).capitalizeWords()
                }"

                val endDateFormat = "${endDateWeek.dayOfMonth} ${
                    endDateWeek.month.getDisplayName(
                        TextStyle.SHORT,
                        Locale.ITALIAN
                    ).capitalizeWords()
                } ${endDateWeek.year}"

                _displayCurrentPeriod.value = "$startDateFormat - $endDateFormat"

                // An arrow is off when its limit lies inside the displayed week, with both ends of
                // the week included in the test.
                _disableRightArrow.value =
                    ( upperLimit >= startDateWeek  &&  upperLimit <= endDateWeek)
                _disableLeftArrow.value =
                    ( lowerLimit >= startDateWeek  &&  lowerLimit <= endDateWeek)

                _dateSelection.value = DateSelection(startDateWeek, endDateWeek)
            }
            // MONTH has two modes: a custom multi-month window when customMonthsSelection is set,
            // and otherwise a single calendar month around the current date.
            SupplyConsumptionsPeriod2G.MONTH -> {
                // In custom mode the stored window is shown unchanged. A null end means the window
                // runs up to today's month.
                if(navArgs.customMonthsSelection != null){

                    navArgs.customMonthsSelection?.let { dates ->
                        val yearStart = dates.startDate.year
                        // A null end takes the year from the system clock, so the label can change
                        // across a year boundary without any tap.
                        val yearEnd = dates.endDate?.year?:LocalDate.now().year

                        val monthStartFormat = dates.startDate.month.getDisplayName(TextStyle.SHORT, Locale.ITALIAN)
                            .capitalizeOnlyFirstWord()

                        var monthEndFormat = dates.endDate?.month
                            ?.getDisplayName(TextStyle.SHORT, Locale.ITALIAN)
                            ?.capitalizeOnlyFirstWord()
                        // monthEndFormat is null only when endDate is null, so this fallback uses
                        // today's month, matching yearEnd above.
                        if (dates.endDate == null || monthEndFormat == null){
                            monthEndFormat = LocalDate.now().month
                                .getDisplayName(TextStyle.SHORT, Locale.ITALIAN)
                                .capitalizeOnlyFirstWord()
                        }

                        // Each side is a short month name plus its year; 15 Mar 2023 to 10 Jun
                        // 2023 shows March's and June's short names, both with 2023.
                        _displayCurrentPeriod.value = "$monthStartFormat $yearStart - $monthEndFormat $yearEnd"

                        // Both ends are taken to the first of their month so the loop below counts
                        // whole months and ignores the days.
                        var loopDate = dates.startDate.toFirstDayOfMonth()
                        val endLoop = dates.endDate?.toFirstDayOfMonth() ?: LocalDate.now().toFirstDayOfMonth()

                        // moduloLoop counts the months of the window, from the start month to the
                        // end month. 15 Mar to 10 Jun covers Mar, Apr, May and Jun, giving 4.
                        // Start and end in the same month give 1, and so does an end before the
                        // start.
                        var moduloLoop = 1

                        // Each pass adds one month. When endLoop is not after loopDate, the loop
                        // never runs and the count stays 1.
                        while(loopDate.isBefore(endLoop)){
                            loopDate = loopDate.plusMonths(1)
                            moduloLoop += 1
                        }

                        //&& means that a month cannot cross a year, || is to stop backward scrolling when you get to the last accessible report month (at year level)
                        _disableLeftArrow.value = (dates.startDate.minusMonths(moduloLoop.toLong()).month < lowerLimit.month && dates.startDate.minusMonths(moduloLoop.toLong()).year == lowerLimit.year) || (dates.startDate.minusMonths(moduloLoop.toLong()).year < lowerLimit.year)

                        // The end month, moved forward by moduloLoop, is compared with upperLimit
                        // by month within the same year and by year otherwise. With endLoop 1 Jun
                        // 2023 and moduloLoop 4 the test uses October 2023, so an upperLimit in
                        // September 2023 disables the arrow.
                        _disableRightArrow.value = (endLoop.plusMonths(moduloLoop.toLong()).month > upperLimit.month && endLoop.plusMonths(moduloLoop.toLong()).year == upperLimit.year) || (endLoop.plusMonths(moduloLoop.toLong()).year > upperLimit.year)

                        // Before this, the arrows compare the window shifted by moduloLoop months
                        // with the limits. A start of 15 Mar 2023 with moduloLoop 4 tests 15 Nov
                        // 2022, so any lowerLimit in 2023 disables the left arrow, because 2022 is
                        // an earlier year. The emitted selection is the stored window itself.
                        _dateSelection.value = dates
                    }
                    // Leaves updateUiElement so the single-month code below cannot overwrite the
                    // custom label, arrows and selection.
                    return

                }
                // Same clamping as in DAY, so the shown month always holds a date within the
                // limits.
                if(_currentDate.value != null ) {
                    if (_currentDate.value!!.isBefore(lowerLimit)) {
                        _currentDate.value = lowerLimit
                    }
                    if (_currentDate.value!!.isAfter(upperLimit)) {
                        _currentDate.value = upperLimit
                    }
                }

                // From here the label is the full Italian month name, passed through
                // capitalizeWords, followed by the year.
                val year = _currentDate.value!!.year
                val month = _currentDate.value!!.month.getDisplayName(
                    TextStyle.FULL, Locale.ITALIAN
                ).capitalizeWords()

                _displayCurrentPeriod.value = "$month $year"
                _disableRightArrow.value = true

                val startDateMonth = _currentDate.value!!.toFirstDayOfMonth()
                val endDateMonth = _currentDate.value!!.toLastDayOfMonth()
                // Each arrow is off when its limit lies in the shown month. With upperLimit 15 Mar
                // 2023, the month of March 2023 disables the right arrow.
                _disableRightArrow.value = upperLimit >= startDateMonth && upperLimit <= endDateMonth
                _disableLeftArrow.value = lowerLimit >= startDateMonth && lowerLimit <= endDateMonth

                // The selection runs from the first to the last day that the month helpers give
                // for the current date.
                _dateSelection.value = DateSelection(
                    _currentDate.value!!.toFirstDayOfMonth(),
                    _currentDate.value!!.toLastDayOfMonth()
                )
            }
            // YEAR spans two calendar years and is not clamped to the limits; both arrows compare
            // years only.
            SupplyConsumptionsPeriod2G.YEAR -> {
                //the range starts one year before the current date
                val endLoopDate = _currentDate.value!!.minusYears(1)

                val startYearFormat = endLoopDate.toFirstDayOfYear()
                val endYearFormat = _currentDate.value!!.toLastDayOfYear()
                // The label shows the years of the two dates. A current date in 2023 gives
                // endLoopDate in 2022, and the label reads "2022 - 2023".
                _displayCurrentPeriod.value = "${startYearFormat.year} - ${endYearFormat.year}"

                // The left arrow is off when the older year is at or before lowerLimit's year. The
                // right arrow is off when the current year is at or after upperLimit's year.
                _disableLeftArrow.value = startYearFormat.year <= lowerLimit.year
                _disableRightArrow.value = endYearFormat.year >= upperLimit.year
                _dateSelection.value = DateSelection(
                    startYearFormat,
                    endYearFormat
                )
            }
        }
    }

    /**
     * Moves one period back. It runs only when the left arrow is not disabled, logs the tap, then
     * updates label, arrows and selection for the active period.
     */
    fun prevPeriod() {

        if (_disableLeftArrow.value != true) {
            // Logged before the checks inside each branch, so a tap that leaves the period
            // unchanged is still recorded.
            trackEventPreviousPeriodTap()
            when (_currentPeriod.value!!) {
                SupplyConsumptionsPeriod2G.DAY -> {
                    if (_currentDate.value != null) {
                        // Moves back one day unless the date is already on lowerLimit. In either
                        // case the right arrow and the selection are emitted again below.
                        if (_currentDate.value != lowerLimit) {
                            _currentDate.value = _currentDate.value!!.minusDays(1)
                            _displayCurrentPeriod.value =
                                parseDate(_currentDate.value!!)
                            _disableLeftArrow.value = _currentDate.value == lowerLimit
                        }

                        // Recomputed on every tap, so one step back from upperLimit re-enables the
                        // right arrow.
                        _disableRightArrow.value = _currentDate.value == upperLimit
                        _dateSelection.value = DateSelection(_currentDate.value!!)
                    }
                }
                SupplyConsumptionsPeriod2G.WEEK -> {
                    if (_currentDate.value != null) {
                        //first we get the end and start of week to compare it with lowerlimit
                        var startDateWeek = _currentDate.value!!.toStartOfWeek(DayOfWeek.MONDAY)
                        var endDateWeek = _currentDate.value!!.toEndOfWeek(DayOfWeek.SUNDAY)

                        if(lowerLimit >= startDateWeek  &&  lowerLimit <= endDateWeek){ //lowerlimit falls in the current week
                            //we should not change the week, but set the data to the lower bound data and that's it
                            _disableLeftArrow.value = true
                            _dateSelection.value = DateSelection(startDateWeek, endDateWeek)
                        }

                        else {
                            // Moves back seven days, then derives the week bounds from the new
                            // date, so the same weekday of the previous week anchors it.
                            _currentDate.value = _currentDate.value!!.minusWeeks(1)
                            startDateWeek = _currentDate.value!!.toStartOfWeek(DayOfWeek.MONDAY)
                            endDateWeek = _currentDate.value!!.toEndOfWeek(DayOfWeek.SUNDAY)

                            val startDateFormat = "${startDateWeek.dayOfMonth} ${
                                startDateWeek.month.getDisplayName(
                                    TextStyle.SHORT, Locale.ITALIAN
                                ).capitalizeWords()
                            }"

                            val endDateFormat = "${endDateWeek.dayOfMonth} ${
                                endDateWeek.month.getDisplayName(
                                    TextStyle.SHORT,
                                    Locale.ITALIAN
                                ).capitalizeWords()
                            } ${endDateWeek.year}"

                            _displayCurrentPeriod.value = "$startDateFormat - $endDateFormat"

                            _dateSelection.value =
                                DateSelection(startDateWeek, endDateWeek)

                            // Both arrows are recomputed for the new week: the left one is off
                            // when lowerLimit lies in it, the right one when upperLimit does.
                            _disableLeftArrow.value =
                                (lowerLimit >= startDateWeek && lowerLimit <= endDateWeek)
                            _disableRightArrow.value =
                                (upperLimit >= startDateWeek && upperLimit <= endDateWeek)
                        }
                    }
                }
                // A custom window moves back by its own length in months; otherwise a single month
                // moves back by one.
                SupplyConsumptionsPeriod2G.MONTH -> {
                    if(navArgs.customMonthsSelection != null) {
                        navArgs.customMonthsSelection?.let { dates ->
                            val startLoop = dates.startDate.toFirstDayOfMonth()
                            var loopDate = startLoop
                            // As in updateUiElement, a null end counts as today's month.
                            val endLoop = dates.endDate?.toFirstDayOfMonth() ?: LocalDate.now().toFirstDayOfMonth()

                            // Same month count as in updateUiElement, taken again from the window
                            // as it now stands.
                            var moduloLoop = 1

                            while (loopDate.isBefore(endLoop)) {
                                loopDate = loopDate.plusMonths(1)
                                moduloLoop += 1
                            }

                            // This flag, and the values set further down, are recomputed by
                            // updateUiElement at the end of this branch.
                            _disableRightArrow.value =
                                !(upperLimit.month > endLoop.month || upperLimit.year > endLoop.year)

                            // Blocks the move when the window shifted back would start before
                            // lowerLimit's month, compared by month within the same year and by
                            // year otherwise. With start 1 Mar 2023, moduloLoop 4 and lowerLimit
                            // in Jan 2023, the shifted start 1 Nov 2022 is in an earlier year, so
                            // the arrow turns off and the window stays.
                            if ((startLoop.minusMonths(moduloLoop.toLong()).month < lowerLimit.month && startLoop.minusMonths(moduloLoop.toLong()).year == lowerLimit.year) || startLoop.minusMonths(
                                    moduloLoop.toLong()
                                ).year < lowerLimit.year
                            ) {
                                _disableLeftArrow.value = true
                            } else {
                                // Moving back shifts the window by moduloLoop months. The start
                                // snaps to the first of its month, while a set end keeps its day
                                // of month. For example, 15 Mar 2023 to 10 Jun 2023 gives
                                // moduloLoop 4 and becomes 1 Nov 2022 to 10 Feb 2023. A null end
                                // stays null, so the end keeps following the current month.
                                navArgs.customMonthsSelection = DateSelection(
                                    startLoop.minusMonths(moduloLoop.toLong()),
                                    dates.endDate?.minusMonths(moduloLoop.toLong())
                                )

                                // Label and selection for the moved window, built the same way as
                                // in updateUiElement.
                                navArgs.customMonthsSelection?.let {

                                    val yearStart = it.startDate.year
                                    val yearEnd = it.endDate?.year ?: LocalDate.now().year

                                    val monthStartFormat = it.startDate.month.getDisplayName(
                                        TextStyle.SHORT,
                                        Locale.ITALIAN
                                    )
                                        .capitalizeOnlyFirstWord()

                                    var monthEndFormat = it.endDate?.month
                                        ?.getDisplayName(TextStyle.SHORT, Locale.ITALIAN)
                                        ?.capitalizeOnlyFirstWord()
                                    if (it.endDate == null || monthEndFormat == null) {
                                        monthEndFormat = LocalDate.now().month
                                            .getDisplayName(TextStyle.SHORT, Locale.ITALIAN)
                                            .capitalizeOnlyFirstWord()
                                    }

                                    _displayCurrentPeriod.value =
                                        "$monthStartFormat $yearStart - $monthEndFormat $yearEnd"
                                    _dateSelection.value = it
                                }
                            }
                            // Runs whether or not the window moved. Because customMonthsSelection
                            // is non-null, it takes the custom branch, derives label, both arrows
                            // and selection from the stored window, and returns. It also resets
                            // _currentDate to navArgs.startDate.
                            updateUiElement()
                        }
                    }else {
                        if (_currentDate.value != null) {
                            //first we check to see if we are already at the first accessible month
                            if (_currentDate.value!!.month == lowerLimit.month && _currentDate.value!!.year == lowerLimit.year){
                                // Already in lowerLimit's month: the month stays as it is, and
                                // only the selection is emitted again.
                                val startDateMonth = _currentDate.value!!.toFirstDayOfMonth()
                                val endDateMonth = _currentDate.value!!.toLastDayOfMonth()
                                _dateSelection.value = DateSelection(startDateMonth, endDateMonth)
                            } else {
                                // minusMonths keeps the day of month when it exists and otherwise
                                // takes the last day of the shorter month, so 31 Mar 2023 becomes
                                // 28 Feb 2023.
                                _currentDate.value = _currentDate.value!!.minusMonths(1)
                                val year = _currentDate.value!!.year
                                val month = _currentDate.value!!.month.getDisplayName(
                                    TextStyle.FULL, Locale.ITALIAN
                                ).capitalizeWords()
                                _displayCurrentPeriod.value = "$month $year"

                                val startDateMonth = _currentDate.value!!.toFirstDayOfMonth()
                                val endDateMonth = _currentDate.value!!.toLastDayOfMonth()

                                _dateSelection.value = DateSelection(
                                    startDateMonth,
                                    endDateMonth
                                )

                                //the right arrow is disabled when upperlimit falls within the selected month
                                _disableRightArrow.value =
                                    upperLimit >= startDateMonth && upperLimit <= endDateMonth

                                // The left arrow is off once the new month is lowerLimit's month,
                                // matched on both month and year.
                                if (_currentDate.value!!.month == lowerLimit.month && _currentDate.value!!.year == lowerLimit.year)
                                    _disableLeftArrow.value = true
                                else
                                    _disableLeftArrow.value = false
                            }
                        }
                    }
                }
                SupplyConsumptionsPeriod2G.YEAR -> {
                    if (_currentDate.value != null) {
                        // The year steps back until the current date reaches lowerLimit's year.
                        // After the move the right arrow compares the range's end year, which is
                        // the current year, and the left arrow the range's start year with the limits.
                        if (_currentDate.value!!.year != lowerLimit.year) {
                            // With a current date in 2023 and lowerLimit in 2021, this moves to
                            // 2022 and shows "2021 - 2022". The left arrow then turns off because
                            // 2021 is not after lowerLimit's year.
                            _currentDate.value = _currentDate.value!!.minusYears(1)
                            //the range starts one year before the current date
                            val endLoopDate = _currentDate.value!!.minusYears(1)

                            val startYearFormat = endLoopDate.toFirstDayOfYear()
                            val endYearFormat = _currentDate.value!!.toLastDayOfYear()
                            _displayCurrentPeriod.value =
                                "${startYearFormat.year} - ${endYearFormat.year}"

                            // The right arrow is off only when the end year equals upperLimit's
                            // year.
                            _disableRightArrow.value = (endYearFormat.year == upperLimit.year)
                            _disableLeftArrow.value = (startYearFormat.year <= lowerLimit.year)
                            _dateSelection.value = DateSelection(
                                startYearFormat,
                                endYearFormat
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Moves one period forward. It mirrors prevPeriod, with the right arrow as the gate and
     * upperLimit as the bound.
     */
    fun nextPeriod() {

        if (_disableRightArrow.value != true) {
            trackEventNextPeriodTap()
            when (_currentPeriod.value!!) {
                SupplyConsumptionsPeriod2G.DAY -> {
                    if (_currentDate.value != null) {
                        // Moves forward one day unless the date is already on upperLimit. The left
                        // arrow and the selection are emitted again in both cases.
                        if (_currentDate.value != upperLimit) {
                            _currentDate.value = _currentDate.value!!.plusDays(1)
                            _displayCurrentPeriod.value =
                                parseDate(_currentDate.value!!)
                            _disableRightArrow.value = _currentDate.value == upperLimit
                        }

                        // Recomputed on every tap, so one step forward from lowerLimit re-enables
                        // the left arrow.
                        _disableLeftArrow.value = _currentDate.value == lowerLimit
                        _dateSelection.value = DateSelection(_currentDate.value!!)
                    }
                }
                SupplyConsumptionsPeriod2G.WEEK -> {
                    if (_currentDate.value != null) {
                        //first we get the end and start of week to compare it with upperlimit
                        var startDateWeek = _currentDate.value!!.toStartOfWeek(DayOfWeek.MONDAY)
                        var endDateWeek = _currentDate.value!!.toEndOfWeek(DayOfWeek.SUNDAY)

                        if(upperLimit >= startDateWeek  &&  upperLimit <= endDateWeek){ //upperlimit falls in the current week
                            //we should not change the week, but set the data to the upper bound data and that's it
                            _disableRightArrow.value = true
                            _dateSelection.value = DateSelection(startDateWeek, endDateWeek)
                        }

                        else {
                            // Moves forward seven days and derives the new week bounds from the
                            // moved date.
                            _currentDate.value = _currentDate.value!!.plusWeeks(1)
                            startDateWeek = _currentDate.value!!.toStartOfWeek(DayOfWeek.MONDAY)
                            endDateWeek = _currentDate.value!!.toEndOfWeek(DayOfWeek.SUNDAY)

                            val startDateFormat = "${startDateWeek.dayOfMonth} ${
                                startDateWeek.month.getDisplayName(
                                    TextStyle.SHORT, Locale.ITALIAN
                                ).capitalizeWords()
                            }"

                            val endDateFormat = "${endDateWeek.dayOfMonth} ${
                                endDateWeek.month.getDisplayName(
                                    TextStyle.SHORT,
                                    Locale.ITALIAN
                                ).capitalizeWords()
                            } ${endDateWeek.year}"

                            _displayCurrentPeriod.value = "$startDateFormat - $endDateFormat"

                            _dateSelection.value =
                                DateSelection(startDateWeek, endDateWeek)

                            // Both arrows are recomputed for the new week from whether each limit
                            // lies inside it.
                            _disableRightArrow.value =
                                (upperLimit >= startDateWeek && upperLimit <= endDateWeek)
                            _disableLeftArrow.value =
                                (lowerLimit >= startDateWeek && lowerLimit <= endDateWeek)
                        }
                    }
                }

                SupplyConsumptionsPeriod2G.MONTH -> {

                    // A custom window moves forward by its own length in months; otherwise a
                    // single month moves forward by one.
                    if(navArgs.customMonthsSelection != null) {
                        navArgs.customMonthsSelection?.let { dates ->
                            val startLoop = dates.startDate.toFirstDayOfMonth()
                            var loopDate = startLoop
                            val endLoop = dates.endDate?.toFirstDayOfMonth() ?: LocalDate.now().toFirstDayOfMonth()

                            var moduloLoop = 1

                            while (loopDate.isBefore(endLoop)) {
                                loopDate = loopDate.plusMonths(1)
                                moduloLoop += 1
                            }

                            // This value is replaced when updateUiElement runs at the end of the
                            // branch.
                            _disableLeftArrow.value =
                                lowerLimit.month >= startLoop.month && lowerLimit.year >= startLoop.year

                            // Blocks the move when the end, pushed forward by moduloLoop months,
                            // would pass upperLimit's month. With endLoop 1 Nov 2023, moduloLoop 2
                            // and upperLimit in Dec 2023, the test date 1 Jan 2024 has a later
                            // year, so the window stays.
                            if ((endLoop.plusMonths(moduloLoop.toLong()).month > upperLimit.month && endLoop.plusMonths(moduloLoop.toLong()).year == upperLimit.year)
                                || endLoop.plusMonths(moduloLoop.toLong()).year > upperLimit.year
                            ) {
                                _disableRightArrow.value = true
                            } else {
                                // This is the same shift forward: 15 Mar 2023 to 10 Jun 2023
                                // becomes 1 Jul 2023 to 10 Oct 2023. A null end stays null here
                                // too.
                                navArgs.customMonthsSelection = DateSelection(
                                    startLoop.plusMonths(moduloLoop.toLong()),
                                    dates.endDate?.plusMonths(moduloLoop.toLong())
                                )

                                // Label and selection for the moved window, built as in
                                // updateUiElement.
                                navArgs.customMonthsSelection?.let {

                                    val yearStart = it.startDate.year
                                    val yearEnd = it.endDate?.year ?: LocalDate.now().year

                                    val monthStartFormat = it.startDate.month.getDisplayName(
                                        TextStyle.SHORT,
                                        Locale.ITALIAN
                                    )
                                        .capitalizeOnlyFirstWord()

                                    var monthEndFormat = it.endDate?.month
                                        ?.getDisplayName(TextStyle.SHORT, Locale.ITALIAN)
                                        ?.capitalizeOnlyFirstWord()
                                    if (it.endDate == null || monthEndFormat == null) {
                                        monthEndFormat = LocalDate.now().month
                                            .getDisplayName(TextStyle.SHORT, Locale.ITALIAN)
                                            .capitalizeOnlyFirstWord()
                                    }

                                    _displayCurrentPeriod.value =
                                        "$monthStartFormat $yearStart - $monthEndFormat $yearEnd"
                                    _dateSelection.value = it
                                }
                            }
                            // As in prevPeriod, updateUiElement then derives label, arrows and
                            // selection from the stored window and resets _currentDate to
                            // navArgs.startDate.
                            updateUiElement()
                        }
                    } else{
                        if (_currentDate.value != null) {
                            //first we check to see if we are already at the last accessible month
                            if (_currentDate.value!!.month == upperLimit.month && _currentDate.value!!.year == upperLimit.year){
                                // Already in upperLimit's month: nothing moves, and only the
                                // selection is emitted again.
                                val startDateMonth = _currentDate.value!!.toFirstDayOfMonth()
                                val endDateMonth = _currentDate.value!!.toLastDayOfMonth()
                                _dateSelection.value = DateSelection(startDateMonth, endDateMonth)
                            } else {
                                // plusMonths clamps to the last valid day, so 31 Jan 2023 becomes
                                // 28 Feb 2023.
                                _currentDate.value = _currentDate.value!!.plusMonths(1)
                                val year = _currentDate.value!!.year
                                val month = _currentDate.value!!.month.getDisplayName(
                                    TextStyle.FULL, Locale.ITALIAN
                                ).capitalizeWords()
                                _displayCurrentPeriod.value = "$month $year"

                                val startDateMonth = _currentDate.value!!.toFirstDayOfMonth()
                                val endDateMonth = _currentDate.value!!.toLastDayOfMonth()

                                _dateSelection.value = DateSelection(
                                    startDateMonth,
                                    endDateMonth
                                )

                                //the left arrow is disabled when lowerlimit falls within the selected month
                                _disableLeftArrow.value =
                                    lowerLimit >= startDateMonth && lowerLimit <= endDateMonth

                                // The right arrow is off once the new month is upperLimit's month,
                                // matched on both month and year.
                                if (_currentDate.value!!.month == upperLimit.month && _currentDate.value!!.year == upperLimit.year)
                                    _disableRightArrow.value = true
                                else
                                    _disableRightArrow.value = false
                            }
                        }
                    }
                }
                SupplyConsumptionsPeriod2G.YEAR -> {
                    if (_currentDate.value != null) {
                        // The year steps forward until the current date reaches upperLimit's year.
                        // The right arrow then tests the range's end year, the left arrow its start year.
                        if (_currentDate.value!!.year != upperLimit.year) {
                            // From a current date in 2022 with upperLimit in 2023, this moves to
                            // 2023. The end year then equals upperLimit's year, so the right arrow
                            // turns off.
                            _currentDate.value = _currentDate.value!!.plusYears(1)

                            //the range starts one year before the current date
                            val endLoopDate = _currentDate.value!!.minusYears(1)

                            val startYearFormat = endLoopDate.toFirstDayOfYear()
                            val endYearFormat = _currentDate.value!!.toLastDayOfYear()
                            _displayCurrentPeriod.value =
                                "${startYearFormat.year} - ${endYearFormat.year}"

                            _disableRightArrow.value = (endYearFormat.year == upperLimit.year)
                            _disableLeftArrow.value = (startYearFormat.year <= lowerLimit.year)
                            _dateSelection.value = DateSelection(
                                startYearFormat,
                                endYearFormat
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Switches the period by enum name and recomputes everything. Only the DAY, WEEK and MONTH
     * names are matched. Any other string leaves the period as it was, but the state is still
     * recomputed.
     */
    fun changePeriod(newPeriod: String) {
        when (newPeriod) {
            SupplyConsumptionsPeriod2G.DAY.name -> {
                _currentPeriod.value = SupplyConsumptionsPeriod2G.DAY
            }
            SupplyConsumptionsPeriod2G.WEEK.name -> {
                _currentPeriod.value = SupplyConsumptionsPeriod2G.WEEK
            }
            SupplyConsumptionsPeriod2G.MONTH.name -> {
                _currentPeriod.value = SupplyConsumptionsPeriod2G.MONTH
            }
        }
        // Resets _currentDate to navArgs.startDate, so earlier navigation is lost; in MONTH with a
        // stored customMonthsSelection, that window is shown instead.
        updateUiElement()
    }


    /**
     * Sends the previous-period tap event through analyticsInteractor from the base view model.
     */
    private fun trackEventPreviousPeriodTap() {
        analyticsInteractor.trackEvent(
            DiaryConsumptionEvents.DateSelectionPreviousPeriodTap
        )
    }

    /**
     * Sends the next-period tap event in the same way.
     */
    private fun trackEventNextPeriodTap() {
        analyticsInteractor.trackEvent(
            DiaryConsumptionEvents.DateSelectionNextPeriodTap
        )
    }
}
