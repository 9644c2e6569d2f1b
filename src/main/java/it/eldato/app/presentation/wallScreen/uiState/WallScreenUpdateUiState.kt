/*
 * Copies a WallScreen.Update entity into a flat, immutable state for the update wall screen, one
 * field per entity value, with no formatting or resource lookup.
 */
package it.eldato.app.presentation.wallScreen.uiState

import it.eldato.app.entity.wallScreen.WallScreen

/**
 * Unlike the maintenance state, the entity's body is exposed as description. Two flags say whether
 * the main and skip actions are enabled, alongside their labels.
 */
data class WallScreenUpdateUiState (
    val title: CharSequence,
    val description: CharSequence,
    val firstContactLabel: CharSequence,
    val firstContactValue: CharSequence,
    val secondContactLabel: CharSequence,
    val secondContactValue: CharSequence,
    val isMainCtaEnabled: Boolean,
    val mainCtaLabel: CharSequence,
    val isSkipCtaEnabled: Boolean,
    val skipCtaLabel: CharSequence
) {

    companion object {
        fun build(wallScreen: WallScreen.Update): WallScreenUpdateUiState {
            return WallScreenUpdateUiState(
                title = wallScreen.title,
                description = wallScreen.body,
                firstContactLabel = wallScreen.firstContactLabel,
                firstContactValue = wallScreen.firstContactValue,
                secondContactLabel = wallScreen.secondContactLabel,
                secondContactValue = wallScreen.secondContactValue,
                isMainCtaEnabled = wallScreen.isMainCtaEnabled,
                mainCtaLabel = wallScreen.mainCtaLabel,
                isSkipCtaEnabled = wallScreen.isSkipCtaEnabled,
                skipCtaLabel = wallScreen.skipCtaLabel
            )
        }
    }

}
