/*
 * Defines the analytics events for the discounted time-slot screens: button taps, and the saving
 * of a chosen slot. Each tap is a data object that passes a fixed button name to
 * AnalyticsButtonClickEvent. The two save events are data classes that pass a selection name to
 * AnalyticsSelectionEvent and then copy their start date and time slot into the inherited data
 * map. The names live in the companion object, so callers pick an event type instead of writing
 * names by hand.
 */
package it.eldato.app.entity.analytics.event.fascia_scontata_var

import it.eldato.app.entity.analytics.event.AnalyticsButtonClickEvent
import it.eldato.app.entity.analytics.event.AnalyticsSelectionEvent

/**
 * Declares no members of its own and only groups the event types, so callers write
 * FasciaScontataEvents.X.
 */
interface FasciaScontataEvents {
    /**
     * The names are private, so code outside this interface can reach them only through the nested
     * events.
     */
    companion object {
        /**
         * Button names reach AnalyticsButtonClickEvent unchanged, so renaming a value changes what
         * analytics receives for that tap.
         */
        private const val BUTTON_VAI_CAMBIA_FASCIA = "vaiACambiaFasciaOraria"
        private const val BUTTON_GESTISCI_OFFERTA_DA_HOMEPAGE = "tapGestisciOfferta2GDaHomepage"
        private const val BUTTON_GESTISCI_OFFERTA_DA_CONSUMI = "tapGestisciOfferta2GDaConsumi"
        private const val BUTTON_GESTISCI_OFFERTA_DA_DETTAGLIO =
            "tapGestisciOfferta2GDaDettaglioFornitura"
        private const val BUTTON_PROGRAMMA_FASCIA_ORARIA = "vaiAProgrammaFasciaOraria"
        private const val BUTTON_CONFERMA_SALVA_NUOVA = "confermaSalvaNuovaFasciaOraria"
        private const val BUTTON_INTERROMPI_SALVA_NUOVA = "interrompiSalvaNuovaFasciaOraria"
        /**
         * Selection names go to AnalyticsSelectionEvent rather than to a button event.
         */
        private const val SELECTION_SALVA_NUOVA_FASCIA = "salvaNuovaFasciaOraria"
        private const val BUTTON_AGGIUNGI_FASCIA_SCONTATA_GIORNO = "tapAggiungiFasciaScontataGiornoSpecifico"
        private const val BUTTON_ELIMINA_FASCE_SCONTATE_GIORNO = "tapEliminaFasceScontateGiornoSpecifico"
        private const val BUTTON_VAI_SCEGLI_PERSONALIZZATA =
            "vaiAScegliFasciaOrariaPersonalizzata"
        private const val SELECTION_SALVA_FASCIA_ORARIA_GIORNO_SPECIFICO =
            "salvaFasciaOrariaGiornoSpecifico"
    }

    /**
     * Tap su bottone “scegli fascia oraria personalizzata”
     */
    data object VaiScegliFasciaPersonalizzataTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_VAI_SCEGLI_PERSONALIZZATA
    )

    /**
     * Tap aggiungi fascia scontata giorno specifico
     */
    data object AggiungiFasciaScontataGiornoTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_AGGIUNGI_FASCIA_SCONTATA_GIORNO
    )

    /**
     * Tap elimina fasce scontate giorno specifico
     */
    data object EliminaFasceScontateGiornoTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_ELIMINA_FASCE_SCONTATE_GIORNO
    )

    /**
     * invio fascia scontata nuova giorno specifica
     */
    data class SalvaFasciaOrariaGiornoSpecifico(
        val discountStartDate: String,
        val discountTimeSlot: String
    ) : AnalyticsSelectionEvent(
        selectionName = SELECTION_SALVA_FASCIA_ORARIA_GIORNO_SPECIFICO
    ) {
        /**
         * Runs after the AnalyticsSelectionEvent constructor, so the inherited data map can be
         * written here. Both strings are stored as given, with no parsing or checks.
         */
        init {
            data["discount_start_date_specific_day"] = discountStartDate
            data["discount_time_slot_specifc_day"] = discountTimeSlot
        }
    }

    /**
     * tap vai cambia fascia
     */
    data object VaiCambiaFasciaTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_VAI_CAMBIA_FASCIA
    )

    /**
     * Programma una fascia oraria
     */
    data object ProgrammaFasciaOrariaTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_PROGRAMMA_FASCIA_ORARIA
    )

    /**
     * Tap gestisci offerta 2G da Homepage
     */
    data object GestisciOffertaDaHomepageTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_GESTISCI_OFFERTA_DA_HOMEPAGE
    )

    /**
     * Tap gestisci offerta 2G da tab Consumi
     */
    data object GestisciOffertaDaConsumiTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_GESTISCI_OFFERTA_DA_CONSUMI
    )

    /**
     * Tap gestisci offerta 2G da Dettaglio fornitura
     */
    data object GestisciOffertaDaDettaglioTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_GESTISCI_OFFERTA_DA_DETTAGLIO
    )

    /**
     * Records the save of a new discounted slot. It uses its own selection name and its own keys,
     * which keeps it apart from the specific-day save. Equality depends on the two strings.
     */
    data class SalvaNuovaFasciaScontata(
        val discountStartDate: String,
        val discountTimeSlot: String
    ) : AnalyticsSelectionEvent(
        selectionName = SELECTION_SALVA_NUOVA_FASCIA
    ) {
        /**
         * Uses the same steps as the specific-day init, but writes keys that have no specific-day
         * suffix.
         */
        init {
            data["discount_start_date"] = discountStartDate
            data["discount_time_slot"] = discountTimeSlot
        }
    }

    /**
     * Tap conferma salva nuova fascia scontata
     */
    data object ConfermaSalvaNuovaFasciaTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_CONFERMA_SALVA_NUOVA
    )

    /**
     * Tap interrompi salva nuova fascia scontata
     */
    data object InterrompiSalvaNuovaFasciaTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_INTERROMPI_SALVA_NUOVA
    )
}
