/*
 * Builds a "link_click" event whose data map starts with link_name only; there is no extras
 * parameter.
 */
package it.eldato.app.entity.analytics.event

import it.eldato.app.entity.analytics.AnalyticsEvent

open class AnalyticsLinkClickEvent(
    linkName: String
) : AnalyticsEvent {

    private companion object {
        const val EVENT_NAME = "link_click"
        const val PARAM_LINK_NAME = "link_name"
    }

    override val eventName = EVENT_NAME

    /**
     * The map stays mutable, so entries can still be added after construction.
     */
    override val data = mutableMapOf<String, Any>(
        PARAM_LINK_NAME to linkName
    )
}
