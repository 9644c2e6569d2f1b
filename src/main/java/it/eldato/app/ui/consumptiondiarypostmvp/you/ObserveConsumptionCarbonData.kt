/*
 * Redraws the footprint, and the bar chart when a contract exists, each time either flow emits
 * after both have emitted once.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.you

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

internal suspend fun DiaryfragmentVersusYou.observeConsumptionCarbonData() {
    viewModel.consumptionCarbonData.combine(viewModel.contract) { data, detail ->
        setupFootPrint(data)
        detail?.let {
            setupHorizontalBarChart(data, it)
        }
    }.collect()
}
