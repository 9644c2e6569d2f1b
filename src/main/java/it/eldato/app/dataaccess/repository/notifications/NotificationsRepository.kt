package it.eldato.app.dataaccess.repository.notifications

import it.eldato.app.entity.notification.Notification
import it.eldato.app.entity.notification.NotificationConfiguration
import it.eldato.app.entity.notification.NotificationConfigurationPayload
import it.eldato.app.entity.notification.NotificationListFilterPayload

/**
 * Every remote call here takes profileId explicitly, so callers choose the profile. The filter
 * defaults to null. areDeviceNotificationsEnabled reads the device channel state and does not
 * suspend. It is separate from the saved configuration, so the two can disagree.
 */
interface NotificationsRepository {
    /**
     * @return [List] of [Notification]s if any, or [Result.Error] otherwise
     */
    suspend fun getNotificationList(profileId: String, filter: NotificationListFilterPayload? = null): Result<List<Notification>>

    /**
     * @return [NotificationConfiguration] with the current preference values for notifications
     */
    suspend fun getNotificationConfiguration(profileId: String): Result<NotificationConfiguration>

    /**
     * Saves the preference values for notifications
     *
     * @return [Result.Success] if request was successful, or [Result.Error] on fail
     */
    suspend fun updateNotificationConfiguration(profileId: String, payload: NotificationConfigurationPayload): Result<Unit>

    /**
     * Sets the requested [Notification] as read
     *
     * @return [Result.Success] if request was successful, or [Result.Error] on fail
     */
    suspend fun markNotificationAsRead(profileId: String, notificationId: String): Result<Unit>

    /**
     * Checks whether the app's channel for push notifications are enabled
     *
     * @return [true] if channel is enabled, or [false] otherwise
     */
    fun areDeviceNotificationsEnabled(): Boolean
}
