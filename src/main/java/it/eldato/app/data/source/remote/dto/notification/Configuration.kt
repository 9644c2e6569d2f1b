/*
 * One notification setting decoded by Moshi, with its text fields and an enabled flag. Its day
 * setting, channel list and action may each be null, so callers must check them before use.
 */
package it.eldato.app.data.source.remote.dto.notification

import com.squareup.moshi.Json

data class Configuration(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "description") val description: String,
    @Json(name = "type") val type: String,
    @Json(name = "notifyType") val notifyType: String,
    @Json(name = "daySetting") val daySetting: DaySetting?,
    @Json(name = "enabled") val enabled: Boolean,
    @Json(name = "channels") val channels: List<Channel>?,
    @Json(name = "action") val action: Action?,
)
