/*
 * Builds a "button_click" event; the access and login taps subclass it and pass only a button
 * name.
 */
package it.eldato.app.entity.analytics.event

import it.eldato.app.entity.analytics.AnalyticsEvent

open class AnalyticsButtonClickEvent(
    buttonName: String,
    extraData: Map<String, Any> = emptyMap()
) : AnalyticsEvent {

    private companion object {
        const val EVENT_NAME = "button_click"
        const val PARAM_BUTTON_NAME = "button_name"
    }

    override val eventName = EVENT_NAME

    override val data = mutableMapOf<String, Any>(
        PARAM_BUTTON_NAME to buttonName
    ).apply {
        // Extras are merged last and win on a key clash with button_name.
        putAll(extraData)
    }
}
