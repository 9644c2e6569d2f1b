/*
 * Wraps the mapped supply cards together with a count of further elements.
 */
package it.eldato.app.presentation.supplies.list.uistate

import android.content.res.Resources
import it.eldato.app.entity.supply.Supply
import it.eldato.app.uikit.components.card.supply.uiState.HeraSupplyCardUiState

data class SupplyListItemUiState(
    val items: List<HeraSupplyCardUiState>?,
    val nextElementsCount: Int
) {
    companion object {
        /**
         * A null supply list yields null items rather than an empty list. nextElementsCount is
         * passed through unchanged.
         */
        fun build(res: Resources, supplies: List<Supply.Plain>?, nextElementsCount: Int) = SupplyListItemUiState(
            items = supplies?.toSupplyCardUiStateList(res),
            nextElementsCount = nextElementsCount
        )
    }
}
