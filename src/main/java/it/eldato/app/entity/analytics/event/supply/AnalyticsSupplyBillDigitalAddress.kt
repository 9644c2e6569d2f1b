/*
 * Defines analytics events for turning on the digital bill and changing its delivery address. The
 * five button events each pass one companion constant to AnalyticsButtonClickEvent. The two sealed
 * classes group form-compilation events, where each object tags its form name with an email type
 * of "pec" or "email". The Pec and Email objects extend AnalyticsCompilationEvent directly, not
 * their enclosing sealed class, so the sealed classes only act as namespaces.
 */
package it.eldato.app.entity.analytics.event.supply

import it.eldato.app.entity.analytics.event.AnalyticsButtonClickEvent
import it.eldato.app.entity.analytics.event.AnalyticsCompilationEvent

@Suppress("detekt.ClassNaming")
interface AnalyticsSupplyBillDigitalAddress {

    /**
     * Button identifiers that the data objects below pass as the click name; renaming a value
     * changes the name sent for that button.
     */
    companion object {
        @Deprecated("Deprecated in Java")
        const val BUTTON_CANCEL_ENABLE_DIGITAL_BILL = "annullaAttivaBollettaDigitale"

        @Deprecated("Deprecated in Java")
        const val BUTTON_TAP_ABORT_CONFIRM_ENABLE_DIGITAL_BILL = "mantieniBollettaCartacea"

        @Deprecated("Deprecated in Java")
        const val BUTTON_TAP_ACCEPT_CONFIRM_ENABLE_DIGITAL_BILL = "confermaAttivaBollettaDigitale"

        @Deprecated("Deprecated in Java")
        const val BUTTON_TAP_ABORT_UPDATE_DIGITAL_BILL_ADDRESS = "mantieniIndirizzoEmailAttuale"

        @Deprecated("Deprecated in Java")
        const val BUTTON_TAP_ACCEPT_CONFIRM_CHANGE_DIGITAL_BILL =
            "confermaModificaIndirizzoDiRecapitoEmail"
    }

    /**
     * Each object is a singleton, so every tap sends the same event instance with a fixed button
     * name.
     */
    data object AbortEnableDigitalBill : AnalyticsButtonClickEvent(BUTTON_CANCEL_ENABLE_DIGITAL_BILL)
    data object AcceptConfirmEnableDigitalBill :
        AnalyticsButtonClickEvent(BUTTON_TAP_ACCEPT_CONFIRM_ENABLE_DIGITAL_BILL)

    data object AbortConfirmEnableDigitalBill :
        AnalyticsButtonClickEvent(BUTTON_TAP_ABORT_CONFIRM_ENABLE_DIGITAL_BILL)

    data object AbortUpdateDigitalBillAddress :
        AnalyticsButtonClickEvent(BUTTON_TAP_ABORT_UPDATE_DIGITAL_BILL_ADDRESS)

    data object AcceptConfirmChangeDigitalBill :
        AnalyticsButtonClickEvent(BUTTON_TAP_ACCEPT_CONFIRM_CHANGE_DIGITAL_BILL)

    /**
     * The private constructor and the lack of subclasses mean this type is never instantiated; it
     * only scopes Pec and Email and their private constants.
     */
    sealed class EnableDigitalBillForm private constructor() {

        /**
         * These constants repeat the key and values of UpdateDigitalBillForm's companion, but the
         * form name differs, so the two forms stay separate in analytics.
         */
        private companion object {
            @Deprecated("Deprecated in Java")
            const val PARAM_FORM_NAME_VALUE = "attivaBollettaDigitale"

            @Deprecated("Deprecated in Java")
            const val PARAM_NAME_TYPE = "email_type"

            @Deprecated("Deprecated in Java")
            const val PARAM_VALUE_TYPE_PEC = "pec"

            @Deprecated("Deprecated in Java")
            const val PARAM_VALUE_TYPE_EMAIL = "email"
        }

        data object Pec : AnalyticsCompilationEvent(PARAM_FORM_NAME_VALUE) {
            /**
             * Runs once, when the singleton is first accessed, and stores the email type in the
             * inherited data map under "email_type".
             */
            init {
                data[PARAM_NAME_TYPE] = PARAM_VALUE_TYPE_PEC
            }
        }

        data object Email : AnalyticsCompilationEvent(PARAM_FORM_NAME_VALUE) {
            init {
                data[PARAM_NAME_TYPE] = PARAM_VALUE_TYPE_EMAIL
            }
        }
    }

    /**
     * Same shape as EnableDigitalBillForm; only the form name value sets these events apart.
     */
    sealed class UpdateDigitalBillForm private constructor() {
        private companion object {
            @Deprecated("Deprecated in Java")
            const val PARAM_FORM_NAME_VALUE = "modificaIndirizzoDiRecapitoEmail"

            @Deprecated("Deprecated in Java")
            const val PARAM_NAME_TYPE = "email_type"

            @Deprecated("Deprecated in Java")
            const val PARAM_VALUE_TYPE_PEC = "pec"

            @Deprecated("Deprecated in Java")
            const val PARAM_VALUE_TYPE_EMAIL = "email"
        }

        data object Pec : AnalyticsCompilationEvent(PARAM_FORM_NAME_VALUE) {
            init {
                data[PARAM_NAME_TYPE] = PARAM_VALUE_TYPE_PEC
            }
        }

        data object Email : AnalyticsCompilationEvent(PARAM_FORM_NAME_VALUE) {
            init {
                data[PARAM_NAME_TYPE] = PARAM_VALUE_TYPE_EMAIL
            }
        }
    }
}
