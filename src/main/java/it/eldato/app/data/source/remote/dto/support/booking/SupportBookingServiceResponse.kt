/*
 * Describes one bookable support service as read from JSON; description may be absent.
 */
package it.eldato.app.data.source.remote.dto.support.booking

import com.squareup.moshi.Json

data class SupportBookingServiceResponse(
    @Json(name = "serviceId")
    val serviceId: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "description")
    val description: String?
)
