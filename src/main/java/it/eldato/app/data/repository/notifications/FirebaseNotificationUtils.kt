/*
 * Turns an incoming Firebase RemoteMessage into a posted system notification. handleRemoteMessage
 * logs the message and builds a notification whose title and text come from
 * HeraFirebaseRemoteMessageDef and whose tap fires that object's deep-link PendingIntent, then
 * posts it through HeraNotification. createNotificationChannel must have run first, because the
 * builder targets that channel id and Android 8 and later drop notifications sent to a channel
 * that does not exist.
 */
package it.eldato.app.data.repository.notifications

import android.app.Notification
import android.content.Context

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.RemoteMessage

import timber.log.Timber

object FirebaseNotificationUtils {

    fun handleRemoteMessage(context: Context, remoteMessage: RemoteMessage) {
        logRemoteMessage(remoteMessage)
        val notification = buildNotification(context, remoteMessage)
        // A new HeraNotification for each call is enough, because the id counter lives in its
        // companion: each message gets a new id and none replaces an earlier one.
        HeraNotification(context).notify(notification)
    }

    private fun buildNotification(context: Context, remoteMessage: RemoteMessage): Notification {
        val builder = buildNotificationBuilder(context, remoteMessage)
        builder.setContentIntent(HeraFirebaseRemoteMessageDef.buildPendingIntent(remoteMessage, context))
        return builder.build()
    }

    fun createNotificationChannel(context: Context) {
        HeraNotification(context).createNotificationChannel()
    }

    private fun buildNotificationBuilder(context: Context, remoteMessage: RemoteMessage): NotificationCompat.Builder {
        val title = HeraFirebaseRemoteMessageDef.getTitle(remoteMessage)
        val message = HeraFirebaseRemoteMessageDef.getMessage(remoteMessage)
        return HeraNotification(context).getBuilder()
            .setContentTitle(title)
            .setContentText(message)
    }

    private fun logRemoteMessage(remoteMessage: RemoteMessage) {
        val id = HeraFirebaseRemoteMessageDef.getPushId(remoteMessage)
        val title = HeraFirebaseRemoteMessageDef.getTitle(remoteMessage)
        val message = HeraFirebaseRemoteMessageDef.getMessage(remoteMessage)
        Timber.d("printNotificationLog() called with: id = [${id}], title = [${title}], message = [${message}]")
    }
}
