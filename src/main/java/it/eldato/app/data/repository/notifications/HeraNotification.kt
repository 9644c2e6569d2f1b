/*
 * Owns the app's one push channel and the posting of notifications. createNotificationChannel
 * registers that channel, getBuilder starts notifications on the same channel id from resources,
 * and notify posts them with an id from a process-wide counter. Callers create a new instance each
 * time, so the counter is the only state shared between them.
 */
package it.eldato.app.data.repository.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color

import androidx.core.app.NotificationCompat

import it.eldato.app.data.R

import java.util.concurrent.atomic.AtomicInteger

class HeraNotification(
    private val context: Context
) {
    fun createNotificationChannel() {
        val channel = NotificationChannel(
            getChannelId(context),
            context.getString(R.string.push_notifications_channel_name),
            NotificationManager.IMPORTANCE_HIGH,
        ).applyHeraSettings(context)
        val notificationManager = context.getSystemService(NotificationManager::class.java)
        notificationManager.createNotificationChannel(channel)
    }

    fun getBuilder(): NotificationCompat.Builder {
        // Presets the small icon, a shared group and auto-cancel, so tapping dismisses the
        // notification, and callers add the title, text and tap intent.
        return NotificationCompat.Builder(context, getChannelId(context))
            .setSmallIcon(R.drawable.ic_push_notification_small)
            .setGroup(GENERAL_PURPOSES_NOTIFICATION_GROUP)
            .setAutoCancel(true)
    }

    private fun getChannelId(context: Context) =
        context.getString(R.string.push_notifications_default_channel_id)

    /**
     * Android applies these settings only when the channel is first created, so a later call with
     * the same id does not reset what the user has changed.
     */
    private fun NotificationChannel.applyHeraSettings(context: Context): NotificationChannel {
        this.description = context.getString(R.string.push_notifications_channel_description)
        this.enableLights(true)
        this.lightColor = Color.RED
        this.setShowBadge(true)
        this.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        return this
    }

    fun notify(notification: Notification) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(
            notificationIdGenerator.incrementAndGet(),
            notification
        )
    }

    companion object {
        private val notificationIdGenerator = AtomicInteger(0)
        private const val GENERAL_PURPOSES_NOTIFICATION_GROUP = "GENERAL_PURPOSES_NOTIFICATION_GROUP"
    }
}
