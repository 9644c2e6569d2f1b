/*
 * Turns a Bill into the state of the payment status card: a formatted amount, a status label,
 * optional payment details and an optional action button. buildFrom is the entry point, and each
 * private helper derives one field from the bill's paymentStatus and paymentMethod, reading every
 * visible text from the given Resources. Payment details are built only for paid bills, and the
 * action button depends only on the bill's getPaymentAction result. buildEmpty gives a placeholder
 * with dashes for when no bill is available. No state is kept, so the functions can be called in
 * any order.
 */
package it.eldato.app.presentation.bills.detail.uiState

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import it.eldato.app.R
import it.eldato.app.entity.bill.Bill
import it.eldato.app.entity.bill.payment.BillPaymentMethod
import it.eldato.app.entity.bill.payment.PaymentStatus
import it.eldato.app.presentation.common.formatter.dateFormatter_dd_MMM_YYYYSpaceSeparator
import it.eldato.app.presentation.common.formatter.formatAsCurrency
import it.eldato.app.presentation.common.formatter.timeFormatter_HH_MM
import it.eldato.app.uikit.components.card.bill.payment.uistate.HeraBillPaymentStatusCardUiState
import it.eldato.app.uikit.components.card.bill.payment.uistate.HeraBillPaymentStatusCardUiState.ActionButton.Style.PRIMARY
import it.eldato.app.uikit.components.card.bill.payment.uistate.HeraBillPaymentStatusCardUiState.ActionButton.Style.SECONDARY

/**
 * Holds no state; the builders are called through the companion, so an instance of this class
 * serves no purpose.
 */
