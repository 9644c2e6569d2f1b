/*
 * Display data for one selectable bill card: an id, row texts and amount, a nullable status tag
 * state and the initial checkbox state.
 */
package it.eldato.app.uikit.components.card.bill.selection.uiState

import it.eldato.app.uikit.components.label.uiState.HeraTagUiState

data class HeraBillSelectionCardUiState(
    val id:String,
    val titleSupplies: CharSequence,
    val address: CharSequence,
    val emittedOnLabel: CharSequence,
    val emittedOnValue: CharSequence,
    val expiresOnLabel: CharSequence,
    val expiresOnValue: CharSequence,
    val paymentStatusUiState: HeraTagUiState?,
    val amount: CharSequence,
    val isSelected: Boolean,
)
