/*
 * Builds the label/value rows for the bill info card, plus an optional modify action. The rows are
 * always added in the same order: grouping code, electronic invoice when allowed, payment mode,
 * delivery mode and delivery address. That gives four or five rows. Delivery mode and delivery
 * address both branch on the same delivery address, so they always agree.
 */
package it.eldato.app.presentation.bills.detail.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.bill.Bill
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState
import it.eldato.app.uikit.components.common.uistate.LabelValueUiState
import it.eldato.app.uikit.components.common.uistate.ValueCopyableUiState

class BillDetailCardInfoUiState {
    companion object {
        /**
         * An empty row list with no action label passed.
         */
        fun buildEmpty() = HeraDetailCardUiState(subItemList = listOf<LabelValueUiState<Any>>())

        /**
         * The action label is null when canModify is false. It is resolved from resources only
         * when canModify is true.
         */
        fun buildFrom(res: Resources, bill: Bill, canModify: Boolean) = HeraDetailCardUiState(
            subItemList = buildSubItemsFrom(res, bill),
            actionButtonLabel = res.getString(R.string.bill_detail_info_card_action_button_modify).takeIf { canModify }
        )

        /**
         * Only the grouping code is wrapped as a copyable value; the other rows hold plain values.
         */
        private fun buildSubItemsFrom(res: Resources, bill: Bill
        ) = buildList<LabelValueUiState<Any>> {
            add(
                LabelValueUiState(
                    label = res.getString(R.string.bill_detail_info_card_grouping_code),
                    value = ValueCopyableUiState(value = bill.groupingContractsId)
                )
            )
            // For example, when canShowElectronicInvoicing is false, the list has four rows and
            // payment mode moves to the second position.
            if (bill.canShowElectronicInvoicing) {
                add(buildElectronicInvoice(res))
            }
            add(
                LabelValueUiState(
                    label = res.getString(R.string.bill_detail_info_card_payment_mode),
                    value = bill.paymentMethod.displayName
                )
            )
            add(
                LabelValueUiState(
                    label = res.getString(R.string.bill_detail_info_card_delivery_mode),
                    value = buildDeliveryMethod(res, bill)
                )
            )
            add(
                LabelValueUiState(
                    label = res.getString(R.string.bill_detail_info_card_delivery_address),
                    value = buildDeliveryAddress(bill)
                )
            )
        }

        private fun buildElectronicInvoice(res: Resources): LabelValueUiState<Any> = LabelValueUiState(
            label = res.getString(R.string.bill_detail_info_card_invoice),
            value = res.getString(R.string.bill_detail_info_card_electronic_invoice)
        )

        /**
         * An Email address shows the email itself, and a Physical address shows its address text.
         */
        private fun buildDeliveryAddress(bill: Bill) = when(val deliveryAddress = bill.deliveryAddress){
            is Bill.DeliveryAddress.Email -> deliveryAddress.email
            is Bill.DeliveryAddress.Physical -> deliveryAddress.address
        }

        /**
         * Picks the email or paper wording from the same sealed type used by buildDeliveryAddress.
         */
        private fun buildDeliveryMethod(res: Resources, bill: Bill) = when(bill.deliveryAddress){
            is Bill.DeliveryAddress.Email -> res.getString(R.string.bill_detail_info_card_delivery_mode_email)
            is Bill.DeliveryAddress.Physical -> res.getString(R.string.bill_detail_info_card_delivery_mode_paper)
        }
    }
}
