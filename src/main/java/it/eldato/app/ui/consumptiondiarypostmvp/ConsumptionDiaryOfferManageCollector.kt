/*
 * Fills the offer-management card from a flow of nullable card states and shows it. The offer
 * name, flat flag and contract type are read from the view model each time a state arrives.
 */
package it.eldato.app.ui.consumptiondiarypostmvp

import android.view.View
import it.eldato.app.entity.consumptionsh2g.IdBrimType
import it.eldato.app.uikit.components.card.hera2g.changeDetail.uiState.Hera2gCardChangeDetailUiState

import kotlinx.coroutines.flow.FlowCollector

/**
 * T must be Hera2gCardChangeDetailUiState at run time, or the cast below throws
 * ClassCastException.
 */
class ConsumptionDiaryOfferManageCollector<T>(private val fragment: ConsumptionDiaryPostMvpFragment) : FlowCollector<T?> {
    override suspend fun emit(offerManageCardUiState: T?) {
        // Null emissions are skipped; the card is shown only once a state arrives
        offerManageCardUiState?.let { uiState ->
            fragment.binding.offerManageCard.setupCard(
                uiState = uiState as Hera2gCardChangeDetailUiState,
                offername = fragment.viewModel.getOfferName(),
                isFlat = fragment.viewModel.getIsFlat(),
                isPun = fragment.viewModel.getCurrentContractType() == IdBrimType.PN,
                isPfv = fragment.viewModel.getCurrentContractType() == IdBrimType.PFV
            )
            // Visibility is set after setupCard, so the card is filled when it appears. A later
            // null does not hide it.
            fragment.binding.offerManageCard.visibility = View.VISIBLE
        }
    }
}
