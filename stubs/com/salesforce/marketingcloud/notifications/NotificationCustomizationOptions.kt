// Stand-in for the Salesforce Marketing Cloud SDK's notification options
// (com.salesforce.marketingcloud.notifications), which no registry here serves.
package com.salesforce.marketingcloud.notifications

import androidx.annotation.DrawableRes

class NotificationCustomizationOptions private constructor(
    @DrawableRes val smallIconResId: Int,
    val launchIntentProvider: NotificationManager.NotificationLaunchIntentProvider?,
    val channelIdProvider: NotificationManager.NotificationChannelIdProvider?,
) {
    /**
     * Only this three-argument create exists here. The SDK also offers a create that takes just
     * the icon.
     */
    companion object {
        @JvmStatic
        fun create(
            @DrawableRes smallIconResId: Int,
            launchIntentProvider: NotificationManager.NotificationLaunchIntentProvider?,
            channelIdProvider: NotificationManager.NotificationChannelIdProvider?,
        ) = NotificationCustomizationOptions(smallIconResId, launchIntentProvider, channelIdProvider)
    }
}
