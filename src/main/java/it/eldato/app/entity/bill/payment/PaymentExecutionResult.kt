/*
 * Result of running a payment: success with a contact email, or cancellation.
 */
package it.eldato.app.entity.bill.payment

sealed interface PaymentExecutionResult {
    data class Success(val contactEmail: String) : PaymentExecutionResult
    data object Cancel : PaymentExecutionResult
}
