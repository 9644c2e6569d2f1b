/*
 * Wraps the bill list's payment report card as either a message card or a business continuity
 * card, so the screen can handle both through one type.
 */
package it.eldato.app.presentation.bills.list.uistate

import it.eldato.app.uikit.components.businessContinuity.uiState.BusinessContinuityCardUiState
import it.eldato.app.uikit.components.card.message.simple.uiState.HeraCardMessageUiState

sealed interface BillPaymentReportUiState {
    data class Normal(val cardUiState: HeraCardMessageUiState) : BillPaymentReportUiState

    data class BusinessContinuity(val cardUiState: BusinessContinuityCardUiState) : BillPaymentReportUiState
}
