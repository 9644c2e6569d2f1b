/*
 * Immutable display data for a bill payment status card: amount and status text, plus optional
 * payment details and an optional action button with a primary or secondary style.
 */
package it.eldato.app.uikit.components.card.bill.payment.uistate

data class HeraBillPaymentStatusCardUiState(
    val amount: CharSequence,
    val paymentStatus: CharSequence,
    val paymentData: String? = null,
    val actionButton: ActionButton? = null
) {
    data class ActionButton(
        val title: CharSequence,
        val style: Style
    ) {
        enum class Style {
            PRIMARY,
            SECONDARY,
        }
    }
}
