package it.eldato.app.dataaccess.repository.notifications

import android.content.Intent

import com.google.firebase.messaging.RemoteMessage

import it.eldato.app.entity.account.Account
import it.eldato.app.entity.pushNotification.PushNotificationMessage

/**
 *  It passes the push notification data to the app
 */
interface PushNotificationsRepository {

    /**
     * A push data message is received
     *
     * @param message: [RemoteMessage] - [RemoteMessage] object containing message data
     */
    fun handleRemoteMessage(message: RemoteMessage)

    /**
     * A push notification message is received
     *
     * @param intent: [Intent] which notifies it coming from push notification
     *
     * @return pushNotification: [PushNotificationMessage]
     */
    fun handleIntent(intent: Intent): PushNotificationMessage?

    /**
     * It sets the firebase token
     */
    fun setFirebaseToken(token: String)

    /**
     * It signals the user registered and has provided push notifications permission
     */
    fun setPushNotificationsEnabled()

    /**
     * It sets the user account
     *
     * @param account: [Account] - [Account] object containing user data
     */
    fun setAccount(account: Account.Registered)
}
