/*
 * Defines the contract every analytics backend implements: enabling, screen views, events, user id
 * and persistent key-value properties.
 */
package it.eldato.analytics.core

interface AnalyticsTracker {

    fun enable(enable: Boolean)

    fun trackScreenView(screenName: String, screenClassName: String?, previousScreenName: String?)

    fun trackEvent(eventName: String, params: Map<String, Any>?)

    fun setUserId(userId: String?)

    fun setPermanentData(key: String, value: String)

    fun removePermanentData(key: String)
}
