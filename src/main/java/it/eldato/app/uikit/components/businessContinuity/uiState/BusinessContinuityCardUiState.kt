/*
 * Holds the message text shown by a business continuity card.
 */
package it.eldato.app.uikit.components.businessContinuity.uiState

data class BusinessContinuityCardUiState(
    val message: CharSequence,
)
