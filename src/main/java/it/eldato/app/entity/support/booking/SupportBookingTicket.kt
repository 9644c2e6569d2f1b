/*
 * Immutable record of a ticket with its office location, date-time and identifiers.
 */
package it.eldato.app.entity.support.booking

import java.time.LocalDateTime

data class SupportBookingTicket(
    val officeLocation: String,
    val date: LocalDateTime,
    val ticketCode: String,
    val ticketId: String,
)
