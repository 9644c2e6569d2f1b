/*
 * Defines a single parameterless button-click event, with a fixed button name, for confirming an
 * installment plan request.
 */
package it.eldato.app.entity.analytics.event.supply

import it.eldato.app.entity.analytics.event.AnalyticsButtonClickEvent

interface AnalyticsSupplyInstallmentPlanRequestEvent {

    data object ConfirmInstallmentPlanRequest : AnalyticsButtonClickEvent(buttonName = "confermaRichiediPianoRate")

}
