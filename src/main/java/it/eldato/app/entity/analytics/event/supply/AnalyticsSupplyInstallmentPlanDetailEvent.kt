package it.eldato.app.entity.analytics.event.supply

import it.eldato.app.entity.analytics.event.AnalyticsButtonClickEvent

/**
 * Parameterless tap events. Each object's only content is its fixed name, so one instance serves
 * every tap.
 */
interface AnalyticsSupplyInstallmentPlanDetailEvent {

    data object ShowInfoInstallmentPlainDetail :
        AnalyticsButtonClickEvent(name = "mostraInfoDettaglioPianoRate")

    data object ShowPDFInstallmentPlainDetail :
        AnalyticsButtonClickEvent(name = "vediPDFDettaglioPianoRate")

    data object CloseInfoInstallmentPlainDetail :
        AnalyticsButtonClickEvent(name = "chiudiInfoDettaglioPianoRate")

}
