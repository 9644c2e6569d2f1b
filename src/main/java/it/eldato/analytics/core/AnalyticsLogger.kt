package it.eldato.analytics.core

import timber.log.Timber

/**
 * Debug log of the analytics module, written through Timber under the "Analytics" tag.
 */
object AnalyticsLogger {

    private const val TAG = "Analytics"

    fun d(message: String) {
        Timber.tag(TAG).d(message)
    }
}
