/*
 * Push-messaging service that Hilt injects. It forwards both new Firebase tokens and incoming
 * remote messages directly to PushNotificationsInteractor, with no handling of its own.
 */
package it.eldato.app

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.business.notifications.PushNotificationsInteractor
import javax.inject.Inject

@AndroidEntryPoint(FirebaseMessagingService::class)
class ZalleZaFirebaseMessagingService : Hilt_ZalleZaFirebaseMessagingService() {

    @Inject
    lateinit var pushNotificationsInteractor: PushNotificationsInteractor

    /**
     * Firebase calls this whenever the registration token changes, so the interactor always
     * receives the latest one.
     */
    override fun onNewToken(token: String) = pushNotificationsInteractor.setFirebaseToken(token)

    override fun onMessageReceived(remoteMessage: RemoteMessage) =
        pushNotificationsInteractor.handleRemoteMessage(remoteMessage)
}
