/*
 * Plain state for a steps card: optional title, description and info text plus the nested steps
 * state; every field has a default, so a bare constructor call is valid.
 */
package it.eldato.app.uikit.components.card.supply.steps.uiState

import it.eldato.app.uikit.components.card.supply.steps.HeraStepsViewUiState

data class HeraCardStepsUiState(
    val title: CharSequence? = null,
    val description: CharSequence? = null,
    val info: CharSequence? = null,
    val stepsUiState: HeraStepsViewUiState = HeraStepsViewUiState()
)
