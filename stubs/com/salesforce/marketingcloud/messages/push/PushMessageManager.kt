// Stand-in for the Salesforce Marketing Cloud SDK's push message manager
// (com.salesforce.marketingcloud.messages.push), which no registry here serves. With no Marketing
// Cloud server it keeps the token and the enabled flag, and posts each Marketing Cloud push it is
// handed as a notification built with the configured icon, channel and launch intent.
package com.salesforce.marketingcloud.messages.push

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.notifications.NotificationMessage

class PushMessageManager internal constructor(
    private val context: Context,
    private val config: MarketingCloudConfig,
) {
    var pushToken: String? = null
        private set
    var isPushEnabled = true
        private set

    fun setPushToken(token: String) {
        pushToken = token
        MarketingCloudSdk.log(Log.DEBUG, "Push token set")
    }

    fun enablePush() {
        isPushEnabled = true
    }

    fun disablePush() {
        isPushEnabled = false
    }

    /** Posts a Marketing Cloud push; returns false for any other message or while push is disabled. */
    @SuppressLint("MissingPermission")
    fun handleMessage(message: RemoteMessage): Boolean {
        if (!isMarketingCloudPush(message) || !isPushEnabled) return false
        val data = message.data
        val notificationMessage = NotificationMessage(
            id = data[KEY_ID] ?: message.messageId ?: System.currentTimeMillis().toString(),
            title = data[KEY_TITLE],
            alert = data[KEY_ALERT].orEmpty(),
            payload = data.toMap(),
        )
        val options = config.notificationCustomizationOptions
        val channelId = options?.channelIdProvider?.getNotificationChannelId(context, notificationMessage)
            ?: NotificationManager.createDefaultNotificationChannel(context)
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(options?.smallIconResId ?: context.applicationInfo.icon)
            .setContentTitle(notificationMessage.title)
            .setContentText(notificationMessage.alert)
            .setContentIntent(options?.launchIntentProvider?.getNotificationPendingIntent(context, notificationMessage))
            .setAutoCancel(true)
            .build()
        NotificationManagerCompat.from(context).notify(notificationMessage.id.hashCode(), notification)
        MarketingCloudSdk.log(Log.DEBUG, "Push ${notificationMessage.id} posted")
        return true
    }

    companion object {
        private const val KEY_SOURCE = "_sid"
        private const val SOURCE_MARKETING_CLOUD = "SFMC"
        private const val KEY_ID = "_m"
        private const val KEY_TITLE = "title"
        private const val KEY_ALERT = "alert"

        /** A Marketing Cloud push names Marketing Cloud as its source in its data. */
        @JvmStatic
        fun isMarketingCloudPush(message: RemoteMessage): Boolean =
            message.data[KEY_SOURCE] == SOURCE_MARKETING_CLOUD
    }
}
