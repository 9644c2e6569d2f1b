/*
 * Abstract base for "compilazione" (form) events; its data starts with only the form name, and
 * subclasses may add entries.
 */
package it.eldato.app.entity.analytics.event

import it.eldato.app.entity.analytics.AnalyticsEvent

abstract class AnalyticsCompilationEvent(
    formName: String
) : AnalyticsEvent {
    /**
     * Protected, unlike in the sibling classes, so subclasses can read these keys.
     */
    protected companion object {
        const val EVENT_NAME = "compilazione"
        const val PARAM_FORM_NAME = "form_name"
    }

    override val eventName = EVENT_NAME

    override val data = mutableMapOf<String, Any>(
        PARAM_FORM_NAME to formName
    )
}
