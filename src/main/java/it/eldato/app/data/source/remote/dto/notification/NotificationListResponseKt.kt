/*
 * Maps a notification list response to domain notifications, each stamped with the caller-supplied
 * profile name. Type MGM becomes MemberGetMember and every other type becomes Generic. Both use
 * description as the message, invert isRead into isUnread and convert the date with
 * fromMillisToLocalDate. subTitle and the paging counts are not carried over.
 */
package it.eldato.app.data.source.remote.dto.notification

import com.ey.utils.datetime.fromMillisToLocalDate
import it.eldato.app.entity.notification.Notification

fun NotificationListResponse.toEntity(profileName: String): List<Notification> {
    return notifications.map { entity -> entity.toEntity(profileName) }
}

fun NotificationListResponse.Notification.toEntity(profileName: String): Notification {
    val remote = this@toEntity
    return when (remote.type) {
        "MGM" -> Notification.MemberGetMember(
            id = remote.id,
            title = remote.title,
            message = remote.description,
            profileName = profileName,
            date = remote.date.fromMillisToLocalDate(),
            isUnread = !remote.isRead
        )
        else -> Notification.Generic(
            id = remote.id,
            title = remote.title,
            message = remote.description,
            profileName = profileName,
            date = remote.date.fromMillisToLocalDate(),
            isUnread = !remote.isRead
        )
    }
}
