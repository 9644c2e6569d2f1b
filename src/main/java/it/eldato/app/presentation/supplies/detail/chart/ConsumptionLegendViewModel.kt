/*
 * Builds the legend state for a consumption chart from a consumption unit, a contract type and a
 * bonus flag. It resolves text and assets through the application's resources and publishes the
 * result through `legendUiState`. Each call to `buildLegend` launches one coroutine that
 * overwrites the previous legend.
 */
package it.eldato.app.presentation.supplies.detail.chart

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import it.eldato.app.entity.common.consumption.ConsumptionUnit
import it.eldato.app.entity.consumptionsh2g.IdBrimType
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.supplies.consumption.chart.uiState.LegendUiState

import javax.inject.Inject

import kotlinx.coroutines.launch

class ConsumptionLegendViewModel @Inject constructor(
    application: Application
) : HeraBaseViewModel(application) {

    // UI state
    private val _legendUiState = MutableLiveData<LegendUiState>()
    val legendUiState: LiveData<LegendUiState> = _legendUiState

    fun buildLegend(
        consumptionUnit: ConsumptionUnit,
        contractType: IdBrimType,
        isBonus: Boolean
    ) {
        // `viewModelScope` runs on the main dispatcher, which the `value` assignment below
        // requires. The coroutine is cancelled if the view model is cleared before it finishes.
        viewModelScope.launch {
            val res = getApplication<Application>().resources

            _legendUiState.value =
                LegendUiState.build(
                    res = res,
                    contractType = contractType,
                    isBonus = isBonus,
                    consumptionUnit = consumptionUnit
                )
        }
    }

}
