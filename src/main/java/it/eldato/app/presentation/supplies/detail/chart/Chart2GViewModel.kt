/*
 * Stores the latest 2G chart state in LiveData, so observers receive whatever `createChart` last
 * passed in, without any change to the data.
 */
package it.eldato.app.presentation.supplies.detail.chart

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.supplies.detail.chart.uistate.ChartDataUiState2G

import javax.inject.Inject

class Chart2GViewModel @Inject constructor(
    application: Application
): HeraBaseViewModel(application) {

    // Chart Ui State
    private val _chartUiState = MutableLiveData<ChartDataUiState2G>()
    val chartUiState: LiveData<ChartDataUiState2G> = _chartUiState

    fun createChart(data: ChartDataUiState2G){
        // Setting `value` must happen on the main thread. Each call replaces the previous state,
        // and observers are notified even when the same object is passed again.
        _chartUiState.value = data
    }
}
