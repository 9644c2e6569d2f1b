/*
 * Holds the calendar period a user has picked, as observable LiveData shared by the calendar
 * bottom sheets, plus the analytics calls those sheets make. Each select method writes one
 * selection and nulls the ones it competes with, so observers see at most one of day, week or
 * single month at a time. The card index is kept twice: as the plain selectedCard field read by
 * the period getters, and as the observable currentSelectedCard, which are set independently. The
 * apply and cancel methods turn a card number into a period label and pass it to trackEvent.
 */
package it.eldato.app.ui.supplies.detail.h2g.calendarBottomSheet

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import it.eldato.app.entity.analytics.event.ddc.DiaryConsumptionEvents
import it.eldato.app.entity.analytics.event.fixvar.FixVarEvent
import it.eldato.app.entity.supply.SupplyType
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel

import java.time.LocalDate
import java.time.YearMonth

import javax.inject.Inject

class SharedCalendarViewModel @Inject constructor(application: Application) :
    HeraBaseViewModel(application) {

    // LiveData
    private val _selectedDay = MutableLiveData<LocalDate?>()
    val selectedDay: LiveData<LocalDate?> = _selectedDay

    private val _selectedWeek = MutableLiveData<Pair<LocalDate, LocalDate>?>()
    val selectedWeek: LiveData<Pair<LocalDate, LocalDate>?> = _selectedWeek

    private val _selectedYear = MutableLiveData<LocalDate?>()
    val selectedYear: LiveData<LocalDate?> = _selectedYear

    private val _years = MutableLiveData<Pair<YearMonth, YearMonth>?>()
    val years: LiveData<Pair<YearMonth, YearMonth>?> = _years

    private val _selectedMonthYear = MutableLiveData<LocalDate?>()
    val selectedMonthYear: LiveData<LocalDate?> = _selectedMonthYear

    private val _selectedMonthRange = MutableLiveData<Pair<YearMonth, YearMonth>?>()
    val selectedMonthRange: LiveData<Pair<YearMonth, YearMonth>?> = _selectedMonthRange

    /**
     * Plain, non-observable field: the getters below treat 1 as monthly and 3 as yearly, and any
     * other value as neither; clearSelection puts it back to 1.
     */
    var selectedCard: Int = 1


    val isMontlyPeriodSelected: Boolean
        get() = selectedCard == 1

    val isYearlyPeriodSelected: Boolean
        get() = selectedCard == 3


    /**
     * Observable counterpart of selectedCard; setCurrentSelectedCard does not touch selectedCard,
     * and clearSelection nulls this one while resetting the field to 1.
     */
    private val _currentSelectedCard = MutableLiveData<Int?>()
    val currentSelectedCard: LiveData<Int?> = _currentSelectedCard

    fun setCurrentSelectedCard(card: Int) {
        _currentSelectedCard.value = card
    }

    /**
     * First and last selectable month; clearSelection leaves this untouched, so sheets keep their
     * range after a reset.
     */
    fun updateYears(years: Pair<YearMonth, YearMonth>) {
        _years.value = years
    }

    /**
     * Day, week and single month exclude each other; selectedYear and selectedMonthRange are left
     * as they were.
     */
    fun selectDay(day: LocalDate) {
        _selectedDay.value = day
        _selectedWeek.value = null
        _selectedMonthYear.value = null
    }

    /**
     * Clears day, week and single month but keeps any month range.
     */
    fun selectYear(year: LocalDate) {
        _selectedYear.value = year
        _selectedDay.value = null
        _selectedWeek.value = null
        _selectedMonthYear.value = null
    }

    fun selectWeek(weekStart: LocalDate, weekEnd: LocalDate) {
        _selectedWeek.value = Pair(
            weekStart, weekEnd
        )
        _selectedDay.value = null
        _selectedMonthYear.value = null
    }

    /**
     * Stored as the first day of the month, so March of year Y becomes March 1 of Y; this keeps
     * selectedMonthYear the same LocalDate type as selectedDay. Any month range stays set.
     */
    fun selectMonthYear(monthYear: YearMonth) {
        _selectedMonthYear.value = monthYear.atDay(1)
        _selectedDay.value = null
        _selectedWeek.value = null
    }

    /**
     * Full reset of every selection and both card values; only the years range survives.
     */
    fun clearSelection() {
        _selectedDay.value = null
        _selectedWeek.value = null
        _selectedMonthYear.value = null
        _selectedMonthRange.value = null
        _selectedYear.value = null
        _currentSelectedCard.value = null
        selectedCard = 1
    }

    /**
     * A range clears day, week and single month, but selectedYear is kept.
     */
    fun selectMonthRange(startMonth: YearMonth, endMonth: YearMonth) {
        _selectedMonthRange.value = Pair(
            startMonth, endMonth
        )
        _selectedDay.value = null
        _selectedWeek.value = null
        _selectedMonthYear.value = null
    }

    /**
     * Same as selectMonthYear except it also drops the month range, so a single month and a range
     * never coexist after this call.
     */
    fun selectSingleMonth(monthYear: YearMonth) {
        _selectedMonthYear.value = monthYear.atDay(1)
        _selectedDay.value = null
        _selectedWeek.value = null
        _selectedMonthRange.value = null
    }

    fun applyFilterSingleMonthFixVar(year: String, month: String) {
        trackEvent(FixVarEvent.ConsumptionPeriodMonthly(year, month))
    }

    fun cancelSelectionSingleMonthFixVar() {
        trackEvent(FixVarEvent.cancelPeriodSelectionInMonthlyViewTap)
    }

    /**
     * The parameter shadows the selectedCard field, so the field is not read. Cards 1, 2 and 3 map
     * to 4, 8 and 12 months; null or any other number keeps the custom-period label.
     */
    fun applyFilterMainFixVar(selectedCard: Int?) {
        var selectedPeriodVar = "periodo personalizzato"

        when (selectedCard) {
            1 -> {
                selectedPeriodVar = "4 mesi"
            }

            2 -> {
                selectedPeriodVar = "8 mesi"
            }

            3 -> {
                selectedPeriodVar = "12 mesi"
            }
        }
        trackEvent(FixVarEvent.ConsumptionPeriodMain(selectedPeriodVar))
    }

    fun cancelSelectionMainFixVar() {
        trackEvent(FixVarEvent.cancelPeriodSelectionInMainTap)
    }

    /**
     * Nothing is tracked when the commodity is null. Cards 1, 2 and 3 map to monthly, quarterly
     * and yearly comparison labels; null or any other card sends the custom-period label.
     */
    fun applyPeriodDdc(selectedCard: Int?, comodity: SupplyType?) {
        if (comodity != null) {
            var pediodValue = "periodo personalizzato"
            when (selectedCard) {
                1 -> {
                    pediodValue = "confronta i consumi mensili"
                }

                2 -> {
                    pediodValue = "confronta i consumi trimestrali"
                }

                3 -> {
                    pediodValue = "confronta i consumi annuali"
                }
            }
            trackEvent(DiaryConsumptionEvents.ApplyPeriodTap(pediodValue, comodity))
        }
    }

    fun tapCloseScegliPeriodo() {
        trackEvent(DiaryConsumptionEvents.ClosePeriodToConsultTap)
    }


}
