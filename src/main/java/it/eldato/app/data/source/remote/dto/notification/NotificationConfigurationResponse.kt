/*
 * Moshi-mapped response holding the profile's email and two mobile numbers, push availability and
 * push state, and the channel configurations that toEntity turns into a NotificationConfiguration.
 */
package it.eldato.app.data.source.remote.dto.notification

import com.squareup.moshi.Json

data class NotificationConfigurationResponse(
    @Json(name = "profileMobilePhone1") val profileMobilePhone1: String,
    @Json(name = "profileMobilePhone2") val profileMobilePhone2: String,
    @Json(name = "profileEmail") val profileEmail: String,
    @Json(name = "userPushAvailable") val userPushAvailable: Boolean,
    @Json(name = "pushEnabled") val pushEnabled: Boolean,
    @Json(name = "configurations") val configurations: List<Configuration>,
)
