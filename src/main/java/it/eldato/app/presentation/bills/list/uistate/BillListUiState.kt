/*
 * Turns a list of bills into the card states of the bill list screen, one card per bill in the
 * same order. It also flags when the empty state should appear instead.
 */
package it.eldato.app.presentation.bills.list.uistate

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.bill.Bill
import it.eldato.app.presentation.common.formatter.dateFormatter_dd_MMM_YYYYSpaceSeparator
import it.eldato.app.presentation.common.formatter.formatAsCurrency
import it.eldato.app.presentation.common.uistate.bill.buildIconTextContainerUiState
import it.eldato.app.presentation.common.uistate.bill.buildPaymentStatusUiState
import it.eldato.app.uikit.components.card.bill.main.uiState.HeraBillCardUiState

/**
 * showEmptyState defaults from itemUiStateList, so unless a caller passes it explicitly, it is
 * true exactly when no cards were built.
 */
data class BillListUiState(
    val itemUiStateList: List<HeraBillCardUiState>,
    val showEmptyState: Boolean = itemUiStateList.isEmpty(),
) {
    companion object {
        fun buildEmpty() = BillListUiState(
            itemUiStateList = emptyList(),
        )

        fun buildFrom(
            res: Resources,
            billList: List<Bill>,
        ) = BillListUiState(
            itemUiStateList = buildBillListItemUiState(billList, res),
        )

        private fun buildBillListItemUiState(
            billList: List<Bill>,
            res: Resources,
        ) = billList.map {
            // Each card combines localized labels with bill values. The emission date goes through
            // the shared date formatter, the amount is formatted as currency, and the expiry date
            // becomes an epoch day count, so 1970-01-02 gives 1.
            HeraBillCardUiState(
                id = it.id.value,
                iconTextUiState = it.serviceList.buildIconTextContainerUiState(res),
                emissionDateLabel = res.getString(R.string.bill_list_card_emission_date_label),
                emissionDateValue = it.emissionDate.format(dateFormatter_dd_MMM_YYYYSpaceSeparator),
                paymentMethodLabel = res.getString(R.string.bill_list_card_payment_method_label),
                paymentMethodValue = it.paymentMethod.displayName,
                paymentStatusUiState = it.buildPaymentStatusUiState(),
                amount = it.amount.formatAsCurrency(),
                expireDate = it.expirationDate.toEpochDay(),
            )
        }
    }
}
