// Stand-in for the Salesforce Marketing Cloud SDK's configuration (com.salesforce.marketingcloud),
// which no registry here serves.
package com.salesforce.marketingcloud

import android.content.Context
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleConfig

class MarketingCloudConfig private constructor(
    val applicationId: String,
    val accessToken: String,
    val marketingCloudServerUrl: String,
    val mid: String?,
    val senderId: String?,
    val delayRegistrationUntilContactKeyIsSet: Boolean,
    val notificationCustomizationOptions: NotificationCustomizationOptions?,
    val analyticsEnabled: Boolean,
) : PushModuleConfig {

    class Builder internal constructor() {
        private var applicationId = ""
        private var accessToken = ""
        private var marketingCloudServerUrl = ""
        private var mid: String? = null
        private var senderId: String? = null
        private var delayRegistrationUntilContactKeyIsSet = false
        private var notificationCustomizationOptions: NotificationCustomizationOptions? = null
        private var analyticsEnabled = false

        fun setApplicationId(applicationId: String) = apply { this.applicationId = applicationId }
        fun setAccessToken(accessToken: String) = apply { this.accessToken = accessToken }
        fun setMarketingCloudServerUrl(url: String) = apply { this.marketingCloudServerUrl = url }
        fun setMid(mid: String) = apply { this.mid = mid }
        fun setSenderId(senderId: String) = apply { this.senderId = senderId }
        fun setDelayRegistrationUntilContactKeyIsSet(delay: Boolean) =
            apply { this.delayRegistrationUntilContactKeyIsSet = delay }
        fun setNotificationCustomizationOptions(options: NotificationCustomizationOptions) =
            apply { this.notificationCustomizationOptions = options }
        fun setAnalyticsEnabled(enabled: Boolean) = apply { this.analyticsEnabled = enabled }

        /**
         * The context is ignored and nothing is checked. An unset application id, access token or
         * server URL stays an empty string, whereas the SDK's builder rejects a configuration that
         * lacks them.
         */
        @Suppress("UNUSED_PARAMETER")
        fun build(context: Context) = MarketingCloudConfig(
            applicationId,
            accessToken,
            marketingCloudServerUrl,
            mid,
            senderId,
            delayRegistrationUntilContactKeyIsSet,
            notificationCustomizationOptions,
            analyticsEnabled,
        )
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
