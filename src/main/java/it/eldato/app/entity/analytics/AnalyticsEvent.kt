/*
 * Describes an analytics event as a name with an optional payload map.
 */
package it.eldato.app.entity.analytics

interface AnalyticsEvent {

    val eventName: String
    val data: Map<String, Any>?
}
