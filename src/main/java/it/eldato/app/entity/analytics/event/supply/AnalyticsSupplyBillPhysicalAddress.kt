/*
 * Defines the analytics events for the bill delivery address flow as one sealed AnalyticsEvent
 * interface, so a `when` over it can be exhaustive. The four taps are singleton objects that pass
 * a fixed event name to AnalyticsButtonClickEvent.
 */
package it.eldato.app.entity.analytics.event.supply

import it.eldato.app.entity.analytics.AnalyticsEvent
import it.eldato.app.entity.analytics.event.AnalyticsButtonClickEvent
import it.eldato.app.entity.analytics.event.AnalyticsSelectionEvent

sealed interface AnalyticsSupplyBillPhysicalAddress : AnalyticsEvent {

    data object TapAddBillPhysicalAddress :
        AnalyticsButtonClickEvent("tapAggiuntaIndirizzoRecapito")

    data object TapEditBillPhysicalAddress :
        AnalyticsButtonClickEvent("tapModificaIndirizzoRecapito")

    data object ConfirmChangeBillPhysicalAddress :
        AnalyticsButtonClickEvent("confermaCambioIndirizzoDiRecapito")

    data object CancelEditBillPhysicalAddress :
        AnalyticsButtonClickEvent("annullaModificaCambioIndirizzoDiRecapito")

    /**
     * A class rather than an object because each selection carries its own address type, written
     * to the inherited data when the instance is built.
     */
    class SelectionChangeBillPhysicalAddress(
        addressType: String,
    ) : AnalyticsSelectionEvent(PARAM_SELECTION_NAME) {
        init {
            data[PARAM_SELECTION_ADDRESS_TYPE] = addressType
        }

        private companion object {
            const val PARAM_SELECTION_NAME = "cambioIndirizzoDiRecapito"
            const val PARAM_SELECTION_ADDRESS_TYPE = "address_type"
        }
    }
}