internal class BillDetailCardPaymentStatusUiState {
    companion object {
        fun buildEmpty(): HeraBillPaymentStatusCardUiState {
            return HeraBillPaymentStatusCardUiState(
                amount = "-",
                paymentStatus = "-"
            )
        }

        fun buildFrom(res: Resources, bill: Bill): HeraBillPaymentStatusCardUiState {
            return HeraBillPaymentStatusCardUiState(
                amount = bill.amount.formatAsCurrency(),
                paymentStatus = buildPaymentStatus(res, bill),
                paymentData = if (bill.paymentStatus is PaymentStatus.Paid) {
                    // This Paid guard is what keeps direct debit bills from showing details,
                    // because the direct debit branch of buildPaymentDataOrNull returns a string
                    // whatever the status is.
                    buildPaymentDataOrNull(res, bill)
                } else {
                    null
                },
                actionButton = buildActionButtonOrNull(res, bill)
            )
        }

        @VisibleForTesting
        private fun buildPaymentStatus(res: Resources, bill: Bill): String {
            // Used as an expression with no else branch, so the compiler requires every
            // PaymentStatus and BillPaymentMethod subtype to be handled, and a new subtype fails
            // the build here. Unknown yields an empty label rather than the dash that buildEmpty
            // uses.
            return when (bill.paymentStatus) {
                is PaymentStatus.Unknown -> ""
                is PaymentStatus.NotPayable -> res.getString(R.string.bill_detail_payment_status_card_bill_to_not_pay)
                is PaymentStatus.Paid -> res.getString(R.string.bill_detail_payment_status_card_bill_paid)
                is PaymentStatus.Unpaid -> res.getString(R.string.bill_detail_payment_status_card_bill_to_pay)
                is PaymentStatus.Expired -> when (bill.paymentMethod) {
                    is BillPaymentMethod.BankDirectDebit, is BillPaymentMethod.Spot -> {
                        // An expired bill is shown as expired only for direct debit and spot
                        // payments.
                        res.getString(R.string.bill_detail_payment_status_card_bill_expired)
                    }

                    is BillPaymentMethod.Bulletin, is BillPaymentMethod.Unspecified -> {
                        // For bulletin or unspecified payment methods, an expired bill shows the
                        // same label as an unpaid one.
                        res.getString(R.string.bill_detail_payment_status_card_bill_to_pay)
                    }
                }
            }
        }

        @VisibleForTesting
        private fun buildPaymentDataOrNull(res: Resources, bill: Bill): String? {
            // Unspecified is treated exactly like Bulletin.
            return when (bill.paymentMethod) {
                is BillPaymentMethod.BankDirectDebit -> {
                    buildPaymentDataForDirectDebit(res, bill.isUnderThreshold)
                }

                is BillPaymentMethod.Spot -> buildPaymentDataForSpot(res, bill)
                is BillPaymentMethod.Bulletin -> buildPaymentDataForBulletin(res, bill)
                is BillPaymentMethod.Unspecified -> buildPaymentDataForBulletin(res, bill)
            }
        }

        @VisibleForTesting
        private fun buildPaymentDataForDirectDebit(
            res: Resources,
            isUnderThreshold: Boolean
        ): String {
            // Direct debit never shows a date or a channel, only one of two fixed texts chosen by
            // the threshold flag.
            return when (isUnderThreshold) {
                true -> {
                    res.getString(R.string.bill_detail_payment_status_card_bill_underthreshold)
                }

                false -> {
                    res.getString(R.string.bill_detail_payment_status_card_bill_rid_debit)
                }
            }
        }

        @VisibleForTesting
        private fun buildPaymentDataForSpot(res: Resources, bill: Bill): String? {
            // This returns null for any status other than Paid, which matters only when it is
            // called directly, because buildFrom already checks for Paid.
            return when (val paymentStatus = bill.paymentStatus) {
                is PaymentStatus.Paid -> buildPaymentDateAndChannelOrNull(res, paymentStatus)
                else -> null
            }
        }

        @VisibleForTesting
        private fun buildPaymentDataForBulletin(res: Resources, bill: Bill): String? {
            return when (val paymentStatus = bill.paymentStatus) {
                is PaymentStatus.Paid -> buildPaymentDateAndChannelOrNull(res, paymentStatus)
                else -> null
            }
        }

        @VisibleForTesting
        private fun buildPaymentDateAndChannelOrNull(
            res: Resources,
            paymentStatus: PaymentStatus.Paid
        ): String? {
            // Without a channel, no text is built at all, even when the date and time are known.
            if (paymentStatus.paymentChannel == null) {
                return null
            }
            // Picks the most complete template. If both date and time are present, the datetime
            // text is used. If only the date is present, the date text is used; for example, a
            // null paidOnTime with a set paidOnDate gives the date and the channel. If only the
            // time is present, the time text is used.
            if (paymentStatus.paidOnDate != null && paymentStatus.paidOnTime != null) {
                return res.getString(
                    R.string.bill_detail_payment_status_card_bill_payment_datetime,
                    dateFormatter_dd_MMM_YYYYSpaceSeparator.format(paymentStatus.paidOnDate),
                    timeFormatter_HH_MM.format(paymentStatus.paidOnTime),
                    paymentStatus.paymentChannel
                )
            }
            if (paymentStatus.paidOnDate != null) {
                return res.getString(
                    R.string.bill_detail_payment_status_card_bill_payment_date,
                    dateFormatter_dd_MMM_YYYYSpaceSeparator.format(paymentStatus.paidOnDate),
                    paymentStatus.paymentChannel
                )
            }
            if (paymentStatus.paidOnTime != null) {
                return res.getString(
                    R.string.bill_detail_payment_status_card_bill_payment_time,
                    timeFormatter_HH_MM.format(paymentStatus.paidOnTime),
                    paymentStatus.paymentChannel
                )
            }
            // Reached only when the channel is set but both the date and the time are null.
            return null
        }

        @VisibleForTesting
        private fun buildActionButtonOrNull(
            res: Resources,
            bill: Bill
        ): HeraBillPaymentStatusCardUiState.ActionButton? {
            // Any action not listed here gives the card no button.
            return when (bill.getPaymentAction()) {
                Bill.PaymentAction.PAY_NOW -> buildPayNowActionButton(res)
                Bill.PaymentAction.REQUEST_REFUND -> buildRequestRefundActionButton(res)
                Bill.PaymentAction.INSTALLMENT_PLAN -> buildInstallmentPlanActionButton(res)
                Bill.PaymentAction.HOW_TO_PAY_TARI_INFO -> buildHowToPayActionButton(res)
                else -> null
            }
        }

        /**
         * Pay now is the only button with the PRIMARY style; every other action uses SECONDARY.
         */
        @VisibleForTesting
        private fun buildPayNowActionButton(res: Resources) = HeraBillPaymentStatusCardUiState.ActionButton(
            title = res.getString(R.string.bill_detail_payment_status_card_action_pay_now_button),
            style = PRIMARY
        )

        @VisibleForTesting
        private fun buildRequestRefundActionButton(res: Resources) =
            HeraBillPaymentStatusCardUiState.ActionButton(
                title = res.getString(R.string.bill_detail_payment_status_card_action_request_refund_button),
                style = SECONDARY
            )

        @VisibleForTesting
        private fun buildInstallmentPlanActionButton(res: Resources) =
            HeraBillPaymentStatusCardUiState.ActionButton(
                title = res.getString(R.string.bill_detail_payment_status_card_action_installment_plan_button),
                style = SECONDARY
            )

        @VisibleForTesting
        private fun buildHowToPayActionButton(res: Resources) = HeraBillPaymentStatusCardUiState.ActionButton(
            title = res.getString(R.string.bill_detail_payment_status_card_action_how_to_pay_button),
            style = SECONDARY
        )
    }
}
