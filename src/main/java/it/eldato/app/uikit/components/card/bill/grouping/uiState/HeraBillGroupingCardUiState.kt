/*
 * Holds immutable, non-null values for HeraBillGroupingCard.configure; the card shown never reads
 * id.
 */
package it.eldato.app.uikit.components.card.bill.grouping.uiState

import it.eldato.app.uikit.components.container.supply.uistate.HeraHorizontalIconTextContainerUiState

data class HeraBillGroupingCardUiState(
    val id: String,
    val title: CharSequence,
    val descriptionKey: CharSequence,
    val descriptionValue: CharSequence,
    val iconContainerUiState : HeraHorizontalIconTextContainerUiState.Icon
)
