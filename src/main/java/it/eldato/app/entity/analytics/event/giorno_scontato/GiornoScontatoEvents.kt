/*
 * Defines the screen's analytics events as singleton data objects and data classes nested in one
 * interface, which serves only as a namespace. Button taps extend AnalyticsButtonClickEvent with a
 * fixed button name, and saves extend AnalyticsSelectionEvent with a fixed selection name. The
 * private companion constants hold the names the events report.
 */
package it.eldato.app.entity.analytics.event.giorno_scontato

import it.eldato.app.entity.analytics.event.AnalyticsButtonClickEvent
import it.eldato.app.entity.analytics.event.AnalyticsSelectionEvent

interface GiornoScontatoEvents {

    /**
     * Each string here becomes the reported button or selection name, so renaming one changes what
     * analytics records, not just the Kotlin identifier.
     */
    companion object {
        private const val BUTTON_AGGIUNGI_GIORNI_SCONTATI = "tapAggiungiGiorniScontatiSpecifici"
        private const val BUTTON_CONFERMA_ELIMINA_GIORNI = "tapConfermaEliminaGiorniScontatiSpecifici"
        private const val BUTTON_CONFERMA_SALVA_NUOVO_GIORNO = "confermaSalvaNuovoGiornoScontato"
        private const val BUTTON_ELIMINA_GIORNI_SCONTATI = "tapEliminaGiorniScontatiSpecifici"
        private const val BUTTON_INTERROMPI_SALVA_NUOVO_GIORNO = "interrompiSalvaNuovoGiornoScontato"
        private const val BUTTON_MANTIENI_GIORNI = "tapMantieniGiorniScontatiSpecifici"
        private const val BUTTON_VAI_CAMBIA_GIORNO = "vaiACambiaGiornoScontato"
        private const val BUTTON_VAI_PROGRAMMA_GIORNO = "vaiAProgrammaGiornoScontatoSpecifico"
        private const val BUTTON_VAI_SCEGLI_GIORNO_DIVERSO = "vaiAScegliGiornoDiverso"
        private const val SELECTION_SALVA_GIORNO_SPECIFICO = "salvaGiornoScontatoSpecifico"
        private const val SELECTION_SALVA_NUOVA_GIORNO = "salvaNuovoGiornoScontato"
    }

    data object AggiungiGiorniScontatiTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_AGGIUNGI_GIORNI_SCONTATI
    )

    data object ConfermaEliminaGiorniScontatiTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_CONFERMA_ELIMINA_GIORNI
    )

    data object ConfermaSalvaNuovoGiornoTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_CONFERMA_SALVA_NUOVO_GIORNO
    )

    data object EliminaGiorniScontatiTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_ELIMINA_GIORNI_SCONTATI
    )

    /**
     * Uses the same button name as VaiCambiaGiornoScontatoTap, so the two taps report identical
     * names.
     */
    data object GestisciOffertaTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_VAI_CAMBIA_GIORNO
    )

    data object InterrompiSalvaNuovoGiornoTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_INTERROMPI_SALVA_NUOVO_GIORNO
    )

    data object MantieniGiorniScontatiTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_MANTIENI_GIORNI
    )

    data object ProgrammaGiornoScontatoTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_VAI_PROGRAMMA_GIORNO
    )

    /**
     * Equality and hashCode of this data class depend only on discountDay, so two saves of the
     * same day compare equal.
     */
    data class SalvaGiornoScontatoSpecifico(
        val discountDay: String
    ) : AnalyticsSelectionEvent(
        selectionName = SELECTION_SALVA_GIORNO_SPECIFICO
    ) {
        init {
            // The init block runs after the superclass constructor, so the inherited data map
            // already exists when the day is stored under "discount_day". For example, discountDay
            // "lunedi" adds the pair discount_day to lunedi.
            data.put("discount_day", discountDay)
        }
    }

    data class SalvaNuovaGiornoScontato(
        val discountDay: String
    ) : AnalyticsSelectionEvent(
        selectionName = SELECTION_SALVA_NUOVA_GIORNO
    ) {
        init {
            data.put("discount_day", discountDay)
        }
    }

    /**
     * Reports the same selection name as SalvaGiornoScontatoSpecifico but adds no discount_day
     * entry.
     */
    data object SaveProgrammedExceptions : AnalyticsSelectionEvent(
        selectionName = SELECTION_SALVA_GIORNO_SPECIFICO
    )

    /**
     * Shares its button name with GestisciOffertaTap.
     */
    data object VaiCambiaGiornoScontatoTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_VAI_CAMBIA_GIORNO
    )

    data object VaiScegliGiornoDiversoTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_VAI_SCEGLI_GIORNO_DIVERSO
    )

}
