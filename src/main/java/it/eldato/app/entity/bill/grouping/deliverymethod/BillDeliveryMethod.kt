/*
 * Models a bill's delivery method and derives the allowed actions from its concrete type. Pec and
 * Email count as digital, so they can update digital delivery but cannot activate it, while Paper
 * and Other can activate it.
 */
package it.eldato.app.entity.bill.grouping.deliverymethod

interface BillDeliveryMethod {

    fun hasDigitalDeliveryMethodActive(): Boolean =
        when (this) {
            is Digital -> true
            else -> false
        }
    fun canActivateBillDigitalDeliveryMethod(): Boolean =
        !hasDigitalDeliveryMethodActive()
    fun canUpdateBillDigitalDeliveryMethod(): Boolean =
        hasDigitalDeliveryMethodActive()
    /**
     * Any type other than Digital or Paper, such as Other, gets false here.
     */
    fun canUpdateBillDeliveryAddress(): Boolean =
        when (this) {
            is Digital, is Paper -> true
            else -> false
        }

    sealed interface Digital : BillDeliveryMethod {
        val email: String
    }

    data class Pec(
        override val email: String
    ) : Digital

    data class Email(
        override val email: String
    ) : Digital

    data class Paper(
        val address: String
    ) : BillDeliveryMethod

    data object Other : BillDeliveryMethod

}
