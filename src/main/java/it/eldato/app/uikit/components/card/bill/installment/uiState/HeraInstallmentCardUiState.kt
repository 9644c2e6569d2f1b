/*
 * Holds the immutable display values for one installment card: an id, styled text fields, the
 * supplies icon row state and the payment status tag state. Equality compares every field.
 */
package it.eldato.app.uikit.components.card.bill.installment.uiState

import it.eldato.app.uikit.components.container.supply.uistate.HeraHorizontalIconTextContainerUiState
import it.eldato.app.uikit.components.label.uiState.HeraTagUiState

data class HeraInstallmentCardUiState(
    val id: String,
    val title: CharSequence,
    val suppliesLabel: CharSequence,
    val suppliesIconsUiState: HeraHorizontalIconTextContainerUiState.Icon,
    val paymentMethodLabel: CharSequence,
    val paymentMethodValue: CharSequence,
    val paymentStatusUiState: HeraTagUiState,
    val amount: CharSequence,
    val installmentPlanAmount: CharSequence,
)
