/*
 * Holds the display values for one bill card as an immutable data class: an icon-and-text header,
 * label/value pairs, an amount and an optional status tag.
 */
package it.eldato.app.uikit.components.card.bill.main.uiState

import it.eldato.app.uikit.components.container.supply.uistate.HeraHorizontalIconTextContainerUiState
import it.eldato.app.uikit.components.label.uiState.HeraTagUiState

/**
 * The status tag is nullable and expireDate defaults to null, so callers may omit both.
 */
data class HeraBillCardUiState(
    val id: String,
    val iconTextUiState: HeraHorizontalIconTextContainerUiState.IconText,
    val emissionDateLabel: CharSequence,
    val emissionDateValue: CharSequence,
    val paymentMethodLabel: CharSequence,
    val paymentMethodValue: CharSequence,
    val paymentStatusUiState: HeraTagUiState?,
    val amount: CharSequence,
    val expireDate: Long? = null
)
