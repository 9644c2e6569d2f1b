/*
 * Each function runs one part of the consumption diary screen's data work on the fragment it
 * extends. It either hands off to one of the fragment's observe methods or builds a helper on the
 * fragment and runs it. Each suspends for as long as that work lasts.
 */
package it.eldato.app.ui.consumptiondiarypostmvp

import kotlinx.coroutines.coroutineScope

/*
 * The flows that observeConsumptionData collects, each in its own coroutine.
 */

internal suspend fun ConsumptionDiaryPostMvpFragment.consumptionDataPart1() = observeH2gStatus()

internal suspend fun ConsumptionDiaryPostMvpFragment.consumptionDataPart2() = observeFixVarStatus()

internal suspend fun ConsumptionDiaryPostMvpFragment.consumptionDataPart3() = ContractFlowStarter(this)()

internal suspend fun ConsumptionDiaryPostMvpFragment.consumptionDataPart4() = ConsumptionDataCollector(this)()

internal suspend fun ConsumptionDiaryPostMvpFragment.consumptionDataPart5() = FaceCardDataLoader(this).load()

internal suspend fun ConsumptionDiaryPostMvpFragment.consumptionDataPart6() = ConsumptionDiaryStateLoader(this).load()

internal suspend fun ConsumptionDiaryPostMvpFragment.consumptionDataPart10() = observeCardManageUiState()

internal suspend fun ConsumptionDiaryPostMvpFragment.consumptionDataPart11() = observeCurrentContractType()

internal suspend fun ConsumptionDiaryPostMvpFragment.consumptionDataPart12() = observeContractAndStatus()

/**
 * coroutineScope gives the collector a scope alongside the fragment, and returns only once all
 * work launched in that scope has ended.
 */
internal suspend fun ConsumptionDiaryPostMvpFragment.consumptionDataPart13() = coroutineScope {
    ConsumptionDiaryCombinedDataCollector(this@consumptionDataPart13).collect(this)
}

internal suspend fun ConsumptionDiaryPostMvpFragment.consumptionDataPart14() {
    coroutineScope {
        // The collector is built once with the fragment and this scope, and receives every value
        // of consumptionData2G.
        viewModel.consumptionData2G.collect(MiniChartCollector(this@consumptionDataPart14, this))
    }
}
