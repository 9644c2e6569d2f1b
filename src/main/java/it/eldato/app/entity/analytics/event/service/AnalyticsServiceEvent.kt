/*
 * Declares analytics events nested under AnalyticsServiceEvent. Thirteen tap events are singleton
 * objects, and one selection event records the chosen address and whether it is a favourite.
 * Unlike the sibling files, the tap names are written inline as literals rather than kept as
 * companion constants. Renaming one of them means editing the object line itself.
 */
package it.eldato.app.entity.analytics.event.service

import it.eldato.app.entity.analytics.event.AnalyticsButtonClickEvent
import it.eldato.app.entity.analytics.event.AnalyticsSelectionEvent

sealed interface AnalyticsServiceEvent {

    data object GoToRifiutologo : AnalyticsButtonClickEvent("vaiAlRifiutologo")

    data object ShowGreenStation : AnalyticsButtonClickEvent("vediStazioniEco")

    data object ShowHeraPoint : AnalyticsButtonClickEvent("vediPuntiHera")

    data object ShowHeraRecharge : AnalyticsButtonClickEvent("vediPuntiRicarica")

    data object ShowDetailPoi : AnalyticsButtonClickEvent("vediDettaglioPuntiHera")

    data object ShowInfoDetailPoi : AnalyticsButtonClickEvent("mostaInfoDettaglioPuntiHera")

    data object ShowDirectionsDetailPoi : AnalyticsButtonClickEvent("vediIndicazioniDettaglioPuntiHera")

    data object CallDetailPoi : AnalyticsButtonClickEvent("chiamaDettaglioPuntiHera")

    data object BookAppointment : AnalyticsButtonClickEvent("prenota un appuntamento")

    data object ChooseMyPosition : AnalyticsButtonClickEvent("scegliMiaPosizione")

    data object CallGreenStation : AnalyticsButtonClickEvent("chiamaStazioneEco")

    data object ShowDirectionsGreenStation : AnalyticsButtonClickEvent("vediIndicazioniStazioneEco")

    data object ShowDetailGreenStation : AnalyticsButtonClickEvent("vediDettaglioStazioneEco")

    /**
     * addressType is a String rather than an AddressType, so callers pass the name themselves,
     * such as AddressType.SUPPLY.addressTypeName ("fornitura"). Because this is a data class,
     * equality and copy cover both fields.
     */
    @ConsistentCopyVisibility
    data class AddressSelectionEvent(
        val addressType: String,
        val isFavouriteAddress: Boolean
    ) : AnalyticsSelectionEvent(
        VALUE_SELECTION_NAME
    ) {

        /**
         * Stores both constructor values in the inherited data, keeping the Boolean as is. For
         * example, ("residenza", true) gives addressType = "residenza" and isFavouriteAddress =
         * true.
         */
        init {
            data[PARAM_ADDRESS_TYPE] = addressType
            data[PARAM_IS_FAVOURITE_ADDRESS] = isFavouriteAddress
        }

        private companion object {
            @Deprecated("Must be used only inside TraceManager")
            const val PARAM_ADDRESS_TYPE = "addressType"

            @Deprecated("Must be used only inside TraceManager")
            const val PARAM_IS_FAVOURITE_ADDRESS = "isFavouriteAddress"

            @Deprecated("Must be used only inside TraceManager")
            const val VALUE_SELECTION_NAME = "sceltaIndirizzoServizi"
        }
    }
}
