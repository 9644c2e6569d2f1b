/*
 * Moshi-mapped page of notifications: the JSON key "list" fills notifications, alongside hasNext
 * and the total and toRead counts. Each item's date is a Long, and only subTitle may be null.
 */
package it.eldato.app.data.source.remote.dto.notification

import com.squareup.moshi.Json

data class NotificationListResponse(
    @Json(name = "list") val notifications: List<Notification>,
    @Json(name = "hasNext") val hasNext: Boolean,
    @Json(name = "total") val total: Int,
    @Json(name = "toRead") val toRead: Int,
) {
    data class Notification(
        @Json(name = "id") val id: String,
        @Json(name = "title") val title: String,
        @Json(name = "subTitle") val subTitle: String?,
        @Json(name = "description") val description: String,
        @Json(name = "date") val date: Long,
        @Json(name = "isRead") val isRead: Boolean,
        @Json(name = "type") val type: String,
    )
}
