/*
 * Sealed payload types: a contract-number FastCheckUp case or the data-free Loyalty object.
 */
package it.eldato.app.entity.partnercontent

sealed interface PartnerContentPayload {

    data class FastCheckUp(
        val contractNumber: String
    ) : PartnerContentPayload

    data object Loyalty : PartnerContentPayload
}
