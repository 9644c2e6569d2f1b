/*
 * Holds the consumption filter choices for a supply screen in two LiveData streams: the main
 * period filter and a separate fixed/variable period. UI actions pass in a selected item's id,
 * which is resolved to a period enum and pushed to the matching stream. Preset periods chosen from
 * the radio list or from non-fixVar tabs also send an analytics event.
 */
package it.eldato.app.presentation.supplies.consumption.list

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import it.eldato.app.entity.analytics.event.supply.AnalyticsSupplyDetailEvent
import it.eldato.app.entity.supply.consumption.ConsumptionFixVarPeriod
import it.eldato.app.entity.supply.consumption.ConsumptionPeriod
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.supplies.consumption.list.uiState.ConsumptionPeriodFilterUiState
import it.eldato.app.uikit.components.radioButton.list.uiState.HeraRadioButtonListUiState
import it.eldato.app.uikit.components.selector.uiState.HeraSelectorItemUiState

import java.time.LocalDate

import javax.inject.Inject

class ConsumptionFiltersViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle
) : HeraBaseViewModel(application) {

    /**
     * Starts with the default state, so an observer gets a value as soon as it subscribes.
     */
    private val _consumptionPeriodFilter: MutableLiveData<ConsumptionPeriodFilterUiState> =
        MutableLiveData(ConsumptionPeriodFilterUiState.getDefault())
    val consumptionPeriodFilter: LiveData<ConsumptionPeriodFilterUiState> =
        _consumptionPeriodFilter

    /**
     * Has no initial value, so observers receive nothing until the first fixVar tab selection.
     */
    private val _consumptionFixVarPeriodFilter: MutableLiveData<ConsumptionFixVarPeriod> = MutableLiveData()
    val consumptionFixVarPeriod: LiveData<ConsumptionFixVarPeriod> = _consumptionFixVarPeriodFilter

    fun actionPeriodChanged(item: HeraRadioButtonListUiState) {
        val period = ConsumptionPeriod.findById(item.id)
        emitConsumptionPeriodUiState(period)
        // The radio item's title text becomes the analytics label.
        trackEvent(AnalyticsSupplyDetailEvent.ConsumptionSelectPeriod(item.title.toString()))
    }

    /**
     * With fixVar true, only the fixed/variable stream changes and nothing is tracked. Otherwise
     * the main filter changes and the event is chosen from the period's periodsNumber.
     */
    fun actionPeriodChanged(item: HeraSelectorItemUiState.Tab, fixVar: Boolean) {
        if (fixVar) {
            val period = ConsumptionFixVarPeriod.findById(item.id)
            // setValue must run on the main thread.
            _consumptionFixVarPeriodFilter.setValue(period)
        } else {
            val period = ConsumptionPeriod.findById(item.id)
            emitConsumptionPeriodUiState(period)
            val event = AnalyticsSupplyDetailEvent.ChartPeriod.fromMonthsAmount(period.periodsNumber)
            trackEvent(event)
        }
    }

    /**
     * Custom date ranges send no analytics event.
     */
    fun actionTimeRangeChanged(startDate: LocalDate, endDate: LocalDate) {
        customPeriodChanged(startDate, endDate)
        emitConsumptionPeriodUiState(startDate, endDate)
    }

    private fun customPeriodChanged(startDate: LocalDate, endDate: LocalDate) {
        emitConsumptionPeriodUiState(startDate, endDate)
    }

    /**
     * A Period state replaces any earlier TimeRange, and the reverse.
     */
    private fun emitConsumptionPeriodUiState(periods: ConsumptionPeriod) {
        _consumptionPeriodFilter.value = ConsumptionPeriodFilterUiState.Period(periods)
    }

    private fun emitConsumptionPeriodUiState(startDate: LocalDate, endDate: LocalDate) {
        _consumptionPeriodFilter.value = ConsumptionPeriodFilterUiState.TimeRange(startDate, endDate)
    }
}
