/*
 * Moshi-mapped time slot holding an id, with its start and end kept as raw strings.
 */
package it.eldato.app.data.source.remote.dto.support.booking

import com.squareup.moshi.Json

data class BookingTimeslot(
    @Json(name = "id") val id: String,
    @Json(name = "timeSlotStart") val timeSlotStart: String,
    @Json(name = "timeSlotEnd") val timeSlotEnd: String
)
