/*
 * Holds the cards shown in the supply list and whether the empty state is displayed.
 */
package it.eldato.app.presentation.supplies.list.uistate

import it.eldato.app.uikit.components.card.supply.uiState.HeraSupplyCardUiState

data class SupplyListUiState(
    val supplyList: List<HeraSupplyCardUiState>,
    val showEmptyState: Boolean = supplyList.isEmpty()
) {
    companion object {
        /**
         * Overrides the default, so this empty list does not turn on the empty state.
         */
        fun buildEmpty() = SupplyListUiState(supplyList = emptyList(), showEmptyState = false)
    }
}
