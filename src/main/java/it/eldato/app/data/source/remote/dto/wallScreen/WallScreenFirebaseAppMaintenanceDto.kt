/*
 * Moshi reads an enabled flag and a content URL from the JSON keys enabled and contentURL.
 */
package it.eldato.app.data.source.remote.dto.wallScreen

import com.squareup.moshi.Json

data class WallScreenFirebaseAppMaintenanceDto(
    @Json(name = "enabled")
    val isEnabled: Boolean,
    @Json(name = "contentURL")
    val contentURL: String,
)
