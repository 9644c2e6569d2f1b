/*
 * Day-based option of a notification setting: an enabled flag, optional current and preset values,
 * and a required list of available values.
 */
package it.eldato.app.data.source.remote.dto.notification

import com.squareup.moshi.Json

data class DaySetting(
    @Json(name = "enabled") val enabled: Boolean,
    @Json(name = "current") val current: String?,
    @Json(name = "preset") val preset: String?,
    @Json(name = "available") val available: List<String>,
)
