@file:JvmName("NotificationResponseKt")

package it.eldato.app.data.source.remote.dto.notification

import com.ey.utils.datetime.fromItalianMillisToLocalDate

import it.eldato.app.entity.notification.Notification

/**
 * subTitle and type are dropped; unread notifications map to isUnread true.
 */
fun NotificationResponse.toEntity(profileName: String) = Notification.Generic(
    id = id,
    title = title,
    message = description,
    profileName = profileName,
    date = date.fromItalianMillisToLocalDate()!!,
    isUnread = !isRead
)
