/*
 * Immutable record of one service's slot between two date-times without a time zone.
 */
package it.eldato.app.entity.support.booking

import java.time.LocalDateTime

data class SupportBookingTimeSlot(
    val id: String,
    val serviceId: String,
    val dateTimeStart: LocalDateTime,
    val dateTimeEnd: LocalDateTime
)
