/*
 * Defines one analytics button-click event whose button name is the fixed string
 * esploraBollettaSmart.
 */
package it.eldato.app.entity.analytics.event.bill

import it.eldato.app.entity.analytics.event.AnalyticsButtonClickEvent

sealed interface AnalyticsBollettaSmartEvent {

    data object OpenBollettaSmart : AnalyticsButtonClickEvent("esploraBollettaSmart")
}
