/*
 * Collects the view model's consumptionData flow into a FetchDataConsumptionCollector bound to the
 * given contract.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.you

import it.eldato.app.ui.consumptiondiarypostmvp.model.ContractData

internal suspend inline fun collectConsumptionData(
    fragment: DiaryfragmentVersusYou,
    contractData: ContractData
) {
    // collect suspends until the flow completes or the calling coroutine is cancelled.
    fragment.viewModel.consumptionData.collect(
        FetchDataConsumptionCollector(
            contractData,
            fragment
        )
    )
}
