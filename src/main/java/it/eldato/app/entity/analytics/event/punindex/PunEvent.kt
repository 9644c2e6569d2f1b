/*
 * Declares analytics events nested under PunEvent. Four tap events are singleton objects, and each
 * one hands a fixed name from the private companion to AnalyticsButtonClickEvent. One selection
 * event records which chart data type was picked. Callers choose an event object and never handle
 * the name strings directly.
 */
package it.eldato.app.entity.analytics.event.punindex

import it.eldato.app.entity.analytics.event.AnalyticsButtonClickEvent
import it.eldato.app.entity.analytics.event.AnalyticsSelectionEvent

sealed interface PunEvent {

    data object PunFromH2gTap : AnalyticsButtonClickEvent(PUN_FROM_H2G)

    data object PunFromHomeTap : AnalyticsButtonClickEvent(PUN_FROM_HOME)

    data object PunDescriptionTap : AnalyticsButtonClickEvent(PUN_DESCRIPTION)

    @ConsistentCopyVisibility
    data class chartTypeSelection(val typeData: String) :
        AnalyticsSelectionEvent(VALUE_SELECTION_NAME) {

        /**
         * Each instance writes its typeData into the inherited data under the "type_data" key. For
         * example, chartTypeSelection("daily") puts "daily" there.
         */
        init {
            data[PARAM_TYPE] = typeData
        }

        private companion object {
            @Deprecated("Must be used only inside TraceManager")
            const val PARAM_TYPE = "type_data"

            @Deprecated("Must be used only inside TraceManager")
            const val VALUE_SELECTION_NAME = "selezionaDatoDaVisualizzare"
        }
    }

    data object PunFromSupplyDetail : AnalyticsButtonClickEvent(PUN_FROM_SUPPLY_DETAIL)

    private companion object {

        @Deprecated("Must be used only inside TraceManager")
        const val PUN_FROM_H2G = "vaiAdAndamentoPunDaConsumi"

        @Deprecated("Must be used only inside TraceManager")
        const val PUN_FROM_HOME = "vaiAdAndamentoPunDaHomepage"

        @Deprecated("Must be used only inside TraceManager")
        const val PUN_DESCRIPTION = "vediDescrizionePun"

        @Deprecated("Must be used only inside TraceManager")
        const val PUN_FROM_SUPPLY_DETAIL = "vaiAdAndamentoPunDaDettaglioFornitura"
    }
}
