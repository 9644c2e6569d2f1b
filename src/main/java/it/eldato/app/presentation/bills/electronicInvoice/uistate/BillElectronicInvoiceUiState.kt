/*
 * Turns electronic invoice data into the two strings shown for it, the recipient code and the PEC
 * address. Before any data is available, both are set to "-".
 */
package it.eldato.app.presentation.bills.electronicInvoice.uistate

import android.content.res.Resources
import it.eldato.app.entity.bill.grouping.electronicinvoice.BillElectronicInvoiceData

data class BillElectronicInvoiceUiState(
    val currentRecipientCode: String,
    val currentPecMail: String
) {

    companion object {
        fun buildEmpty(res: Resources): BillElectronicInvoiceUiState {
            return BillElectronicInvoiceUiState(
                currentRecipientCode = "-",
                currentPecMail = "-"
            )
        }

        /**
         * Copies both values exactly as given, with no fallback to "-" as buildEmpty uses.
         */
        fun build(res: Resources, electronicInvoiceData: BillElectronicInvoiceData): BillElectronicInvoiceUiState {
            return BillElectronicInvoiceUiState(
                currentRecipientCode = electronicInvoiceData.recipientCode,
                currentPecMail = electronicInvoiceData.pec,
            )
        }
    }
}
