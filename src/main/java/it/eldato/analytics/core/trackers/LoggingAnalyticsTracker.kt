/*
 * Logs every analytics call through Timber and sends nothing anywhere. It keeps an in-memory copy
 * of the permanent data, so each screen-view and event log line shows the properties set so far.
 */
package it.eldato.analytics.core.trackers

import it.eldato.analytics.core.AnalyticsTracker
import timber.log.Timber

class LoggingAnalyticsTracker : AnalyticsTracker {

    private var _previousScreenName: String? = null
    /**
     * Holds the live set of permanent properties; setPermanentData overwrites an existing key and
     * removePermanentData drops it.
     */
    private val currentPermanentData = mutableMapOf<String, String>()

    override fun enable(enable: Boolean) {
        Timber.d("LoggingAnalytics: enable: $enable")
    }

    override fun trackScreenView(screenName: String, screenClassName: String?, previousScreenName: String?) {
        Timber.d("LoggingAnalytics: trackScreenView '$screenName' - Permanent data: $currentPermanentData")
        _previousScreenName = screenName
    }

    override fun trackEvent(eventName: String, params: Map<String, Any>?) {
        // A null params map is printed as "no-params", so null and empty maps look different in
        // the log.
        Timber.d("LoggingAnalytics: trackEvent '$eventName' params: ${params ?: "no-params"} - Permanent data: $currentPermanentData")
    }

    override fun setUserId(userId: String?) {
        Timber.d("LoggingAnalytics: setUserId '$userId'")
    }

    override fun setPermanentData(key: String, value: String) {
        Timber.d("LoggingAnalytics: setPermanentData '$key' - '$value'")
        currentPermanentData[key] = value
    }

    override fun removePermanentData(key: String) {
        Timber.d("LoggingAnalytics: removePermanentData '$key'")
        currentPermanentData.remove(key)
    }
}
