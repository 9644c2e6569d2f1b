/*
 * Holds three fixed-name button-click events for the installment plan detail screen: showing its
 * info, showing its PDF and closing the info. None of them carry parameters.
 */
package it.eldato.app.entity.analytics.event.supply

import it.eldato.app.entity.analytics.event.AnalyticsButtonClickEvent

interface AnalyticsSupplyInstallmentPlanDetailEvent {

    data object ShowInfoInstallmentPlainDetail :
        AnalyticsButtonClickEvent(buttonName = "mostraInfoDettaglioPianoRate")

    data object ShowPDFInstallmentPlainDetail :
        AnalyticsButtonClickEvent(buttonName = "vediPDFDettaglioPianoRate")

    data object CloseInfoInstallmentPlainDetail :
        AnalyticsButtonClickEvent(buttonName = "chiudiInfoDettaglioPianoRate")

}
