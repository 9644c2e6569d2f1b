/*
 * Holds the display states for a bill refund screen: the bill being refunded, the bank details the
 * refund goes to, and the refundable amount. Each nested data class has a buildEmpty placeholder
 * that uses "-" for text. BillToRefund and InfoCheck also have a buildFrom that maps domain
 * entities (Bill, Profile, BillGrouping) into display strings.
 */
package it.eldato.app.presentation.bills.refund.uiState

import android.content.res.Resources
import it.eldato.app.entity.bill.Bill
import it.eldato.app.entity.bill.grouping.BillGrouping
import it.eldato.app.entity.bill.payment.PaymentMethod
import it.eldato.app.entity.profile.Profile
import it.eldato.app.presentation.common.formatter.dateFormatter_dd_MMM_YYYYSpaceSeparator
import it.eldato.app.presentation.common.uistate.bill.buildIconTextContainerUiState
import it.eldato.app.uikit.components.container.supply.uistate.HeraHorizontalIconTextContainerUiState

interface BillRefundUiState {
    data class BillToRefund(
        val iconTextContainerUiState: HeraHorizontalIconTextContainerUiState.IconText,
        val accountHolder: String,
        val releaseOn: String
    ) {
        companion object {
            /**
             * Placeholder with an empty icon list and "-" for every text field.
             */
            fun buildEmpty() = BillToRefund(
                iconTextContainerUiState = HeraHorizontalIconTextContainerUiState.IconText(
                    emptyList()
                ),
                accountHolder = "-",
                releaseOn = "-"
            )

            /**
             * The account holder comes from the current profile's displayName, not from the bill.
             * The release date is the bill's emission date formatted with the shared formatter.
             */
            fun buildFrom(res: Resources, bill: Bill, currentProfile: Profile) =
                BillToRefund(
                    iconTextContainerUiState = bill.serviceList.buildIconTextContainerUiState(
                        res = res
                    ),
                    accountHolder = currentProfile.displayName,
                    releaseOn = bill.emissionDate.format(dateFormatter_dd_MMM_YYYYSpaceSeparator)
                )
        }
    }
    data class InfoCheck(
        val hasInfoCheck: Boolean,
        val accountHolder: String,
        val bankName: String,
        val iban: String
    ) {
        companion object {
            /**
             * Unlike the "-" text fields, the placeholder sets hasInfoCheck to true.
             */
            fun buildEmpty() = InfoCheck(
                hasInfoCheck = true,
                accountHolder = "-",
                bankName = "-",
                iban = "-",
            )

            /**
             * The account holder joins first and last name with a single space, so two blank names
             * give " ".
             */
            fun buildFrom(billGrouping: BillGrouping) = InfoCheck(
                hasInfoCheck = buildHasInfoCheck(billGrouping),
                accountHolder = "${billGrouping.ownerData.firstName} ${billGrouping.ownerData.lastName}",
                bankName = buildBankName(billGrouping),
                iban = buildIban(billGrouping),
            )

            /**
             * True only when the payment method is BankDirectDebit or Spot and its
             * bankDirectDebitData is non-null; any other method yields false.
             */
            private fun buildHasInfoCheck(billGrouping: BillGrouping) =
                (billGrouping.paymentMethod as? PaymentMethod.BankDirectDebit)?.bankDirectDebitData != null
                        || (billGrouping.paymentMethod as? PaymentMethod.Spot)?.bankDirectDebitData != null

            /**
             * Uses the same two payment-method cases as buildHasInfoCheck. Missing direct-debit
             * data or any other method falls back to "-".
             */
            private fun buildBankName(billGrouping: BillGrouping): String = when (val paymentMethod = billGrouping.paymentMethod) {
                is PaymentMethod.BankDirectDebit -> paymentMethod.bankDirectDebitData?.bankName ?: "-"
                is PaymentMethod.Spot -> paymentMethod.bankDirectDebitData?.bankName ?: "-"
                else -> "-"
            }
            /**
             * Mirrors buildBankName but reads the IBAN, with the same "-" fallbacks.
             */
            private fun buildIban(billGrouping: BillGrouping): String = when (val paymentMethod = billGrouping.paymentMethod) {
                is PaymentMethod.BankDirectDebit -> paymentMethod.bankDirectDebitData?.iban ?: "-"
                is PaymentMethod.Spot -> paymentMethod.bankDirectDebitData?.iban ?: "-"
                else -> "-"
            }
        }
    }
    data class RefundableAmount(
        val refundableAmount: CharSequence
    ) {
        companion object {
            /**
             * Only a placeholder builder exists here; a real amount is passed straight to the
             * constructor as a CharSequence.
             */
            fun buildEmpty() = RefundableAmount("-")
        }
    }
}
