/*
 * Routes each FCM message either to MarketingCloudConnector or to FirebaseNotificationUtils, using
 * PushMessageManager.isMarketingCloudPush to decide. Token, account and enablement calls are
 * forwarded to MarketingCloudConnector, and the token is also passed to device registration.
 * Intents opened from notifications are logged and then decoded by HeraFirebaseRemoteMessageDef.
 */
package it.eldato.app.data.repository.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.net.Uri
import com.ey.utils.any.toUnit
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import dagger.hilt.android.qualifiers.ApplicationContext
import it.eldato.app.dataaccess.repository.device.DeviceRegistrationRepository
import it.eldato.app.dataaccess.repository.notifications.PushNotificationsRepository
import it.eldato.app.entity.account.Account
import it.eldato.app.entity.pushNotification.PushNotificationMessage
import javax.inject.Inject
import timber.log.Timber

class PushNotificationsRepositoryImpl @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val deviceRegistrationRepository: DeviceRegistrationRepository,
) : PushNotificationsRepository {
    override fun handleRemoteMessage(message: RemoteMessage) {
        // runCatching catches any exception from logging or dispatch and logs it with Timber.e, so
        // a malformed message never throws to the caller.
        runCatching {
            Timber.d(
                "handleRemoteMessage title: ${message.notification?.title} " +
                        "| body: ${message.notification?.body} | data: ${message.data}"
            )

            if (PushMessageManager.isMarketingCloudPush(message)) {
                MarketingCloudConnector.handleRemoteMessage(message)
            } else {
                FirebaseNotificationUtils.handleRemoteMessage(appContext, message)
            }
        }.onFailure(Timber::e).toUnit()
    }

    override fun handleIntent(intent: Intent): PushNotificationMessage? {
        logIntent(intent)

        return HeraFirebaseRemoteMessageDef.handleIntent(intent)
    }

    /**
     * The SFMC call only queues a callback, so the device registration update may run before the
     * SDK receives the token.
     */
    override fun setFirebaseToken(token: String) {
        MarketingCloudConnector.setPushToken(token)
        deviceRegistrationRepository.updatePushIdSync(token)
    }

    override fun setAccount(account: Account.Registered) {
        // The account id becomes the profile id and both profile attributes.
        MarketingCloudIdentity(account.id).also(MarketingCloudConnector::setIdentity)
    }

    /**
     * This repository only switches push on; setPushEnabled(false) is never called here.
     */
    override fun setPushNotificationsEnabled() {
        MarketingCloudConnector.setPushEnabled(true)
    }

    private fun logIntent(intent: Intent) {
        val intentData: Uri? = intent.data
        val intentExtras: Bundle? = intent.extras
        Timber.d("Intent data: $intentData\nextras: $intentExtras")

        // Logs each extras key on its own line; nothing is logged here when the extras are null.
        intent.extras?.keySet()?.forEach { key ->
            Timber.d("Intent extras key: $key")
        }
    }
}
