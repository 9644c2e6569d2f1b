/*
 * Holds one screen view to record, with an optional screen class name and payload.
 */
package it.eldato.app.entity.analytics

import it.eldato.app.entity.analytics.screenview.ZalleZaScreen

data class AnalyticsScreenView(
    val screen: ZalleZaScreen,
    val screenClassName: String? = null,
    val data: Map<String, Any>? = null
)
