/*
 * Implements push handling by delegating each call directly to PushNotificationsRepository, adding
 * no logic, state or call ordering of its own.
 */
package it.eldato.app.business.notifications

import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import it.eldato.app.dataaccess.repository.notifications.PushNotificationsRepository
import it.eldato.app.entity.pushNotification.PushNotificationMessage
import javax.inject.Inject

class PushNotificationsInteractorImpl @Inject constructor(
    private val pushNotificationsRepository: PushNotificationsRepository,
) : PushNotificationsInteractor {

    override fun handleRemoteMessage(message: RemoteMessage) =
        pushNotificationsRepository.handleRemoteMessage(message)

    /**
     * Yields null whenever the repository returns null for the Intent, so callers must handle that
     * case.
     */
    override fun handleIntent(intent: Intent): PushNotificationMessage? =
        pushNotificationsRepository.handleIntent(intent)

    override fun setFirebaseToken(token: String) =
        pushNotificationsRepository.setFirebaseToken(token)

    override fun setPushNotificationsEnabled() =
        pushNotificationsRepository.setPushNotificationsEnabled()
}
