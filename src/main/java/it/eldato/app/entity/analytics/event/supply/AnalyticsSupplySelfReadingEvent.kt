/*
 * Builds analytics events for the self-reading screens: a filter selection by status, a submission
 * that carries the entered readings, and fixed clicks for the info window and the send button. The
 * two classes that take arguments write their extra value into the base event's data map from
 * init, which runs after the superclass has been built with the selection or form name.
 */
package it.eldato.app.entity.analytics.event.supply

import it.eldato.app.entity.analytics.event.AnalyticsButtonClickEvent
import it.eldato.app.entity.analytics.event.AnalyticsCompilationEvent
import it.eldato.app.entity.analytics.event.AnalyticsSelectionEvent

sealed interface AnalyticsSupplySelfReadingEvent {
    class ApplyFilter(status: String) : AnalyticsSelectionEvent(PARAM_SELECTION_NAME) {
        private companion object {
            const val PARAM_SELECTION_NAME = "filtraAutoletturePerStato"
            const val PARAM_STATUS = "self_reading_status"
        }

        init {
            data[PARAM_STATUS] = status
        }
    }

    class SendSelfReading(vararg value: String?) : AnalyticsCompilationEvent(PARAM_FORM_NAME_VALUE) {
        private companion object {
            const val PARAM_FORM_NAME_VALUE = "inviaRichiesta"
            const val PARAM_NAME_VALUE = "self_reading_value"
        }

        init {
            // Null readings are dropped and the rest are joined with a pipe, so ("120", null,
            // "85") records "120|85".
            data[PARAM_NAME_VALUE] = value.filterNotNull().joinToString("|")
        }
    }

    /**
     * These constants are private to the interface, yet its nested objects can read them and pass
     * them to their click event constructors.
     */
    private companion object {
        const val BUTTON_TAP_WHEN_SELFREADING = "tapInfoFinestraAutolettura"
        const val BUTTON_TAP_DISMISS_WHEN_SELFREADING = "tapPresaVisioneInfoFinestraAutolettura"
        const val BUTTON_TAP_OPEN_SEND_SELFREADING = "tapInviaAutolettura"
    }

    data object OpenWhenSendSelfReading :
        AnalyticsButtonClickEvent(BUTTON_TAP_WHEN_SELFREADING)

    data object DismissWhenSendSelfReading :
        AnalyticsButtonClickEvent(BUTTON_TAP_DISMISS_WHEN_SELFREADING)

    data object OpenSendSelfReading :
        AnalyticsButtonClickEvent(BUTTON_TAP_OPEN_SEND_SELFREADING)
}
