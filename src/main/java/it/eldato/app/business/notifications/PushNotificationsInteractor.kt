/*
 * Declares the push entry points: handling an incoming Firebase RemoteMessage, reading a
 * PushNotificationMessage from an Intent, storing the token and enabling pushes.
 */
package it.eldato.app.business.notifications

import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import it.eldato.app.entity.pushNotification.PushNotificationMessage

interface PushNotificationsInteractor {

    fun handleRemoteMessage(message: RemoteMessage)

    fun handleIntent(intent: Intent): PushNotificationMessage?

    fun setFirebaseToken(token: String)

    fun setPushNotificationsEnabled()
}
