/*
 * Wraps the Salesforce Marketing Cloud SDK in one stateless object. initialize builds a
 * push-module configuration from string resources and notification options, then configures
 * SFMCSdk. Every other call reaches the SDK through SFMCSdk.requestSdk, so its work runs in a
 * callback that depends on the SDK that initialize configures, not at the call site. The
 * launch-intent and channel providers built here shape how notifications are shown and opened. The
 * extension properties read routing fields out of a notification's payload.
 */
package it.eldato.app.data.repository.notifications

import android.app.Application
import android.util.Log
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.MCLogListener
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.notifications.NotificationManager.NotificationChannelIdProvider
import com.salesforce.marketingcloud.notifications.NotificationManager.NotificationLaunchIntentProvider
import com.salesforce.marketingcloud.notifications.NotificationMessage
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import com.salesforce.marketingcloud.sfmcsdk.components.logging.LogLevel
import com.salesforce.marketingcloud.sfmcsdk.components.logging.LogListener
import it.eldato.app.data.R
import timber.log.Timber

@Suppress("unused")
object MarketingCloudConnector {
    /**
     * Payload keys read by the userId, profileId and type extension properties below.
     */
    private const val PUSH_PARAM_PROFILE_ID = "profileId"
    private const val PUSH_PARAM_TYPE = "pushType"
    private const val PUSH_PARAM_USER_ID = "userId"

    /**
     * Profile attribute names sent by setIdentity; both carry the account id, because
     * MarketingCloudIdentity sets every field to it.
     */
    private const val ATTRIBUTE_USER_ID = "UserID"
    private const val ATTRIBUTE_VISIBLE_CONTACT_KEY = "VisibleContactKey"

    /**
     * Compile-time switch: while it is false, setupLogLevel returns at once and neither SDK's log
     * level or listener is changed.
     */
    private const val IS_LOG_LEVEL_DEBUG = false

    fun initialize(context: Application) {
        // Runs before configure so that, when enabled, SDK logging also covers the configuration
        // step.
        setupLogLevel()

        val notificationCustomizationOptions = buildNotificationOptions()
        val sdkModuleConfig = buildSFMCSdkModuleConfig(context, notificationCustomizationOptions)

        SFMCSdk.configure(context, sdkModuleConfig) {
            // Only logs the push SDK state once configure completes; nothing else is done with the
            // instance.
            MarketingCloudSdk.requestSdk { sdk -> Timber.d("MarketingCloudConnector sdkState: ${sdk.sdkState}") }
        }
    }

    fun setPushToken(token: String) {
        SFMCSdk.requestSdk { sdk ->
            sdk.mp { pushModule ->
                Timber.d("MarketingCloudConnector.setPushToken: $token")
                // The token comes from PushNotificationsRepositoryImpl.setFirebaseToken;
                // setPushToken only schedules this callback, so the token may reach the SDK after
                // the function returns.
                pushModule.pushMessageManager.setPushToken(token)
            }
        }
    }

    fun setIdentity(identity: MarketingCloudIdentity) {
        SFMCSdk.requestSdk { sdk ->
            val profileAttributes = mapOf(
                ATTRIBUTE_VISIBLE_CONTACT_KEY to identity.contactKey,
                ATTRIBUTE_USER_ID to identity.userId
            )

            sdk.identity.apply {
                // Profile id and both attributes hold the same account id: account 42 gives
                // profile id 42, VisibleContactKey 42 and UserID 42.
                setProfileId(identity.profileId)
                setProfileAttributes(profileAttributes)
            }
            Timber.d("MarketingCloudConnector.setIdentity: $identity\nprofile attributes: $profileAttributes")
        }
    }

    fun setPushEnabled(enabled: Boolean) {
        SFMCSdk.requestSdk { sdk ->
            sdk.mp { pushModule ->
                Timber.d("MarketingCloudConnector.setPushEnabled: $enabled")
                // PushNotificationsRepositoryImpl only passes true; false turns push off in the
                // SDK.
                if (enabled) {
                    pushModule.pushMessageManager.enablePush()
                } else {
                    pushModule.pushMessageManager.disablePush()
                }
            }
        }
    }

