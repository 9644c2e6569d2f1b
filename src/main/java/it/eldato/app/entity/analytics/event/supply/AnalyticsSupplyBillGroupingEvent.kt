/*
 * Declares the analytics events for the supply bill grouping screens, each carrying a fixed string
 * label. The sealed interface acts as a namespace: its nested types extend the shared
 * button-click, compilation and selection event classes rather than implement the interface.
 * Button taps are singleton data objects that pass a label from the outer private companion. The
 * two address forms are classes whose init blocks fill the inherited data map, and
 * delivery-address selections are objects that add an address type.
 */
package it.eldato.app.entity.analytics.event.supply

import it.eldato.app.entity.analytics.event.AnalyticsButtonClickEvent
import it.eldato.app.entity.analytics.event.AnalyticsCompilationEvent
import it.eldato.app.entity.analytics.event.AnalyticsSelectionEvent

sealed interface AnalyticsSupplyBillGroupingEvent {

    /**
     * Each data object is one shared instance, so every tap of this button sends the same event
     * with the same label; the label comes from the outer companion, whose value is the string
     * actually reported.
     */
    data object RequestAddNewAddressForDigitalBill : AnalyticsButtonClickEvent(BUTTON_TAP_REQUEST_ADD_NEW_ADDRESS_DIGITAL_BILL)

    data object RequestEditAddressForDigitalBill : AnalyticsButtonClickEvent(BUTTON_TAP_REQUEST_ADD_EDIT_ADDRESS_DIGITAL_BILL)

    data object AbortEditAddressDigitalBill : AnalyticsButtonClickEvent(BUTTON_TAP_ABORT_EDIT_ADDRESS_DIGITAL_BILL)

    data object AbortAddNewBillPhysicalAddress : AnalyticsButtonClickEvent(BUTTON_TAP_ABORT_ADD_PHYSICAL_ADDRESS)

    data object DeletePhysicalAddress : AnalyticsButtonClickEvent(BUTTON_TAP_DELETE_PHYSICAL_ADDRESS)

    data object KeepCurrentAddress : AnalyticsButtonClickEvent(BUTTON_TAP_KEEP_CURRENT_ADDRESS)

    data object DisableDigitalBillTap : AnalyticsButtonClickEvent(BUTTON_TAP_DISABLE_DIGITAL_BILL)

    data object AbortDisableDigitalBill : AnalyticsButtonClickEvent(BUTTON_TAP_ABORT_DISABLE_DIGITAL_BILL)

    data object ConfirmDisableDigitalBill : AnalyticsButtonClickEvent(BUTTON_TAP_CONFIRM_DISABLE_DIGITAL_BILL)

    data object AbortConfirmDisableDigitalBill : AnalyticsButtonClickEvent(BUTTON_TAP_ABORT_CONFIRM_DISABLE_DIGITAL_BILL)

    data object EnableDigitalBillTap : AnalyticsButtonClickEvent(BUTTON_TAP_ENABLE_DIGITAL_BILL)

    data object ChangeElectronicInvoiceDataTap : AnalyticsButtonClickEvent(BUTTON_TAP_CHANGE_ELECTRONIC_INVOICE_DATA)

    data object ChangePhysicalAddressTap : AnalyticsButtonClickEvent(BUTTON_TAP_CHANGE_PHYSICAL_ADDRESS)

    data object ChangeDigitalAddressTap : AnalyticsButtonClickEvent(BUTTON_TAP_CHANGE_DIGITAL_ADDRESS)

    data object ChangePaymentMethodTap : AnalyticsButtonClickEvent(BUTTON_TAP_CHANGE_PAYMENT_METHOD)

    /**
     * Declared as a class rather than an object, so its init block runs again for every new
     * instance and writes the two entries into that instance's inherited data map.
     */
    class EditAddressForDigitalBill : AnalyticsCompilationEvent(PARAM_FORM_NAME_VALUE) {
        init {
            // Both fields are always recorded as true; no value from the form reaches the event.
            data[PARAM_NAME_CITY] = true
            data[PARAM_NAME_ADDRESS] = true
        }

        // Private to this class, so AddNewAddressForDigitalBill keeps its own copies of the same
        // key names; a key rename must be made in both companions.
        private companion object {
            const val PARAM_FORM_NAME_VALUE = "modificaIndirizzoDomiciliazione"
            const val PARAM_NAME_CITY = "city"
            const val PARAM_NAME_ADDRESS = "address"
        }
    }

