/*
 * Watches the view model's contract, profile and bpContract flows and, whenever all three are
 * present, starts fetchOtherCustomersData with a summary request built from the contract and the
 * first bpContract entry; invoke suspends while collection runs.
 */
package it.eldato.app.ui.consumptiondiarypostmvp

import androidx.lifecycle.viewModelScope
import it.eldato.app.ui.consumptiondiarypostmvp.utilsDiaryConsumption.buildConsumptionDetailsRequest
import it.eldato.app.ui.consumptiondiarypostmvp.utilsDiaryConsumption.buildConsumptionSummaryRequest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

internal class ConsumptionDataCollector(
    private val fragment: ConsumptionDiaryPostMvpFragment
) {

    suspend operator fun invoke() {
        combine(
            fragment.viewModel.contract,
            fragment.viewModel.profile,
            fragment.viewModel.bpContract
        ) { contract, profile, contracts ->
            val selectedContract = contracts?.firstOrNull()
            if (profile != null && contract != null && selectedContract != null) {
                val details = buildConsumptionDetailsRequest(contract, selectedContract)
                val summary = buildConsumptionSummaryRequest(contract, selectedContract)
                details to summary
            } else null
        }.collect { requests ->
            if (requests != null) {
                // Each complete emission launches its own fetch in viewModelScope, so earlier
                // fetches are not cancelled when new values arrive.
                fragment.viewModel.viewModelScope.launch {
                    fragment.viewModel.fetchOtherCustomersData(requests.second)
                }
            }
        }
    }
}
