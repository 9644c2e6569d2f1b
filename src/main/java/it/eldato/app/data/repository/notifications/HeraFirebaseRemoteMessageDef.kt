/*
 * Translates push payloads to and from the deep-link intents that open the app. Both
 * buildPendingIntent overloads, one for Firebase and one for Marketing Cloud, put title, message,
 * id and a Marketing Cloud flag as extras on the same ACTION_VIEW intent and wrap it in an
 * immutable activity PendingIntent. When the app is opened from it, handleIntent reads those same
 * extras back into a PushNotificationMessage, so the PUSH_KEY strings must match on both ends.
 */
package it.eldato.app.data.repository.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.notifications.NotificationMessage

import it.eldato.app.data.R
import it.eldato.app.entity.pushNotification.PushNotificationMessage

import java.time.LocalDate
import java.util.concurrent.atomic.AtomicInteger

import timber.log.Timber

object HeraFirebaseRemoteMessageDef {

    /**
     * These are keys in the Firebase data map, and getTitle and getMessage prefer their values
     * over the notification payload.
     */
    private const val REMOTE_MESSAGE_ID = "pushId"
    private const val REMOTE_MESSAGE_TITLE = "title"
    private const val REMOTE_MESSAGE_BODY = "body"

    private const val PUSH_KEY_ID = "PUSH_ID"
    private const val PUSH_KEY_TITLE = "PUSH_TITLE"
    private const val PUSH_KEY_MESSAGE = "PUSH_MSG"
    private const val PUSH_KEY_IS_MARKETING_CLOUD = "PUSH_IS_MARKETING_CLOUD"
    private const val PUSH_KEY_USER_ID = "userId"
    private const val PUSH_KEY_PROFILE_ID = "profileId"
    private const val PUSH_KEY_TYPE = "PUSH_TYPE"

    /**
     * This is the only PUSH_TYPE value that is told apart, and handleIntent treats any other
     * value, or none, as a generic message.
     */
    private const val PUSH_VALUE_TYPE_MGM = "MGM"

    /**
     * The counter is shared by both overloads and counts 1, 2, 3 within a process, starting again
     * at 1 once the process is recreated; AtomicInteger keeps concurrent callers from drawing the
     * same number.
     */
    private val requestCodeGenerator = AtomicInteger(0)


    internal fun getPushId(remoteMessage: RemoteMessage): String? {
        return remoteMessage.data[REMOTE_MESSAGE_ID]
    }

    internal fun getTitle(remoteMessage: RemoteMessage): String? {
        // Example: data title "A" with notification title "B" gives "A", a missing data title
        // falls back to "B", and neither gives null.
        return remoteMessage.data[REMOTE_MESSAGE_TITLE] ?: remoteMessage.notification?.title
    }

    internal fun getMessage(remoteMessage: RemoteMessage): String? {
        return remoteMessage.data[REMOTE_MESSAGE_BODY] ?: remoteMessage.notification?.body
    }

    /*
        QUESTO METODO DOWNCASTA LO SPECIFICO MESSAGGIO REMOTO DI FIREBASE E NON LO STANDARD E METTE IMPLICITAMENTE IL FLAG
        IS_MARKETING_CLOUD A FALSE
     */
    fun buildPendingIntent(remoteMessage: RemoteMessage, context: Context): PendingIntent {
        return buildBaseIntent(context)
            .also { intent ->
                intent.putExtra(PUSH_KEY_ID, getPushId(remoteMessage))
                intent.putExtra(PUSH_KEY_TITLE, getTitle(remoteMessage))
                intent.putExtra(PUSH_KEY_MESSAGE, getMessage(remoteMessage))
                intent.putExtra(PUSH_KEY_IS_MARKETING_CLOUD, false)


            }
            .also { intent ->
                Timber.d("buildPendingIntent from Firebase RemoteMessage $remoteMessage\n${logIntent(intent)}")
            }
            .buildPendingIntent(context)
    }

