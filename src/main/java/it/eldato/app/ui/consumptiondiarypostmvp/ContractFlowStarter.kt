/*
 * Pairs profile and contract and, each time both are non-null, builds a bp contract request and
 * starts fetchBpContractDetails for it.
 */
package it.eldato.app.ui.consumptiondiarypostmvp

import androidx.lifecycle.lifecycleScope
import it.eldato.app.ui.consumptiondiarypostmvp.utilsDiaryConsumption.buildBpContractRequest
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

internal class ContractFlowStarter(
    private val fragment: ConsumptionDiaryPostMvpFragment
) {

    /**
     * Collects profile and contract in the caller's coroutine until it is cancelled.
     */
    suspend operator fun invoke() {
        fragment.viewModel.profile
            .combine(fragment.viewModel.contract) { profile, detail ->
                if (profile != null && detail != null) {
                    val contract = buildBpContractRequest(profile, detail)
                    // The fetch runs in the view lifecycle scope rather than the collecting
                    // coroutine, so it ends with the fragment's view, not when invoke is
                    // cancelled.
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fetchBpContractDetails(fragment, contract)
                    }
                }
            }
            .collect()
    }
}
