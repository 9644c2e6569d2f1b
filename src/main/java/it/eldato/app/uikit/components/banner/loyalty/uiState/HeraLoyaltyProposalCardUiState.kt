/*
 * Models a loyalty proposal card as a sealed choice: both variants carry an image content
 * description and a description, and only WithAction adds actionText.
 */
package it.eldato.app.uikit.components.banner.loyalty.uiState

sealed interface HeraLoyaltyProposalCardUiState {
    val imageContentDescription: CharSequence
    val description: CharSequence

    data class WithAction(
        override val imageContentDescription: CharSequence,
        override val description: CharSequence,
        val actionText: CharSequence,
    ) : HeraLoyaltyProposalCardUiState

    data class WithoutAction(
        override val imageContentDescription: CharSequence,
        override val description: CharSequence,
    ) : HeraLoyaltyProposalCardUiState
}
