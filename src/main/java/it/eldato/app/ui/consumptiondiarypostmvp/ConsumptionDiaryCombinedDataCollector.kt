package it.eldato.app.ui.consumptiondiarypostmvp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

class ConsumptionDiaryCombinedDataCollector(private val fragment: ConsumptionDiaryPostMvpFragment) {
    suspend fun collect(scope: CoroutineScope) {
        // combine waits until all three flows have emitted once, then re-emits on any change with
        // each flow's latest value.
        combine(
            fragment.viewModel.billConsumptionsData,
            fragment.viewModel.contract,
            fragment.viewModel.fixVarStatus,
            ConsumptionDiaryCombineTransform()
        ).collect(ConsumptionDiaryDataCollector(fragment, scope))
    }
}
