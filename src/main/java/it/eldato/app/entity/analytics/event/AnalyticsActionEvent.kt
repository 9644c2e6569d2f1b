/*
 * Builds a generic "action" event whose data map holds the action name plus any caller-supplied
 * extra entries.
 */
package it.eldato.app.entity.analytics.event

import it.eldato.app.entity.analytics.AnalyticsEvent

open class AnalyticsActionEvent(
    actionName: String,
    extraData: Map<String, Any> = emptyMap()
) : AnalyticsEvent {

    private companion object {
        const val EVENT_NAME = "action"
        const val PARAM_ACTION_NAME = "action_name"
    }

    override val eventName = EVENT_NAME

    override val data = mutableMapOf<String, Any>(
        PARAM_ACTION_NAME to actionName
    ).apply {
        // Extras are merged last, so an extra keyed "action_name" replaces the given name.
        putAll(extraData)
    }
}
