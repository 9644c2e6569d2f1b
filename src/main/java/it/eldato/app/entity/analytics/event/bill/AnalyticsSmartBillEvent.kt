/*
 * Defines the smart bill opening event as a button click analytics event with a fixed name.
 */
package it.eldato.app.entity.analytics.event.bill

import it.eldato.app.entity.analytics.event.AnalyticsButtonClickEvent

sealed interface AnalyticsSmartBillEvent {
    data object OpenSmartBill : AnalyticsButtonClickEvent("esploraBollettaSmart")
}
