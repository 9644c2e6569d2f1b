/*
 * Moshi-mapped shape of one booking as the remote support service sends it; each property is read
 * from the JSON key of the same name, and date holds epoch milliseconds.
 */
package it.eldato.app.data.source.remote.dto.support

import com.squareup.moshi.Json

data class Booking(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "address")
    val address: String,
    @Json(name = "date")
    val date: Long,
    @Json(name = "number")
    val number: String,
    @Json(name = "channel")
    val channel: String,
    @Json(name = "state")
    val state: String,
    @Json(name = "reason")
    val reason: String,
    @Json(name = "ticketCode")
    val ticketCode: String,
)
