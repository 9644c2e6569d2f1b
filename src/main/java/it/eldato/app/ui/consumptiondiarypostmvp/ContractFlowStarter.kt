package it.eldato.app.ui.consumptiondiarypostmvp

import androidx.lifecycle.viewModelScope
import it.eldato.app.ui.consumptiondiarypostmvp.utilsDiaryConsumption.buildBpContractRequest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class ContractFlowStarter(
    private val fragment: ConsumptionDiaryPostMvpFragment
) {

    /**
     * Suspends until profile and contract have each emitted once, then keeps collecting in
     * viewModelScope after this call returns.
     */
    suspend operator fun invoke() {
        fragment.viewModel.profile
            .combine(fragment.viewModel.contract) { profile, detail ->
                if (profile != null && detail != null) {
                    val contract = buildBpContractRequest(profile, detail)
                    // Every emission with both values non-null starts its own fetch.
                    fragment.viewModel.viewModelScope.launch {
                        fetchBpContractDetails(fragment, contract)
                    }
                }
            }
            .stateIn(fragment.viewModel.viewModelScope)
    }
}
