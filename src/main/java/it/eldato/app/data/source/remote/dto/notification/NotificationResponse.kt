/*
 * Moshi maps each notification JSON object onto this class using the names in the Json
 * annotations; of these fields, only subTitle may be null.
 */
package it.eldato.app.data.source.remote.dto.notification

import com.squareup.moshi.Json

data class NotificationResponse(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "subTitle") val subTitle: String?,
    @Json(name = "description") val description: String,
    @Json(name = "date") val date: Long,
    @Json(name = "isRead") val isRead: Boolean,
    @Json(name = "type") val type: String
)