    fun handleRemoteMessage(remoteMessage: RemoteMessage) {
        SFMCSdk.requestSdk { sdk ->
            sdk.mp { pushModule ->
                pushModule.pushMessageManager.handleMessage(remoteMessage)
            }
        }
        // Runs right away, outside the callback, so this log can appear before the SDK has handled
        // the message.
        Timber.d("MarketingCloudConnector.handleRemoteMessage: ${remoteMessage.data}")
    }

    /**
     * Each of these properties yields null when the payload is null or lacks the key, so callers
     * must handle a missing value.
     */
    val NotificationMessage.userId: String?
        get() = this.payload?.get(PUSH_PARAM_USER_ID)

    val NotificationMessage.profileId: String?
        get() = this.payload?.get(PUSH_PARAM_PROFILE_ID)

    val NotificationMessage.type: String?
        get() = this.payload?.get(PUSH_PARAM_TYPE)

    private fun buildNotificationOptions(): NotificationCustomizationOptions =
        NotificationCustomizationOptions.create(
            R.drawable.ic_push_notification_small,
            buildNotificationLaunchIntentProvider(),
            buildChannelIdProvider()
        )

    private fun buildChannelIdProvider(): NotificationChannelIdProvider =
        NotificationChannelIdProvider { notificationContext, _ ->
            Timber.d("MarketingCloudConnector.buildChannelIdProvider")
            // Every notification gets the SDK's default channel; the message argument is ignored.
            NotificationManager.createDefaultNotificationChannel(notificationContext)
        }

    private fun buildNotificationLaunchIntentProvider(): NotificationLaunchIntentProvider =
        NotificationLaunchIntentProvider { notificationContext, notificationMessage ->
            Timber.d("MarketingCloudConnector notificationMessage: $notificationMessage")
            // The tap intent is built from the message by HeraFirebaseRemoteMessageDef, which also
            // decodes intents for PushNotificationsRepositoryImpl.handleIntent.
            HeraFirebaseRemoteMessageDef.buildPendingIntent(notificationContext, notificationMessage)
        }

    private fun buildSFMCSdkModuleConfig(
        context: Application,
        notificationOptions: NotificationCustomizationOptions
    ): SFMCSdkModuleConfig =
        SFMCSdkModuleConfig.build {
            // setHeraProperties fills and returns the same builder, which is then built with the
            // application context into the push module config.
            this.pushModuleConfig = setHeraProperties(
                MarketingCloudConfig.builder(),
                context,
                notificationOptions
            ).build(context)
        }

    /**
     * Applies the SFMC settings from the app resources to the builder.
     */
    private fun setHeraProperties(
        builder: MarketingCloudConfig.Builder,
        context: Application,
        notificationOptions: NotificationCustomizationOptions
    ): MarketingCloudConfig.Builder {
        // Each value is a string resource read only during initialize, so a changed resource takes
        // effect only when initialize runs again.
        val applicationId = context.getString(R.string.marketing_cloud_app_id)
        val accessToken = context.getString(R.string.marketing_cloud_access_token)
        val marketingCloudServerUrl = context.getString(R.string.marketing_cloud_server_url)
        val mid = context.getString(R.string.marketing_cloud_mid)
        val senderId = context.getString(R.string.fcm_sender_id)

        builder.apply {
            setApplicationId(applicationId)
            setAccessToken(accessToken)
            setMarketingCloudServerUrl(marketingCloudServerUrl)
            setMid(mid)
            setSenderId(senderId)
            /**
             * Delay registration until the contact key is set.
             */
            setDelayRegistrationUntilContactKeyIsSet(true)
            /**
             * Custom notification icon, launch intent and channel.
             */
            setNotificationCustomizationOptions(notificationOptions)

            /**
             * Enables Analytics for the SDK.
             */
            setAnalyticsEnabled(true)
        }

        return builder
    }

    private fun setupLogLevel() {
        if (!IS_LOG_LEVEL_DEBUG) return

        // Reached only when IS_LOG_LEVEL_DEBUG is true; sets the push SDK to verbose output
        // through the Android log listener.
        MarketingCloudSdk.setLogLevel(Log.VERBOSE)
        MarketingCloudSdk.setLogListener(MCLogListener.AndroidLogListener())

        /***
         * The SFMCSdk logging is configured separately.
         */
        SFMCSdk.setLogging(LogLevel.DEBUG, LogListener.AndroidLogger())
    }
}