    /*
        QUESTO METODO DOWNCASTA LO SPECIFICO MESSAGGIO REMOTO DI MARKETING CLOUD E NON LO STANDARD E METTE IMPLICITAMENTE IL FLAG
        IS_MARKETING_CLOUD A TRUE
     */
    fun buildPendingIntent(context: Context, notificationMessage: NotificationMessage): PendingIntent {
        return buildBaseIntent(context)
            .also { intent ->
                intent.putExtra(PUSH_KEY_ID, notificationMessage.id)
                intent.putExtra(PUSH_KEY_TITLE, notificationMessage.title)
                intent.putExtra(PUSH_KEY_MESSAGE, notificationMessage.alert)
                intent.putExtra(PUSH_KEY_IS_MARKETING_CLOUD, true)
                // run makes MarketingCloudConnector the receiver while these values are read. Only
                // Marketing Cloud messages carry profileId and type, so only they can become
                // MemberGetMember.
                intent.putExtra(PUSH_KEY_USER_ID, MarketingCloudConnector.run { notificationMessage.userId })
                intent.putExtra(PUSH_KEY_PROFILE_ID, MarketingCloudConnector.run { notificationMessage.profileId })
                intent.putExtra(PUSH_KEY_TYPE, MarketingCloudConnector.run { notificationMessage.type })
            }
            .also { intent ->
                Timber.d("buildPendingIntent: from MC NotificationMessage: $notificationMessage\n${logIntent(intent)}")
            }
            .buildPendingIntent(context)
    }

    /**
     * Returns null when title or message is missing, as on a plain launch without extras. MGM also
     * needs a profileId, or the whole result is null. Any other type, including none (Firebase
     * intents never set one), becomes Generic: title "Hi", message "Go" and no type give
     * Generic("Hi", "Go", today). The date is when the intent is handled, not when the push
     * arrived.
     */
    fun handleIntent(intent: Intent): PushNotificationMessage? {
        val title = getTitle(intent) ?: return null
        val message = getMessage(intent) ?: return null
        return when (getPushType(intent)) {
            PUSH_VALUE_TYPE_MGM -> {
                val profileId = getProfileId(intent) ?: return null
                PushNotificationMessage.MemberGetMember(
                    title = title,
                    message = message,
                    date = LocalDate.now(),
                    profileId = profileId,
                )
            }

            else -> PushNotificationMessage.Generic(
                title = title,
                message = message,
                date = LocalDate.now(),
            )
        }

    }

    private fun getTitle(intent: Intent): String? = intent.extras?.getString(PUSH_KEY_TITLE)
    private fun getMessage(intent: Intent): String? = intent.extras?.getString(PUSH_KEY_MESSAGE)
    private fun getPushType(intent: Intent): String? = intent.extras?.getString(PUSH_KEY_TYPE)
    private fun getProfileId(intent: Intent): String? = intent.extras?.getString(PUSH_KEY_PROFILE_ID)


    /**
     * This is only a debug trace: it logs the data and the whole extras bundle, then each key on
     * its own line.
     */
    private fun logIntent(intent: Intent): Unit {
        Timber.d("Intent data: ${intent.data}\nextras: ${intent.extras}")
        intent.extras?.keySet()?.forEach {
            Timber.d("Intent extras key: $it")
        }
    }

    private fun Intent.buildPendingIntent(context: Context): PendingIntent {
        // Extras don't count when PendingIntents are matched, and action and data are fixed: a
        // request code of its own keeps each notification's PendingIntent, and its extras, apart
        // from the others'. Apps targeting Android 12 or later must pass FLAG_IMMUTABLE or
        // FLAG_MUTABLE.
        return PendingIntent.getActivity(context, requestCodeGenerator.incrementAndGet(), this, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * No component is set, so getActivity launches whichever activity handles ACTION_VIEW for the
     * deep-link scheme taken from resources.
     */
    private fun buildBaseIntent(context: Context) = Intent().apply {
        action = Intent.ACTION_VIEW
        data = Uri.parse(context.getString(R.string.deeplink_scheme))
    }
}
