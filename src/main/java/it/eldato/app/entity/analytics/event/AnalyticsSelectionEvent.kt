/*
 * Abstract base for "selection" events; subclasses supply the name, and the data map starts with
 * selection_name only.
 */
package it.eldato.app.entity.analytics.event

import it.eldato.app.entity.analytics.AnalyticsEvent

abstract class AnalyticsSelectionEvent(
    selectionName: String
) : AnalyticsEvent {
    /**
     * Private, so subclasses cannot refer to these keys by name.
     */
    private companion object {
        const val EVENT_NAME = "selection"
        const val PARAM_SELECTION_NAME = "selection_name"
    }

    override val eventName = EVENT_NAME

    override val data = mutableMapOf<String, Any>(
        PARAM_SELECTION_NAME to selectionName
    )
}
