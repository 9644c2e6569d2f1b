/*
 * Holds an activation request's tracking fields read from JSON by Moshi; only the status is
 * non-nullable.
 */
package it.eldato.app.data.source.remote.dto.supplies

import com.squareup.moshi.Json

data class SupplyActivationTrackingDto(
    @Json(name = "requestId")
    val requestId: String?,

    @Json(name = "requestStatus")
    val status: String,

    @Json(name = "podPdr")
    val podPdr: String?,

    @Json(name = "requestDescription")
    val description: String?,
)
