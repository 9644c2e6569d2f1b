/*
 * Builds a "banner_click" event that carries banner type and id, extended by caller extras in one
 * mutable data map.
 */
package it.eldato.app.entity.analytics.event

import it.eldato.app.entity.analytics.AnalyticsEvent

open class AnalyticsBannerClickEvent(
    bannerType: String,
    bannerId: String,
    extraData: Map<String, Any> = emptyMap()
) : AnalyticsEvent {
    private companion object {
        const val EVENT_NAME = "banner_click"
        const val PARAM_BANNER_TYPE = "banner_type"
        const val PARAM_BANNER_ID = "banner_id"
    }

    override val eventName = EVENT_NAME

    override val data = mutableMapOf<String, Any>(
        PARAM_BANNER_TYPE to bannerType,
        PARAM_BANNER_ID to bannerId,
    ).apply {
        // Merged after the two fixed keys, so an extra with the same key overrides banner_type or
        // banner_id.
        putAll(extraData)
    }
}
