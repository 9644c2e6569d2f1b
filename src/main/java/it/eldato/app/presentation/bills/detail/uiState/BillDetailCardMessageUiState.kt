/*
 * Chooses at most one info message for the bill detail. A credit message comes first, then an
 * under-threshold message, and otherwise a plain message only when the bill has text to show.
 */
package it.eldato.app.presentation.bills.detail.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.bill.Bill
import it.eldato.app.uikit.components.card.message.simple.uiState.HeraCardMessageUiState

class BillDetailCardMessageUiState {
    companion object {
        /**
         * The branch order sets the priority. A bill with both hasCredit and isUnderThreshold true
         * gets the credit title. In the last branch, a null or blank message gives null, so no
         * card is built.
         */
        fun buildFromOrNull(res: Resources, bill: Bill) = when {
            bill.hasCredit -> buildInfoMessage(
                title = res.getString(R.string.bill_detail_card_message_credit_title),
                message = bill.messageToDisplay
            )
            bill.isUnderThreshold -> buildInfoMessage(
                title = res.getString(R.string.bill_detail_card_message_underthreshold_title),
                message = bill.messageToDisplay
            )
            else -> if(bill.messageToDisplay.isNullOrBlank()) null
                    else buildInfoMessage(message = bill.messageToDisplay)
        }

        /**
         * A null message becomes an empty string. In the credit and under-threshold cases, the
         * card can therefore show only its title.
         */
        private fun buildInfoMessage(title: String? = null, message: String?) = HeraCardMessageUiState.Base(
            type = HeraCardMessageUiState.Type.INFO,
            title = title,
            message = message.orEmpty()
        )
    }
}
