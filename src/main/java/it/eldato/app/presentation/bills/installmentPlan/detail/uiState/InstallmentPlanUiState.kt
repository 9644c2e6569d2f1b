/*
 * Turns an installment plan and its installments into display state for the plan detail screen.
 * The public list build sends each installment through the private build. That build gathers the
 * id, formatted amount, title, two optional texts, pay-button visibility and payment tag.
 * buildPaymentDataUiState separately builds the plan's summary card from its total amount. The two
 * optional texts depend on payment status and on whether bank direct debit is enabled, and for
 * every combination at most one of them is non-null.
 */
package it.eldato.app.presentation.bills.installmentPlan.detail.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.bill.installmentPlan.InstallmentPlan
import it.eldato.app.entity.bill.payment.PaymentStatus
import it.eldato.app.presentation.common.formatter.dateFormatter_dd_MMM_YYYYSpaceSeparator
import it.eldato.app.presentation.common.formatter.formatAsCurrency
import it.eldato.app.presentation.common.uistate.installmentplan.buildPaymentStatusUiState
import it.eldato.app.uikit.components.card.bill.payment.uistate.HeraBillPaymentStatusCardUiState
import it.eldato.app.uikit.components.label.uiState.HeraTagUiState
import java.time.LocalDate

/**
 * Display state for one installment row. The amount is already formatted as currency, and
 * description or secondaryDescription is null when the row has no such line.
 */
data class InstallmentPlanUiState(
    val id: String,
    val title: String,
    val description: String?,
    val secondaryDescription: String?,
    val amount: CharSequence,
    val isPayButtonVisible: Boolean,
    val paymentTagUiState: HeraTagUiState
) {
    companion object {

        /**
         * Builds the plan-level summary card: the formatted total amount plus a secondary-style
         * action button titled from resources.
         */
        fun buildPaymentDataUiState(
            res: Resources,
            installmentPlan: InstallmentPlan
        ): HeraBillPaymentStatusCardUiState {
            // The paymentStatus slot receives a fixed label from resources rather than a status.
            return HeraBillPaymentStatusCardUiState(
                amount = installmentPlan.totalAmount.formatAsCurrency(),
                paymentStatus = res.getString(R.string.bill_installment_plan_detail_amount),
                actionButton = HeraBillPaymentStatusCardUiState.ActionButton(
                    title = res.getString(R.string.bill_installment_plan_detail_bill_info),
                    style = HeraBillPaymentStatusCardUiState.ActionButton.Style.SECONDARY,
                ),
            )
        }

        fun build(
            res: Resources,
            installmentList: List<InstallmentPlan.Installment>
        ): List<InstallmentPlanUiState> {
            // Keeps input order and yields one state per installment, so an empty list yields an
            // empty list. The call resolves to the private overload through its single-installment
            // argument type.
            return installmentList.map { build(res, it) }
        }

        private fun build(
            res: Resources,
            installment: InstallmentPlan.Installment
        ): InstallmentPlanUiState {
            return InstallmentPlanUiState(
                id = installment.bulletinNumber,
                amount = installment.amount.formatAsCurrency(),
                title = buildTitle(res, installment),
                description = buildDescription(res, installment),
                secondaryDescription = buildSecondaryDescription(res, installment),
                isPayButtonVisible = isPayButtonVisible(installment),
                paymentTagUiState = installment.buildPaymentStatusUiState(),
            )
        }

        private fun isPayButtonVisible(installment: InstallmentPlan.Installment): Boolean {
            // The pay button follows canBePaid alone, independent of the status checks that pick
            // the texts.
            return installment.canBePaid
        }

        private fun buildDescription(
            res: Resources,
            installment: InstallmentPlan.Installment
        ): String? {
            val status = installment.paymentStatus
            // Only installments without direct debit get a primary line: Expired gets the
            // expired-on text and Unpaid the expires-on text, both with the due date. Any other
            // status, and any direct-debit installment, gets null and is described by
            // buildSecondaryDescription instead.
            return when {
                status is PaymentStatus.Expired && !installment.isBankDirectDebitEnabled -> {
                    res.getString(
                        R.string.bill_installment_plan_detail_expired_on,
                        buildExpireDate(installment.expireDate),
                    )
                }

                status is PaymentStatus.Unpaid && !installment.isBankDirectDebitEnabled -> {
                    res.getString(
                        R.string.bill_installment_plan_detail_expires_on,
                        buildExpireDate(installment.expireDate),
                    )
                }

                else -> {
                    null
                }
            }
        }

        private fun buildSecondaryDescription(
            res: Resources,
            installment: InstallmentPlan.Installment
        ): String? {
            val status = installment.paymentStatus
            return when {
                // Paid always yields a text. With direct debit it is a charged-on line with the
                // payment date; otherwise it is a paid-on line that also names the payment
                // channel.
                status is PaymentStatus.Paid -> {
                    // A missing channel shows as a dash, matching the dash used for missing dates.
                    val paymentChannel = status.paymentChannel ?: "-"
                    when (installment.isBankDirectDebitEnabled) {
                        true -> res.getString(
                            R.string.bill_installment_plan_detail_charged_on,
                            buildPaymentDate(status.paidOnDate)
                        )
                        else -> res.getString(
                            R.string.bill_installment_plan_detail_paid_on,
                            buildPaymentDate(status.paidOnDate),
                            paymentChannel
                        )
                    }
                }

                // Expired gets a line here only with direct debit, because the non-debit expired
                // case already appears in the primary description.
                status is PaymentStatus.Expired -> {
                    when (installment.isBankDirectDebitEnabled) {
                        true -> res.getString(
                            R.string.bill_installment_plan_detail_expired_on,
                            buildExpireDate(installment.expireDate)
                        )
                        else -> null
                    }
                }

                else -> when (installment.isBankDirectDebitEnabled) {
                    // Covers Unpaid and any other status that is neither Paid nor Expired. With
                    // direct debit, the due date is shown as the day it will be paid.
                    true -> {
                        res.getString(
                            R.string.bill_installment_plan_detail_will_be_paid_on,
                            buildExpireDate(installment.expireDate),
                        )
                    }
                    else -> null
                }
            }
        }

        private fun buildTitle(
            res: Resources,
            installment: InstallmentPlan.Installment
        ): String {
            // The installment's progressive number fills the title placeholder, so installment 3
            // is titled with 3.
            return res.getString(
                R.string.bill_installment_plan_detail_installment_number,
                installment.installmentProgressiveNumber,
            )
        }

        private fun buildExpireDate(expireDate: LocalDate?): String {
            // A null date becomes a dash, so resource format arguments always receive a string.
            return expireDate?.format(dateFormatter_dd_MMM_YYYYSpaceSeparator) ?: "-"
        }

        private fun buildPaymentDate(paymentDate: LocalDate?): String {
            return paymentDate?.format(dateFormatter_dd_MMM_YYYYSpaceSeparator) ?: "-"
        }

    }
}
