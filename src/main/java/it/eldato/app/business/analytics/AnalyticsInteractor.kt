package it.eldato.app.business.analytics

import it.eldato.app.entity.analytics.AnalyticsEvent
import it.eldato.app.entity.analytics.AnalyticsScreenView

/**
 * This is the interface which takes care of all analytics data.
 */
interface AnalyticsInteractor {

    /**
     * Disables or enables analytics data collection.
     */
    fun enable(enable: Boolean)

    /**
     * Tracks a screen view event.
     */
    fun trackScreenView(event: AnalyticsScreenView)

    /**
     * Tracks an analytics event.
     */
    fun trackEvent(event: AnalyticsEvent)
}
