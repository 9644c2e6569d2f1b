/*
 * Collects the card-management UI state, handing each emission to a collector bound to this
 * fragment.
 */
package it.eldato.app.ui.consumptiondiarypostmvp

internal suspend fun ConsumptionDiaryPostMvpFragment.observeCardManageUiState() {
    viewModel.cardManageUiState.collect(
        ConsumptionDiaryOfferManageCollector(
            this
        )
    )
}
