/*
 * Holds the header items and the selected consumption unit for a consumption chart, each kept in
 * private MutableLiveData and exposed as read-only LiveData. A unit choice is stored first and
 * then passed to an optional selection listener, so the listener can read the new unit through the
 * getter. setData replaces the whole header state at once. NavArgs carries string navigation
 * arguments as a Parcelable.
 */
package it.eldato.app.presentation.supplies.consumption.chart

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import it.eldato.app.entity.analytics.event.punindex.PunEvent
import it.eldato.app.entity.common.consumption.ConsumptionUnit
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.supplies.detail.chart.uistate.HeaderUiState
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

class ConsumptionHeaderViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle
) : HeraBaseViewModel(application) {

    private val _headerUiState =
        MutableLiveData<HeaderUiState>()
    val headerUiState: LiveData<HeaderUiState> = _headerUiState

    private val _selectedConsumptionUnit = MutableLiveData<ConsumptionUnit?>()
    val selectedConsumptionUnit: LiveData<ConsumptionUnit?> = _selectedConsumptionUnit

    /**
     * Optional listener. While it is null, a unit change only updates the LiveData.
     */
    var selection : OnMenuSelection? = null

    // Current value of the selected unit, as opposed to the observable LiveData property
    fun getSelectedConsumptionUnit(): ConsumptionUnit? = _selectedConsumptionUnit.value

    fun updateConsumptionUnit(unit: ConsumptionUnit)  {
        // Setting LiveData.value must happen on the main thread. It runs before the callback so
        // the listener already sees this unit.
        _selectedConsumptionUnit.value = unit
        selection?.onClickSelection(unit)
    }

    fun setData(data: List<HeaderUiState.Item>?){
        // A null list gives an empty item list rather than keeping the previous items.
        _headerUiState.value = HeaderUiState(
            items = data ?: listOf()
        )
    }

    fun trackTypeSelection(type: String) {
        // The type string is sent as a chart type selection analytics event through the inherited
        // trackEvent.
        trackEvent(PunEvent.chartTypeSelection(type))
    }



    @Parcelize
    data class NavArgs(
        val value: String,
        val consumptionUnit: String,
        val period: String? = null,
        val label: String
    ): Parcelable

    /**
     * Declared as a fun interface so a lambda can be assigned to selection.
     */
    fun interface OnMenuSelection{
        fun onClickSelection(unit: ConsumptionUnit)
    }

}
