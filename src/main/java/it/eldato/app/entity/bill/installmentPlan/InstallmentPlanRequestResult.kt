/*
 * Models the outcome of an installment plan request as a sealed interface with two cases,
 * ToBeApproved and Automatic, that carry the same three fields, so callers can branch exhaustively
 * with when.
 */
package it.eldato.app.entity.bill.installmentPlan

sealed interface InstallmentPlanRequestResult {
    val requestId: String
    val type: String
    val docExpected: Boolean

    data class ToBeApproved(
        override val requestId: String,
        override val type: String,
        override val docExpected: Boolean,
    ) : InstallmentPlanRequestResult

    data class Automatic(
        override val requestId: String,
        override val type: String,
        override val docExpected: Boolean
    ) : InstallmentPlanRequestResult
}
