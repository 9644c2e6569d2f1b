/*
 * Builds analytics events for the refund request form: a compilation event that records whether
 * the user is the bill account holder, plus click events for sending and cancelling the request.
 */
package it.eldato.app.entity.analytics.event.supply

import it.eldato.app.entity.analytics.event.AnalyticsButtonClickEvent
import it.eldato.app.entity.analytics.event.AnalyticsCompilationEvent

sealed interface AnalyticsSupplyRefundRequestEvent {
    class CompilationRefundRequest(
        isDifferentSupplyOwner: Boolean,
    ) : AnalyticsCompilationEvent(VALUE_FORM_NAME) {
        private companion object {
            const val VALUE_FORM_NAME = "compilaRichiestaRimboso"
            const val PARAM_IS_BILL_ACCOUNT_HOLDER = "is_bill_acccount_holder"
        }

        init {
            // The flag is inverted on the way out: a false isDifferentSupplyOwner, meaning the
            // same owner, records "si", and true records "no".
            data[PARAM_IS_BILL_ACCOUNT_HOLDER] = when (isDifferentSupplyOwner) {
                false -> "si"
                true -> "no"
            }
        }
    }

    data object SendRefundRequest : AnalyticsButtonClickEvent("inviaRicheistaRimborso")
    data object CancelRefundRequest : AnalyticsButtonClickEvent("annullaRichiestaRimborso")
}
