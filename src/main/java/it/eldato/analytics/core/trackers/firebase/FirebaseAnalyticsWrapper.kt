/*
 * Sends analytics to Firebase. Collection is switched on in Firebase when the object is built.
 * After that, enable only flips a local flag that every other method checks first, so calls made
 * while disabled are dropped rather than queued. Event params are flattened into a string-only
 * Bundle before logging.
 */
package it.eldato.analytics.core.trackers.firebase

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import it.eldato.analytics.core.AnalyticsLogger
import it.eldato.analytics.core.AnalyticsTracker

open class FirebaseAnalyticsWrapper(
    private val firebase: FirebaseAnalytics
) : AnalyticsTracker {

    /**
     * Starts true, so tracking works before enable is ever called.
     */
    private var isEnabled = true

    init {
        // Runs once per instance whatever the later enable calls are, because enable(false) never
        // reaches Firebase and only silences this wrapper.
        firebase.setAnalyticsCollectionEnabled(true)
        AnalyticsLogger.d("Firebase tracker initialized")
    }

    override fun enable(enable: Boolean) {
        AnalyticsLogger.d("Firebase enable: $enable")
        isEnabled = enable
    }

    override fun trackEvent(eventName: String, params: Map<String, Any>?) {
        if (!isEnabled) return
        AnalyticsLogger.d("Firebase track event '$eventName'")
        firebase.logEvent(eventName, mapToBundle(params))
    }

    /**
     * Screens are logged as the standard screen_view event; previousScreenName is not sent, and
     * the class parameter is left out when screenClassName is null.
     */
    override fun trackScreenView(screenName: String, screenClassName: String?, previousScreenName: String?) {
        if (!isEnabled) return
        AnalyticsLogger.d("Firebase track screen '$screenName'")
        firebase.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            Bundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                screenClassName?.let { putString(FirebaseAnalytics.Param.SCREEN_CLASS, it) }
            },
        )
    }

    override fun setUserId(userId: String?) {
        if (!isEnabled) return
        firebase.setUserId(userId)
    }

    override fun setPermanentData(key: String, value: String) {
        if (!isEnabled) return
        firebase.setUserProperty(key, value)
    }

    override fun removePermanentData(key: String) {
        if (!isEnabled) return
        // Setting a user property to null clears it in Firebase, which is how removal is
        // expressed.
        firebase.setUserProperty(key, null)
    }

    /**
     * Every value is sent as its toString, so numbers and booleans arrive as text (3 becomes "3");
     * a null map gives an empty Bundle.
     */
    private fun mapToBundle(map: Map<String, Any>?): Bundle =
        Bundle().apply {
            map?.forEach {
                putString(it.key, it.value.toString())
            }
        }
}
