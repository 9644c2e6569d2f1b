/*
 * Writes each emitted ConsumptionSummaryData, including null, into the view model's
 * _otherCustomersData state, overwriting the previous value.
 */
package it.eldato.app.presentation.consumptiondiarypostmvp

import it.eldato.app.entity.ddc.consumptiondiary.ConsumptionSummaryData
import kotlinx.coroutines.flow.FlowCollector

internal class OtherCustomersFlowCollector(
    private val viewModel: ConsumptionDiaryPostMvpViewModel
) : FlowCollector<ConsumptionSummaryData?> {
    override suspend fun emit(value: ConsumptionSummaryData?) {
        viewModel._otherCustomersData.value = value
    }
}
