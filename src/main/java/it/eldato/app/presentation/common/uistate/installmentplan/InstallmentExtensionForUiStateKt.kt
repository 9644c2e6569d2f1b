/*
 * Turns installment-plan data into display values. An installment's payment status becomes a tag
 * state: a label, a text style, and a light and strong color resource pair chosen by status. The
 * plan's payment method becomes a localized string. Both are pure mappings with no shared state,
 * and only the second needs a Resources from the caller.
 */
package it.eldato.app.presentation.common.uistate.installmentplan

import android.content.res.Resources

import it.eldato.app.R as AppR
import it.eldato.app.entity.bill.installmentPlan.InstallmentPlan
import it.eldato.app.entity.bill.payment.PaymentStatus
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.label.uiState.HeraTagUiState

fun InstallmentPlan.Installment.buildPaymentStatusUiState(): HeraTagUiState {
    // These vals have no initial value, so every branch of the when below must assign both, or
    // they are not definitely assigned and the file does not compile.
    val lightColor: Int
    val color: Int

    when (paymentStatus) {
        is PaymentStatus.Expired -> {
            lightColor = R.color.system_error_light
            color = R.color.system_error
        }
        is PaymentStatus.Paid -> {
            lightColor = R.color.system_success_light
            color = R.color.system_success
        }
        is PaymentStatus.Unpaid -> {
            lightColor = R.color.system_warning_light
            color = R.color.system_warning
        }
        is PaymentStatus.NotPayable, is PaymentStatus.Unknown -> {
            lightColor = R.color.grayscale_gray_3
            color = R.color.grayscale_gray_5
        }
    }

    // The label comes from the status itself, not from Resources, so this function needs no
    // Resources argument.
    val text = paymentStatus.displayName
    val textStyle = R.style.TextView_Body2_Medium

    return HeraTagUiState(text, textStyle, lightColor, color)
}

/**
 * Only the direct-debit flag picks the label, so any plan without it is shown as paid by bulletin.
 */
fun InstallmentPlan.paymentMethodUiName(res: Resources): String =
    if (isBankDirectDebitEnabled) {
        res.getString(AppR.string.bill_installment_plan_payment_method_bank_direct_debit)
    } else {
        res.getString(AppR.string.bill_installment_plan_payment_method_bullettin)
    }
