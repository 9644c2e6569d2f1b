/*
 * Collects the current contract type and, for each non-null value, builds the manage-offer title
 * and subtitle, passing a callback that requests daily PUN data.
 */
package it.eldato.app.ui.consumptiondiarypostmvp

import it.eldato.app.ui.supplies.detail.h2g.utils.TitleGenerator

internal suspend fun ConsumptionDiaryPostMvpFragment.observeCurrentContractType() {
    viewModel.currentContractType.collect { triple ->
        if (triple != null)
            TitleGenerator.build(triple, resources, binding.textviewTitleManageOffer, binding.textViewSubTitleManageOffer, { viewModel.getDailyPUNData() })
    }
}
