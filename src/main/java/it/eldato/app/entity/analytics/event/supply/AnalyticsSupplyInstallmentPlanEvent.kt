/*
 * Collects the analytics events for the installment plan list. There is one button-click event for
 * removing filters and three selection events: opening a plan's detail, filtering by state and
 * filtering by date. Each selection class hands its name to AnalyticsSelectionEvent and stores its
 * arguments in the inherited data in init.
 */
package it.eldato.app.entity.analytics.event.supply

import it.eldato.app.entity.analytics.event.AnalyticsButtonClickEvent
import it.eldato.app.entity.analytics.event.AnalyticsSelectionEvent

interface AnalyticsSupplyInstallmentPlanEvent {

    data object RemoveFiltersInstallmentPlan : AnalyticsButtonClickEvent(buttonName = "rimuoviFiltriPianoRate")

    class SelectShowInstallmentPlanDetail(paymentMethod: String, emissionDate: String) :
        AnalyticsSelectionEvent(selectionName = PARAM_SELECTION_NAME) {
        private companion object {
            const val PARAM_SELECTION_NAME = "visualizzaIlDettaglioDelPianoRata"
            const val PARAM_PAYMENT_METHOD = "paymentMethod"
            const val PARAM_EMISSION_DATE = "emissionDate"
        }

        init {
            // The keys are written as literals with the same text as PARAM_PAYMENT_METHOD and
            // PARAM_EMISSION_DATE, so changing a key means changing it here.
            data["paymentMethod"] = paymentMethod
            data["emissionDate"] = emissionDate
        }
    }

    class SelectFilterInstallmentPlanByState(status: String) :
        AnalyticsSelectionEvent(selectionName = PARAM_SELECTION_NAME) {
        private companion object {
            const val PARAM_SELECTION_NAME = "filtraPianiRatePerStato"
            /**
             * This event reports the state under rate_status, not the status key that the supply
             * list events use.
             */
            const val PARAM_STATUS = "rate_status"
        }

        init {
            data[PARAM_STATUS] = status
        }
    }

    class SelectFilterInstallmentPlanByDate(timeValue: String) :
        AnalyticsSelectionEvent(selectionName = PARAM_SELECTION_NAME) {

        private companion object {
            const val PARAM_SELECTION_NAME = "filtraPianiRatePerData"
            const val PARAM_TIME_VALUE = "timeValue"
        }

        init {
            data[PARAM_TIME_VALUE] = timeValue
        }
    }
}
