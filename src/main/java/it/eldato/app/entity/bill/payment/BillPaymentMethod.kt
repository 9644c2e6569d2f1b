/*
 * Sealed set of four bill payment methods; each data class holds only a display name, typed as
 * CharSequence so styled text can be passed.
 */
package it.eldato.app.entity.bill.payment

sealed interface BillPaymentMethod {
    val displayName: CharSequence

    data class Bulletin(override val displayName: CharSequence) : BillPaymentMethod
    data class Spot(override val displayName: CharSequence) : BillPaymentMethod
    data class BankDirectDebit(override val displayName: CharSequence) : BillPaymentMethod
    data class Unspecified(override val displayName: CharSequence) : BillPaymentMethod
}
