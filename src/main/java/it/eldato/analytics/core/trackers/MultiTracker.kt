/*
 * Fans each AnalyticsTracker call out to every registered tracker, so callers talk to a single
 * tracker. Trackers are added or replaced by id, and each call is forwarded in registration order
 * with its arguments unchanged.
 */
package it.eldato.analytics.core.trackers

import it.eldato.analytics.core.AnalyticsTracker

class MultiTracker : AnalyticsTracker {

    /**
     * Keyed by id, so adding a second tracker under an existing id replaces the first. The map
     * keeps insertion order, which sets the order of forwarding.
     */
    private val trackers = mutableMapOf<String, AnalyticsTracker>()

    fun addTracker(id: String, tracker: AnalyticsTracker) {
        trackers[id] = tracker
    }

    fun removeTracker(id: String) {
        trackers.remove(id)
    }

    override fun enable(enable: Boolean) {
        trackers.values.forEach { it.enable(enable) }
    }

    /**
     * Passes previousScreenName through unchanged; each tracker decides whether to use it.
     */
    override fun trackScreenView(screenName: String, screenClassName: String?, previousScreenName: String?) {
        trackers.values.forEach { it.trackScreenView(screenName, screenClassName, previousScreenName) }
    }

    override fun trackEvent(eventName: String, params: Map<String, Any>?) {
        trackers.values.forEach { it.trackEvent(eventName, params) }
    }

    override fun setUserId(userId: String?) {
        trackers.values.forEach { it.setUserId(userId) }
    }

    override fun setPermanentData(key: String, value: String) {
        trackers.values.forEach { it.setPermanentData(key, value) }
    }

    override fun removePermanentData(key: String) {
        trackers.values.forEach { it.removePermanentData(key) }
    }
}
