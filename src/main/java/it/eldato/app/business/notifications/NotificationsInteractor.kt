/*
 * Declares the notification operations, each keyed by a profile id, that callers use without
 * knowing the backing source; suspend methods report failure through Result instead of throwing.
 */
package it.eldato.app.business.notifications

import it.eldato.app.entity.notification.Notification
import it.eldato.app.entity.notification.NotificationConfiguration
import it.eldato.app.entity.notification.NotificationConfigurationPayload
import it.eldato.app.entity.notification.NotificationListFilterPayload

interface NotificationsInteractor {

    suspend fun getNotificationList(
        profileId: String,
        filter: NotificationListFilterPayload? = null,
    ): Result<List<Notification>>

    suspend fun markNotificationAsRead(profileId: String, notificationId: String): Result<Unit>

    suspend fun getNotificationConfiguration(profileId: String): Result<NotificationConfiguration>

    suspend fun updateNotificationConfiguration(profileId: String, payload: NotificationConfigurationPayload): Result<Unit>

    /**
     * Unlike the other methods this is synchronous and returns a plain Boolean, so it has no
     * Result to carry a failure.
     */
    fun areDeviceNotificationsEnabled(): Boolean
}
