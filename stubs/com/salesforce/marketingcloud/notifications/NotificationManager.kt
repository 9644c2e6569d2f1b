// Stand-in for the Salesforce Marketing Cloud SDK's notification manager
// (com.salesforce.marketingcloud.notifications), which no registry here serves.
package com.salesforce.marketingcloud.notifications

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat

class NotificationManager private constructor() {

    fun interface NotificationChannelIdProvider {
        fun getNotificationChannelId(context: Context, notificationMessage: NotificationMessage): String
    }

    fun interface NotificationLaunchIntentProvider {
        fun getNotificationPendingIntent(context: Context, notificationMessage: NotificationMessage): PendingIntent?
    }

    companion object {
        const val DEFAULT_CHANNEL_ID = "com.marketingcloud.default"

        /** Creates (or keeps) the default channel and returns its id. */
        @JvmStatic
        fun createDefaultNotificationChannel(context: Context): String {
            NotificationManagerCompat.from(context).createNotificationChannel(
                NotificationChannelCompat.Builder(DEFAULT_CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                    .setName("Marketing")
                    .build()
            )
            return DEFAULT_CHANNEL_ID
        }
    }
}
