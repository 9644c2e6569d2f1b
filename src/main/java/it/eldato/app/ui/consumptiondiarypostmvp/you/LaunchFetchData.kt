/*
 * Starts the screen's four data loads as sibling coroutines in the receiver scope, so they run
 * concurrently and this returns without waiting.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.you

import it.eldato.app.ui.consumptiondiarypostmvp.model.ContractData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend inline fun CoroutineScope.launchFetchData(
    fragment: DiaryfragmentVersusYou,
    contractData: ContractData
) {
    launch { fragment.fetchDataSection1() }
    launch { fragment.fetchDataSection2(contractData) }
    launch { fragment.fetchDataSection3() }
    // Consumption collection lasts as long as the flow, keeping this coroutine alive.
    launch {
        collectConsumptionData(
            fragment,
            contractData
        )
    }
}
