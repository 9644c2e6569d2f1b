/*
 * Turns bank transfer payment data into the state of a detail card. The card has four label and
 * value rows, for beneficiary, IBAN, amount and payment reason, with each value wrapped as
 * copyable, and an informational footer rendered from HTML. Nothing is fetched here; every text
 * comes from the given resources and data.
 */
package it.eldato.app.presentation.bills.payment.uistate

import android.content.res.Resources

import com.ey.androidutils.strings.fromHtmlToFormattedSpanned

import it.eldato.app.R
import it.eldato.app.entity.bill.payment.banktransfer.BillBankTransferData
import it.eldato.app.presentation.common.formatter.formatAsCurrency
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState
import it.eldato.app.uikit.components.common.uistate.LabelValueUiState
import it.eldato.app.uikit.components.common.uistate.ValueCopyableUiState

interface BillPaymentMethodBankTransferUiState {
    companion object {
        fun buildCardUiState(res: Resources,
                             data: BillBankTransferData): HeraDetailCardUiState {

            // The list is typed as LabelValueUiState<Any> so that all rows fit in one list. The
            // amount is passed through formatAsCurrency rather than shown raw. The reason is a
            // formatted string resource, with profileId as its first argument and bulletinNumber
            // as its second.
            val detailItems = listOf<LabelValueUiState<Any>>(
                LabelValueUiState(
                    label = res.getString(R.string.bill_payment_method_bank_transfer_beneficiary),
                    value = ValueCopyableUiState(
                        value = data.beneficiary
                    )
                ),
                LabelValueUiState(
                    label = res.getString(R.string.bill_payment_method_bank_transfer_iban),
                    value = ValueCopyableUiState(
                        value = data.iban
                    )
                ),
                LabelValueUiState(
                    label = res.getString(R.string.bill_payment_method_bank_transfer_amount),
                    value = ValueCopyableUiState(
                        value = data.totalAmount.formatAsCurrency()
                    )
                ),
                LabelValueUiState(
                    label = res.getString(R.string.bill_payment_method_bank_transfer_reason),
                    value = ValueCopyableUiState(
                        value = res.getString(
                            R.string.bill_payment_method_bank_transfer_reason_value,
                            data.profileId,
                            data.bulletinNumber
                        )
                    )
                ),
            )

            // Footer text is converted from HTML so that markup in the resource shows as
            // formatting.
            val info = res
                .getString(R.string.bill_payment_method_bank_transfer_info)
                .fromHtmlToFormattedSpanned()

            return HeraDetailCardUiState(
                subItemList = detailItems,
                footerMessage = info
            )
        }
    }
}
