/*
 * Defines the analytics events for the consumption screens as types nested under one sealed
 * interface. Button taps pass a constant event name, and for one of them a parameter map, to
 * AnalyticsButtonClickEvent. Selection events pass a name to AnalyticsSelectionEvent and then fill
 * the inherited data map in their init blocks.
 */
package it.eldato.app.entity.analytics.event.fixvar

import it.eldato.app.entity.analytics.event.AnalyticsButtonClickEvent
import it.eldato.app.entity.analytics.event.AnalyticsSelectionEvent

sealed interface FixVarEvent {
    data object cancelPeriodSelectionInMainTap : AnalyticsButtonClickEvent(CANCEL_PERIOD_SELECTION_IN_MAIN)
    class ConsumptionPeriodMain(selection: String) : AnalyticsSelectionEvent(
        PARAM_SELECTION_NAME
    ) {
        /**
         * The init block runs after the superclass constructor, so the inherited data map already
         * exists when the selection is written into it.
         */
        init {
            data[PARAM_SELECTION] = selection
        }

        /**
         * The first constant here is used as the event name and the second as the key in data;
         * both are visible only inside this class.
         */
        private companion object {
            const val PARAM_SELECTION = "time_selection"
            const val PARAM_SELECTION_NAME = "selezionaPeriodoDaVisualizzare"
        }
    }

    data object goToMonthlyConsumptionTap : AnalyticsButtonClickEvent(GO_TO_MONTHLY_CONSUMPTION_LIGHT)

    /**
     * The month is lowercased before it goes into the parameter map, so "Marzo" is sent as
     * "marzo". As a data class, two taps with the same month are equal.
     */
    data class goToMonthlyConsumptionWMonthTap(val month: String) : AnalyticsButtonClickEvent(
        GO_TO_MONTHLY_CONSUMPTION_LIGHT_W_MONTH_SELECTED,
        mapOf(MONTH_SELECTED_PARAM to month.lowercase())
    )

    class ConsumptionPeriodMonthly(year: String, month: String) : AnalyticsSelectionEvent(
        PARAM_SELECTION_NAME
    ) {
        init {
            data[PARAM_SELECTION_YEAR] = year
            // The year is stored as given, while the month is lowercased in the same way as in
            // goToMonthlyConsumptionWMonthTap.
            data[PARAM_SELECTION_MONTH] = month.lowercase()
        }

        private companion object {
            /**
             * This key holds the same string as MONTH_SELECTED_PARAM, so both month events report
             * the month under one parameter name.
             */
            const val PARAM_SELECTION_MONTH = "month_selected"
            const val PARAM_SELECTION_NAME = "applicaFiltriDettaglioSoglie"
            const val PARAM_SELECTION_YEAR = "year"
        }
    }

    data object cancelPeriodSelectionInMonthlyViewTap : AnalyticsButtonClickEvent(
        CANCEL_PERIOD_SELECTION_IN_MONTHLY_CONSUMPTION
    )

    data object goToBillingTap : AnalyticsButtonClickEvent(
        GO_TO_BILLING
    )

    data object tapOnBar : AnalyticsButtonClickEvent(
       TAP_ON_BAR
    )
    data object tapGoToMonthlyConsumptionLightFromH2G : AnalyticsButtonClickEvent(GO_TO_MONTHLY_CONSUMPTION_LIGHT_FROM_H2G)

    /**
     * These names are private, so only the events nested in this interface can use them.
     */
    companion object {
        private const val CANCEL_PERIOD_SELECTION_IN_MONTHLY_CONSUMPTION = "annullaApplicaFiltroDettaglioSoglie"
        private const val GO_TO_MONTHLY_CONSUMPTION_LIGHT_W_MONTH_SELECTED = "vaiAdEsploraSoglieConsumiMeseSelezionato"
        private const val MONTH_SELECTED_PARAM = "month_selected"

        private const val CANCEL_PERIOD_SELECTION_IN_MAIN = "annullaPeriodoDavisualizzare"
        private const val GO_TO_MONTHLY_CONSUMPTION_LIGHT = "vaiAdEsploraSoglieConsumi"


        private const val GO_TO_MONTHLY_CONSUMPTION_LIGHT_FROM_H2G = "tapEsploraConsumiFatturazione"

        private const val GO_TO_BILLING = "vaiAConsumiFatturazione"
        private const val TAP_ON_BAR = "tapIstogrammaConsumiFatturazione"
    }
}
