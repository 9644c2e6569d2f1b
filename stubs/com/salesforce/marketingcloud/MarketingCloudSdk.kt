// Stand-in for the Salesforce Marketing Cloud SDK's push module (com.salesforce.marketingcloud),
// which no registry here serves. It is handed out once SFMCSdk.configure has run; there is no
// Marketing Cloud server, so it only keeps its state and posts the pushes it is given.
package com.salesforce.marketingcloud

import android.content.Context
import android.util.Log
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import org.json.JSONObject

class MarketingCloudSdk internal constructor(context: Context, private val config: MarketingCloudConfig) {

    val pushMessageManager = PushMessageManager(context, config)

    val sdkState: JSONObject
        get() = JSONObject()
            .put("applicationId", config.applicationId)
            .put("pushEnabled", pushMessageManager.isPushEnabled)
            .put("pushToken", pushMessageManager.pushToken ?: JSONObject.NULL)

    companion object {
        private var instance: MarketingCloudSdk? = null
        private val pending = mutableListOf<(MarketingCloudSdk) -> Unit>()
        private var logLevel = Log.WARN
        private var logListener: MCLogListener? = null

        /** Runs [ready] now if the SDK is configured, otherwise once it is. */
        @JvmStatic
        fun requestSdk(ready: (MarketingCloudSdk) -> Unit) {
            val sdk = synchronized(pending) { instance.also { if (it == null) pending += ready } }
            sdk?.let(ready)
        }

        @JvmStatic
        fun setLogLevel(level: Int) {
            logLevel = level
        }

        @JvmStatic
        fun setLogListener(listener: MCLogListener?) {
            logListener = listener
        }

        internal fun log(level: Int, message: String) {
            if (level >= logLevel) logListener?.out(level, "MarketingCloudSdk", message, null)
        }

        internal fun start(sdk: MarketingCloudSdk) {
            val ready = synchronized(pending) {
                instance = sdk
                pending.toList().also { pending.clear() }
            }
            log(Log.INFO, "Push module started")
            ready.forEach { it(sdk) }
        }
    }
}
