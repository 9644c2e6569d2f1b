/*
 * Implements the notification operations by forwarding each call unchanged to the injected
 * NotificationsRepository, so every Result, success or failure, comes straight from that
 * repository.
 */
package it.eldato.app.business.notifications

import it.eldato.app.dataaccess.repository.notifications.NotificationsRepository
import it.eldato.app.entity.notification.Notification
import it.eldato.app.entity.notification.NotificationConfiguration
import it.eldato.app.entity.notification.NotificationConfigurationPayload
import it.eldato.app.entity.notification.NotificationListFilterPayload
import javax.inject.Inject

class NotificationsInteractorImpl @Inject constructor(
    private val notificationsRepository: NotificationsRepository,
) : NotificationsInteractor {

    /**
     * The filter has no default here; callers going through the interface get the declared null
     * default, which is passed on as is.
     */
    override suspend fun getNotificationList(
        profileId: String,
        filter: NotificationListFilterPayload?,
    ): Result<List<Notification>> =
        notificationsRepository.getNotificationList(profileId, filter)

    override suspend fun markNotificationAsRead(profileId: String, notificationId: String): Result<Unit> =
        notificationsRepository.markNotificationAsRead(profileId, notificationId)

    override suspend fun getNotificationConfiguration(profileId: String): Result<NotificationConfiguration> =
        notificationsRepository.getNotificationConfiguration(profileId)

    /**
     * The return type is inferred from the repository call, which must yield Result<Unit> to match
     * the interface signature.
     */
    override suspend fun updateNotificationConfiguration(profileId: String, payload: NotificationConfigurationPayload) =
        notificationsRepository.updateNotificationConfiguration(profileId, payload)

    override fun areDeviceNotificationsEnabled(): Boolean =
        notificationsRepository.areDeviceNotificationsEnabled()
}
