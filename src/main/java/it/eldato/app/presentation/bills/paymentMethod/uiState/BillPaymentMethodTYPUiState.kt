package it.eldato.app.presentation.bills.paymentMethod.uiState

import android.content.res.Resources
import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import it.eldato.app.R
import it.eldato.app.entity.bill.payment.PaymentMethod
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel

/**
 * Holds no state; only the companion builder is used.
 */
internal class BillPaymentMethodTYPUiState {

    companion object {

        /**
         * Same precedence as the recap sheet: a current BankDirectDebit picks the update title
         * before the new id is looked at. Unlike the recap, an unmatched or null id does not throw
         * but leaves title empty.
         */
        fun buildTypNavArgs(
            res: Resources,
            currentPaymentMethod: PaymentMethod,
            newSelectedPaymentModeId: String?
        ): MessageViewModel.NavArgs =
            MessageViewModel.NavArgs(
                drawableResId = R.drawable.ic_rounded_circle_check,
                title = when {
                    currentPaymentMethod is PaymentMethod.BankDirectDebit -> res.getString(R.string.bill_payment_method_typ_update_cc_bs_title)
                    newSelectedPaymentModeId == "click_and_pay" -> res.getString(R.string.bill_payment_method_typ_update_payment_method_bs_title)
                    newSelectedPaymentModeId == "direct_debit" -> res.getString(R.string.bill_payment_method_typ_enable_bank_direct_debit_bs_title)
                    else -> ""
                },
                message = res.getString(R.string.bill_payment_method_typ_bs_message).fromHtmlToFormattedSpanned(),
                actionButtonText = res.getString(R.string.bill_payment_method_typ_bs_primary_button),
                actionButtonSecondaryText = res.getString(R.string.bill_payment_method_typ_bs_secondary_button),
                analyticsScreenView = MessageViewModel.AnalyticsScreenView.SUPPLY_PAYMENT_METHOD_CHANGED_SUCCESSFULLY
            )
    }
}
