package it.eldato.app.dataaccess.repository.analytics

import it.eldato.app.entity.analytics.AnalyticsEvent
import it.eldato.app.entity.analytics.AnalyticsScreenView

/**
 * AnalyticsRepository is the entity responsible for storing and communicating events about the user activity in the application
 */
interface AnalyticsRepository {

    /**
     * Enable the repository to track events.
     * */
    fun enable(enable: Boolean)

    /**
     * Add the tracking of a besides event to the repository.
     *
     * the repository can store analytics events to call it in succession e.g. sending collected analytics
     * events each {time interval} x or at the application start/closure
     */
    fun trackEvent(event: AnalyticsEvent)

    /**
     * Add a screen view analytics event
     *
     * @param event the analytics event containing basic information about the screen
     */
    fun trackScreenView(event: AnalyticsScreenView)
}
