/*
 * Holds the texts for an appointment booking card, with an optional owner.
 */
package it.eldato.app.uikit.components.card.appointments.uiState

data class HeraCardBookingUiState(
    val date: String,
    val owner: String?,
    val addressTitle: String,
    val address: String,
    val ticketIdTitle: String,
    val ticketId: String,
    val ctaText: String,
)
