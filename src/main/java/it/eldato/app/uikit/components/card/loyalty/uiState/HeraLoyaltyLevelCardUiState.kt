/*
 * Immutable display data for a loyalty level card: description, required title image with its
 * accessibility text, optional left and right images, and an openExternalLink flag.
 */
package it.eldato.app.uikit.components.card.loyalty.uiState

import it.eldato.app.uikit.components.common.uistate.ImageUiState

data class HeraLoyaltyLevelCardUiState(
    val description: CharSequence,
    val imageTitle: ImageUiState,
    val imageTitleContentDescription: CharSequence,
    val openExternalLink: Boolean,
    val imageLeft: ImageUiState?,
    val imageRight: ImageUiState?,
)
