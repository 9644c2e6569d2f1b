package it.eldato.app.ui.consumptiondiarypostmvp.you

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

internal suspend fun DiaryfragmentVersusYou.observeConsumptionCarbonData() {
    // The footprint is redrawn for every pair of values; the bar chart is skipped while the
    // contract is null.
    viewModel.consumptionCarbonData.combine(viewModel.contract) { data, detail ->
        setupFootPrint(data)
        detail?.let {
            setupHorizontalBarChart(data, it)
        }
    }.stateIn(viewModel.viewModelScope)
}
