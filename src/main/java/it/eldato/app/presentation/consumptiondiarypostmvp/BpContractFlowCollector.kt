/*
 * Writes every list emitted by the collected flow into the view model's _bpContract state,
 * replacing the previous value.
 */
package it.eldato.app.presentation.consumptiondiarypostmvp

import it.eldato.app.entity.ddc.consumptiondiary.BpContractDDCData
import kotlinx.coroutines.flow.FlowCollector

internal class BpContractFlowCollector(
    private val viewModel: ConsumptionDiaryPostMvpViewModel
) : FlowCollector<List<BpContractDDCData>> {
    override suspend fun emit(value: List<BpContractDDCData>) {
        viewModel._bpContract.value = value
    }
}
