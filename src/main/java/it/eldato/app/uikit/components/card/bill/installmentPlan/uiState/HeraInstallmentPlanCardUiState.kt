/*
 * Holds display data for an installment plan card: header icons and texts, preformatted date,
 * payment method and amount strings, and one entry per installment.
 */
package it.eldato.app.uikit.components.card.bill.installmentPlan.uiState

import it.eldato.app.uikit.components.container.supply.uistate.HeraHorizontalIconTextContainerUiState
import it.eldato.app.uikit.components.label.uiState.HeraTagUiState

data class HeraInstallmentPlanCardUiState(
    val id: String,
    val iconTextUiState: HeraHorizontalIconTextContainerUiState.IconText,
    val emissionDate: CharSequence,
    val analyticsEmissionDate: CharSequence,
    val paymentMethod: CharSequence,
    val amount: CharSequence,
    val installmentList: List<InstallmentUiState>,
) {
    /**
     * One installment row: a title and amount plus the state of its status tag.
     */
    data class InstallmentUiState(
        val title: CharSequence,
        val amount: CharSequence,
        val installmentStatus: HeraTagUiState,
    )
}
