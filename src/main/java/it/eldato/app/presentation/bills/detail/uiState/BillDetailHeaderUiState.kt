/*
 * Builds the header state of the bill detail screen from a Bill and the current Profile: an
 * icon-text row, the owner name, the supply address and a payment status tag. buildEmpty fills
 * every field with placeholders for use before data arrives. buildFrom hands the icon row and the
 * tag to shared bill extension functions, and reads the owner from the profile rather than from
 * the bill.
 */
package it.eldato.app.presentation.bills.detail.uiState

import android.content.res.Resources
import it.eldato.app.entity.bill.Bill
import it.eldato.app.entity.profile.Profile
import it.eldato.app.presentation.common.uistate.bill.buildHeaderIconTextContainerUiState
import it.eldato.app.presentation.common.uistate.bill.buildPaymentStatusUiState
import it.eldato.app.uikit.components.container.supply.uistate.HeraHorizontalIconTextContainerUiState.IconText
import it.eldato.app.uikit.components.label.uiState.HeraTagUiState

data class BillDetailHeaderUiState(
    val iconTextContainerUiState: IconText,
    val ownerName: String,
    val address: String,
    val paymentStatusUiState: HeraTagUiState?,
) {
    companion object {
        fun buildEmpty(): BillDetailHeaderUiState {
            return BillDetailHeaderUiState(
                iconTextContainerUiState = IconText(emptyList()),
                ownerName = "-",
                address = "-",
                paymentStatusUiState = HeraTagUiState.buildSuccess("-")
            )
        }

        fun buildFrom(
            res: Resources,
            bill: Bill,
            currentProfile: Profile
        ): BillDetailHeaderUiState {
            // A null supplyAddress falls back to the same dash used by buildEmpty, while
            // paymentStatusUiState may be null, depending on what buildPaymentStatusUiState
            // returns.
            return BillDetailHeaderUiState(
                iconTextContainerUiState = bill.buildHeaderIconTextContainerUiState(res),
                ownerName = currentProfile.displayName,
                address = bill.supplyAddress ?: "-",
                paymentStatusUiState = bill.buildPaymentStatusUiState()
            )
        }
    }
}
