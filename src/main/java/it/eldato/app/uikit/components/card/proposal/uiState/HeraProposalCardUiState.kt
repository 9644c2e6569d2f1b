/*
 * Holds the immutable content for one proposal card: required title and description, with an
 * optional image, item rows and up to three action labels.
 */
package it.eldato.app.uikit.components.card.proposal.uiState

import androidx.annotation.DrawableRes

data class HeraProposalCardUiState(
    val id: String? = null,
    @DrawableRes val imageResId: Int? = null,
    val title: CharSequence,
    val description: CharSequence,
    val itemList: List<ItemUiState> = emptyList(),
    val actionPrimaryLabel: CharSequence? = null,
    val actionSecondaryLabel: CharSequence? = null,
    val actionTertiaryLabel: CharSequence? = null,
) {
    /**
     * One row of the card's list: a label and an optional icon.
     */
    data class ItemUiState(
        val label: CharSequence,
        @DrawableRes val icon: Int? = null,
    )
}