    /**
     * Same shape as EditAddressForDigitalBill, differing only in the form name passed to the base
     * class.
     */
    class AddNewAddressForDigitalBill : AnalyticsCompilationEvent(PARAM_FORM_NAME_VALUE) {
        init {
            data[PARAM_NAME_CITY] = true
            data[PARAM_NAME_ADDRESS] = true
        }

        private companion object {
            const val PARAM_FORM_NAME_VALUE = "aggiuntaIndirizzoDomiciliazione"
            const val PARAM_NAME_CITY = "city"
            const val PARAM_NAME_ADDRESS = "address"
        }
    }

    /**
     * Sends only the selection name; no entries are added to the data map.
     */
    class SelectBill : AnalyticsSelectionEvent(PARAM_SELECTION_NAME) {
        private companion object {
            const val PARAM_SELECTION_NAME = "selezionaBollettaDaGestire"
        }
    }

    /**
     * Never instantiated itself; it only scopes the two objects below and the private constants
     * they share.
     */
    sealed class SelectBillDeliveryAddress {

        /**
         * As an object, its init runs once, when first accessed, so the address_type entry is set
         * a single time on the shared instance.
         */
        data object Custom : AnalyticsSelectionEvent(PARAM_SELECTION_NAME) {
            init {
                data[PARAM_ADDRESS_TYPE] = PARAM_VALUE_ADDRESS_TYPE_CUSTOM
            }
        }

        data object Selected : AnalyticsSelectionEvent(PARAM_SELECTION_NAME) {
            init {
                data[PARAM_ADDRESS_TYPE] = PARAM_VALUE_ADDRESS_TYPE_SELECTED
            }
        }

        /**
         * Nested objects can read these private constants because they are declared inside this
         * class.
         */
        private companion object {
            const val PARAM_SELECTION_NAME = "selezionaIndirizzoDomiciliazione"
            const val PARAM_ADDRESS_TYPE = "address_type"
            const val PARAM_VALUE_ADDRESS_TYPE_CUSTOM = "custom"
            const val PARAM_VALUE_ADDRESS_TYPE_SELECTED = "indirizzo di fatturazione"
        }
    }

    /**
     * Holds the labels for every button event above; editing a value changes what is reported,
     * while the constant names stay internal to this file.
     */
    private companion object {
        const val BUTTON_TAP_REQUEST_ADD_NEW_ADDRESS_DIGITAL_BILL = "tapAggiuntaIndirizzoDomiciliazione"
        const val BUTTON_TAP_REQUEST_ADD_EDIT_ADDRESS_DIGITAL_BILL = "tapModificaIndirizzoDomiciliazione"
        const val BUTTON_TAP_ABORT_EDIT_ADDRESS_DIGITAL_BILL = "annullaCambioIndirizzoDiRecapito"
        const val BUTTON_TAP_ABORT_ADD_PHYSICAL_ADDRESS = "annullaAggiuntaIndirizzoDomiciliazione"
        const val BUTTON_TAP_DELETE_PHYSICAL_ADDRESS = "eliminaIndirizzoDomiciliazione"
        const val BUTTON_TAP_KEEP_CURRENT_ADDRESS = "confermaCambioIndirizzoDiRecapito"
        const val BUTTON_TAP_DISABLE_DIGITAL_BILL = "tapDisattivaBollettaViaEmail"
        const val BUTTON_TAP_ABORT_DISABLE_DIGITAL_BILL = "exitPagDisattivaBollettaViaEmail"
        const val BUTTON_TAP_CONFIRM_DISABLE_DIGITAL_BILL = "tapConfermaDisattivaBollettaViaEmail"
        const val BUTTON_TAP_ABORT_CONFIRM_DISABLE_DIGITAL_BILL = "tapMantieniLaBollettaViaEmail"
        const val BUTTON_TAP_ENABLE_DIGITAL_BILL = "tapAttivaBollettaViaEmail"
        const val BUTTON_TAP_CHANGE_ELECTRONIC_INVOICE_DATA = "tapFatturazioneElettronica"
        const val BUTTON_TAP_CHANGE_PHYSICAL_ADDRESS = "tapModificaIndirizzoDiRecapitoFisico"
        const val BUTTON_TAP_CHANGE_DIGITAL_ADDRESS = "tapModificaIndirizzoDiRecapitoEmail"
        const val BUTTON_TAP_CHANGE_PAYMENT_METHOD = "tapModificaMetodiPagamento"
    }
}
