/*
 * Defines the analytics button-tap events for the hourly consumption screens as singleton data
 * objects nested in an interface. The interface has no members of its own and only groups the
 * events. Each object passes one fixed button name from the companion to AnalyticsButtonClickEvent
 * and carries no other data, so tracking a tap just means referring to its object.
 */
package it.eldato.app.entity.analytics.event.consumi_orari

import it.eldato.app.entity.analytics.event.AnalyticsButtonClickEvent

interface ConsumptionOrariEvents {

    /**
     * Unlike the other events, this one takes its name from a public constant marked deprecated,
     * so other code that reads that constant gets a deprecation warning.
     */
    data object tapFixVarExpandableConsumptionsBand :
        AnalyticsButtonClickEvent(buttonName = TAP_FIX_VAR_EXPANDABLE_CONSUMPTIONS_BAND)

    data object tapOnBar :
        AnalyticsButtonClickEvent(buttonName = TAP_ON_BAR)

    /**
     * The daily, weekly and monthly detail taps each have their own object, so the three chart
     * views are tracked under separate names.
     */
    data object MostraDettaglioGiornalieroTap : AnalyticsButtonClickEvent(BUTTON_TAP_MOSTRA_DETTAGLIO_GIORNALIERO)

    data object MostraDettaglioSettimanaleTap : AnalyticsButtonClickEvent(BUTTON_TAP_MOSTRA_DETTAGLIO_SETTIMANA)

    data object MostraDettaglioMensileTap : AnalyticsButtonClickEvent(BUTTON_TAP_MOSTRA_DETTAGLIO_MESE)

    data object ChiudiModale2GNonDisponibiliTap : AnalyticsButtonClickEvent(BUTTON_TAP_CHIUDI_MODAL_2G_NON_DISPONIBILI)

    data object ScopriPerche2GNonDisponibiliTap : AnalyticsButtonClickEvent(BUTTON_TAP_SCOPRI_2G_NON_DISPONIBILI)

    data object VaiAConsumiOrariTap : AnalyticsButtonClickEvent(BUTTON_TAP_VAI_A_CONSUMI_ORARI)

    /**
     * Button names are kept as compile-time constants here; every one except the deprecated one is
     * private, so other code can reach those names only through the event objects.
     */
    companion object {

        @Deprecated("Analytics tracker")
        const val TAP_FIX_VAR_EXPANDABLE_CONSUMPTIONS_BAND = "tapConfrontaConsumiConSogliaMensile"
        private const val TAP_ON_BAR = "tapIstogrammaConsumiOrariFasce"

        private const val BUTTON_TAP_MOSTRA_DETTAGLIO_GIORNALIERO = "tapMostraDettaglioGiornalieroGrafico"
        private const val BUTTON_TAP_MOSTRA_DETTAGLIO_SETTIMANA = "tapMostraDettaglioSettimanaGrafico"
        private const val BUTTON_TAP_MOSTRA_DETTAGLIO_MESE = "tapMostraDettaglioMeseGrafico"
        private const val BUTTON_TAP_CHIUDI_MODAL_2G_NON_DISPONIBILI = "tapChiudiModaleConsumi2gNonDisponibili"
        private const val BUTTON_TAP_SCOPRI_2G_NON_DISPONIBILI = "tapScopriPerchèConsumi2gNonDisponibili"
        private const val BUTTON_TAP_VAI_A_CONSUMI_ORARI = "tapVaiAConsumiOrari"
    }
}
