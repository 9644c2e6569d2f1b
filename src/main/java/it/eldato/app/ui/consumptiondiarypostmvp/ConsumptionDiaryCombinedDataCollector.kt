/*
 * Draws the fragment's mini chart from three view-model flows: a list of consumptions paired with
 * a Double, the supply detail and a Boolean flag. combine takes the latest value of each, passes
 * it through ConsumptionDiaryCombineTransform, and hands every result, null included, to
 * ConsumptionDiaryDataCollector, which starts a coroutine in the given scope to call
 * showMiniChart.
 */
package it.eldato.app.ui.consumptiondiarypostmvp

import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.consumption.detailh2g.SupplyConsumptions2G
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class ConsumptionDiaryCombinedDataCollector(private val fragment: ConsumptionDiaryPostMvpFragment) {
    /**
     * Suspends while the combined flow is collected, so callers run it in its own coroutine.
     * combine emits nothing until all three flows have emitted once, then emits again whenever any
     * of them changes.
     */
    suspend fun collect(scope: CoroutineScope) {
        combine(
            fragment.viewModel.billConsumptionsData,
            fragment.viewModel.contract,
            fragment.viewModel.fixVarStatus,
            ConsumptionDiaryCombineTransform()
        ).collect(ConsumptionDiaryDataCollector(fragment, scope))
    }
}

/**
 * Joins the three values with [combineDiaryData]; null while any of them is missing.
 */
internal class ConsumptionDiaryCombineTransform :
    suspend (
        Pair<List<SupplyConsumptions2G.Consumption2G.Consumption2GBD>, Double>?,
        Supply.Detail?,
        Boolean?,
    ) -> Triple<Pair<List<SupplyConsumptions2G.Consumption2G.Consumption2GBD>, Double>, Supply.Detail, Boolean>? {

    override suspend fun invoke(
        consumptions: Pair<List<SupplyConsumptions2G.Consumption2G.Consumption2GBD>, Double>?,
        supplyDetail: Supply.Detail?,
        fixVar: Boolean?,
    ) = combineDiaryData(consumptions, supplyDetail, fixVar)
}

/**
 * Draws the mini chart of card5 with each combined value, in [scope].
 */
internal class ConsumptionDiaryDataCollector(
    private val fragment: ConsumptionDiaryPostMvpFragment,
    private val scope: CoroutineScope,
) : FlowCollector<Triple<Pair<List<SupplyConsumptions2G.Consumption2G.Consumption2GBD>, Double>, Supply.Detail, Boolean>?> {

    override suspend fun emit(
        value: Triple<Pair<List<SupplyConsumptions2G.Consumption2G.Consumption2GBD>, Double>, Supply.Detail, Boolean>?,
    ) {
        // Launching lets emit return at once, so combine is not held up by drawing. Earlier
        // launches are not cancelled, so draws can overlap if showMiniChart suspends.
        scope.launch { fragment.showMiniChart(value) }
    }
}
