/*
 * Request body carrying a global push flag and, for each setting id, its enabled state and contact
 * channels.
 */
package it.eldato.app.data.source.remote.dto.notification

import com.squareup.moshi.Json

data class ConfigurationRequest(
    @Json(name = "pushEnabled") val pushEnabled: Boolean,
    @Json(name = "notifyConfigurationUpdateList") val channelList: List<Channel>,
) {

    data class Channel(
        @Json(name = "id") val id: String,
        @Json(name = "enabled") val enabled: Boolean,
        @Json(name = "channels") val contactChannels: List<ContactChannel>,
    )

    data class ContactChannel(
        @Json(name = "type") val type: String,
        @Json(name = "enabled") val enabled: Boolean,
        @Json(name = "value") val value: String?,
    )
}
