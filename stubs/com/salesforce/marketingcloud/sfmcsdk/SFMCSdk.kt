// Stand-in for the Salesforce Marketing Cloud SDK's entry point (com.salesforce.marketingcloud.sfmcsdk),
// which no registry here serves. configure starts the push module from the module config and hands
// the SDK to every requestSdk callback, those made before configure included.
package com.salesforce.marketingcloud.sfmcsdk

import android.content.Context
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.sfmcsdk.components.logging.LogLevel
import com.salesforce.marketingcloud.sfmcsdk.components.logging.LogListener
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleConfig

class SFMCSdk private constructor(private val pushModule: MarketingCloudSdk?) {

    /** The contact the pushes are for. */
    val identity = Identity()

    /** Hands the push module to [ready], if one was configured. */
    fun mp(ready: (MarketingCloudSdk) -> Unit) {
        pushModule?.let(ready)
    }

    class Identity internal constructor() {
        private var profileId: String? = null
        private val profileAttributes = mutableMapOf<String, String>()

        fun setProfileId(profileId: String) {
            this.profileId = profileId
            log(LogLevel.DEBUG, "Profile id set")
        }

        fun setProfileAttributes(attributes: Map<String, String>) {
            profileAttributes.putAll(attributes)
        }
    }

    companion object {
        private var instance: SFMCSdk? = null
        private val pending = mutableListOf<(SFMCSdk) -> Unit>()
        private var logLevel = LogLevel.WARN
        private var logListener: LogListener? = null

        @JvmStatic
        fun configure(context: Context, config: SFMCSdkModuleConfig, onReady: (() -> Unit)? = null) {
            val pushConfig = config.pushModuleConfig as? MarketingCloudConfig
            val pushModule = pushConfig?.let { MarketingCloudSdk(context.applicationContext, it) }
            val sdk = SFMCSdk(pushModule)
            val ready = synchronized(pending) {
                instance = sdk
                pending.toList().also { pending.clear() }
            }
            pushModule?.let { MarketingCloudSdk.start(it) }
            log(LogLevel.DEBUG, "Configured")
            onReady?.invoke()
            ready.forEach { it(sdk) }
        }

        /** Runs [ready] now if the SDK is configured, otherwise once it is. */
        @JvmStatic
        fun requestSdk(ready: (SFMCSdk) -> Unit) {
            val sdk = synchronized(pending) { instance.also { if (it == null) pending += ready } }
            sdk?.let(ready)
        }

        @JvmStatic
        fun setLogging(level: LogLevel, listener: LogListener) {
            logLevel = level
            logListener = listener
        }

        internal fun log(level: LogLevel, message: String) {
            if (level >= logLevel) logListener?.out(level, "SFMCSdk", message, null)
        }
    }
}

class SFMCSdkModuleConfig private constructor(val pushModuleConfig: PushModuleConfig?) {

    class Builder internal constructor() {
        var pushModuleConfig: PushModuleConfig? = null
    }

    companion object {
        @JvmStatic
        fun build(init: Builder.() -> Unit) = SFMCSdkModuleConfig(Builder().apply(init).pushModuleConfig)
    }
}
