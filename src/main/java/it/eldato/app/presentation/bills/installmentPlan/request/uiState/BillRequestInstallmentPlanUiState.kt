/*
 * Builds the screen state for requesting an installment plan on a bill: a list of service icons
 * and texts, the current profile's display name, the formatted due date and an optional warning
 * card. buildEmpty gives a placeholder, and buildFrom fills every field from a Bill and a Profile
 * that may be absent.
 */
package it.eldato.app.presentation.bills.installmentPlan.request.uiState

import android.content.res.Resources

import com.ey.androidutils.strings.fromHtmlToFormattedSpanned

import it.eldato.app.R
import it.eldato.app.entity.bill.Bill
import it.eldato.app.entity.profile.Profile
import it.eldato.app.presentation.common.formatter.dateFormatter_dd_MMM_YYSpaceSeparator
import it.eldato.app.presentation.common.uistate.bill.buildIconTextContainerUiState
import it.eldato.app.uikit.components.card.message.simple.uiState.HeraCardMessageUiState
import it.eldato.app.uikit.components.container.supply.uistate.HeraHorizontalIconTextContainerUiState

/**
 * messageUiState defaults to null, so callers that never set it get no message card.
 */
data class BillRequestInstallmentPlanUiState(
    
    val iconTextContainerUiState: HeraHorizontalIconTextContainerUiState.IconText,
    
    val ownerName: String,
    
    val expiration: String,
    
    val messageUiState: HeraCardMessageUiState.Base? = null
) {
    
    companion object {
        
        /**
         * Placeholder state with no service items, "-" for both text fields and no message.
         */
        fun buildEmpty() = BillRequestInstallmentPlanUiState(
            iconTextContainerUiState = HeraHorizontalIconTextContainerUiState.IconText(
                itemList = emptyList(),
            ),
            ownerName = "-",
            expiration = "-",
        )
        
        /**
         * If there is no profile, ownerName falls back to "-". If the formatter returns null, the
         * due date also falls back to "-". The message comes from buildMessageUiStateOrNull, so it
         * is null unless bill.hasCanoneRai is true.
         */
        fun buildFrom(
            res: Resources,
            bill: Bill,
            currentProfile: Profile?
        ) = BillRequestInstallmentPlanUiState(
            iconTextContainerUiState = bill.serviceList.buildIconTextContainerUiState(
                res = res
            ),
            ownerName = currentProfile?.displayName ?: "-",
            expiration = dateFormatter_dd_MMM_YYSpaceSeparator.format(bill.expirationDate) ?: "-",
            messageUiState = buildMessageUiStateOrNull(res, bill)
        )
        
        // Warns about other services on the bill only when the RAI licence fee is included
        private fun buildMessageUiStateOrNull(res: Resources, bill: Bill) = if (bill.hasCanoneRai) {
            // The warning text is read from resources and passed through
            // fromHtmlToFormattedSpanned before it goes into the card, rather than being used as
            // the raw string.
            HeraCardMessageUiState.Base(
                type = HeraCardMessageUiState.Type.WARNING,
                message = res.getString(R.string.bill_request_installment_other_services_info)
                    .fromHtmlToFormattedSpanned(),
            )
        } else null
    }
}
