/*
 * Builds the payment method card for the bill grouping detail screen as a HeraDetailCardUiState.
 * buildPaymentMethodEmpty sets the card's id, icon, title, description and action label, plus a
 * single "current method" row set to "-". buildPaymentMethod copies that card and swaps in rows
 * chosen by the PaymentMethod subtype. Direct debit and Spot add bank rows only when bank data is
 * present, while Bulletin and None always give a single row.
 */
package it.eldato.app.presentation.bills.grouping.detail.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.bill.payment.PaymentMethod
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState
import it.eldato.app.uikit.components.common.uistate.LabelValueUiState

/**
 * Holds no state of its own and serves only as a holder for the companion builders.
 */
class BillGroupingDetailPaymentMethodUiState {

    companion object {
        fun buildPaymentMethodEmpty(res: Resources): HeraDetailCardUiState {
            return HeraDetailCardUiState(
                id = "ID_PAYMENT_METHOD",
                imageResId = R.drawable.ic_payment_euro,
                title = res.getString(R.string.bill_grouping_detail_payments_title),
                description = res.getString(R.string.bill_grouping_detail_payments_description),
                actionButtonLabel = res.getString(R.string.bill_grouping_detail_payments_modify_button),
                subItemList = listOf(
                    LabelValueUiState(
                        label = res.getString(R.string.bill_grouping_detail_payments_current_method_label),
                        value = "-"
                    )
                )
            )
        }

        fun buildPaymentMethod(res: Resources, paymentMethod: PaymentMethod): HeraDetailCardUiState {
            // Starting from the empty card keeps id, icon, title, description and action text the
            // same in every state. Only subItemList changes.
            val emptyCard = buildPaymentMethodEmpty(res)
            // The when is used as a value with no else branch, so it must cover every
            // PaymentMethod subtype. A new subtype will not compile until it gets a branch here.
            return emptyCard.copy(
                subItemList = when (paymentMethod) {
                    is PaymentMethod.BankDirectDebit -> buildPaymentMethodSubItemList(res, paymentMethod)
                    is PaymentMethod.Spot -> buildPaymentMethodSubItemList(res, paymentMethod)
                    is PaymentMethod.Bulletin -> buildPaymentMethodBulletinSubItemList(res)
                    // None yields the same single "-" row as the empty card, so the result has the
                    // same content as buildPaymentMethodEmpty.
                    PaymentMethod.None -> buildPaymentMethodNoneSubItemList(res)
                }
            )
        }

        private fun buildPaymentMethodSubItemList(
            res: Resources,
            paymentMethod: PaymentMethod.BankDirectDebit
        ): List<LabelValueUiState<Any>> {
            // listOfNotNull drops both bank rows when bankDirectDebitData is null, leaving only
            // the method row. For example, data with a null bankName and an IBAN gives three rows:
            // the method, "-" and the IBAN.
            return listOfNotNull(
                LabelValueUiState(
                    label = res.getString(R.string.bill_grouping_detail_payments_current_method_label),
                    value = res.getString(R.string.bill_grouping_detail_payments_method_bank_direct_debit)
                ),
                paymentMethod.bankDirectDebitData?.let {
                    // A missing bank name still shows this row, with "-" as its value, whereas
                    // missing bank data removes the row entirely.
                    LabelValueUiState(
                        label = res.getString(R.string.bill_grouping_detail_payments_account_coordinates),
                        value = it.bankName ?: "-"
                    )
                },
                paymentMethod.bankDirectDebitData?.let {
                    LabelValueUiState(
                        label = res.getString(R.string.bill_grouping_detail_payments_account_iban),
                        value = it.iban
                    )
                },
            )
        }

        /**
         * Uses the same row layout as the direct debit overload but labels the method with the
         * click-pay string. Kotlin picks this overload because the argument's type is Spot.
         */
        private fun buildPaymentMethodSubItemList(
            res: Resources,
            paymentMethod: PaymentMethod.Spot
        ): List<LabelValueUiState<Any>> {
            return listOfNotNull(
                LabelValueUiState(
                    label = res.getString(R.string.bill_grouping_detail_payments_current_method_label),
                    value = res.getString(R.string.bill_grouping_detail_payments_method_click_pay)
                ),
                paymentMethod.bankDirectDebitData?.let {
                    LabelValueUiState(
                        label = res.getString(R.string.bill_grouping_detail_payments_account_coordinates),
                        value = it.bankName ?: "-"
                    )
                },
                paymentMethod.bankDirectDebitData?.let {
                    LabelValueUiState(
                        label = res.getString(R.string.bill_grouping_detail_payments_account_iban),
                        value = it.iban
                    )
                },
            )
        }

        /**
         * Reads nothing from the Bulletin instance, so the list is always a single row with the
         * bulletin label.
         */
        private fun buildPaymentMethodBulletinSubItemList(
            res: Resources
        ): List<LabelValueUiState<Any>> {
            return listOf(
                LabelValueUiState(
                    label = res.getString(R.string.bill_grouping_detail_payments_current_method_label),
                    value = res.getString(R.string.bill_grouping_detail_payments_method_bullettin)
                )
            )
        }

        private fun buildPaymentMethodNoneSubItemList(
            res: Resources
        ): List<LabelValueUiState<Any>> {
            return listOf(
                LabelValueUiState(
                    label = res.getString(R.string.bill_grouping_detail_payments_current_method_label),
                    value = "-"
                )
            )
        }
    }
}
