/*
 * One delivery channel of a notification setting: its type, enabled and read-only flags, and an
 * optional value.
 */
package it.eldato.app.data.source.remote.dto.notification

import com.squareup.moshi.Json

data class Channel(
    @Json(name = "type") val type: String,
    @Json(name = "enabled") val enabled: Boolean,
    @Json(name = "readOnly") val readOnly: Boolean,
    @Json(name = "value") val value: String?,
)
