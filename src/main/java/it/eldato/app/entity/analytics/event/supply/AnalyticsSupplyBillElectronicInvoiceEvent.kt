/*
 * Builds the compilation event for saving electronic invoicing settings. It records the recipient
 * code as given and only whether a PEC confirmation was entered.
 */
package it.eldato.app.entity.analytics.event.supply

import it.eldato.app.entity.analytics.event.AnalyticsCompilationEvent

@Suppress("detekt.ClassNaming")
interface AnalyticsSupplyBillElectronicInvoiceEvent {
    
    class ConfirmElectronicBillSettings(
        recipientCode: String?,
        pecMailConfirm: String?,
    ) : AnalyticsCompilationEvent(PARAM_FORM_NAME_VALUE) {

        private companion object {
            @Deprecated("Deprecated in Java")
            const val PARAM_FORM_NAME_VALUE = "modificaFatturazioneElettronica"

            @Deprecated("Deprecated in Java")
            const val PARAM_NAME_RECIPIENT_CODE = "recipient_code"

            @Deprecated("Deprecated in Java")
            const val PARAM_NAME_PEC_CONFIRM = "confirm_PEC_email"
        }

        init {
            // A null code becomes an empty string, so the key is always present with a String
            // value.
            data[PARAM_NAME_RECIPIENT_CODE] = if (recipientCode == null) "" else recipientCode
            // Only a flag is stored, never the address: null, "" or "  " give false, and any
            // non-blank text gives true.
            data[PARAM_NAME_PEC_CONFIRM] = !pecMailConfirm.isNullOrBlank()
        }
    }
}
