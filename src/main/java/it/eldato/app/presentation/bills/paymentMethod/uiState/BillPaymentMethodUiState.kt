/*
 * Builds two configurations for a message bottom sheet, one for direct debit support info and one
 * for a request that was already processed. Both use the info image and the same shape: a title, a
 * message passed through fromHtmlToFormattedSpanned, and two action labels, all read from the
 * given Resources. The class keeps no state, so callers use the companion functions directly.
 */
package it.eldato.app.presentation.bills.paymentMethod.uiState

import android.content.res.Resources
import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import it.eldato.app.R
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

internal class BillPaymentMethodUiState {

    companion object {

        /**
         * Support info case, where all four strings come from the support_info resources.
         */
        fun buildDirectDebitSupportInfoBsConfig(res: Resources) =
            HeraBottomSheetDialogMessage.Config(
                topImageResId = R.drawable.ic_rounded_info,
                title = res.getString(R.string.bill_payment_method_support_info_bs_title),
                message = res.getString(R.string.bill_payment_method_support_info_bs_message)
                    .fromHtmlToFormattedSpanned(),
                firstActionLabel = res.getString(R.string.bill_payment_method_support_info_bs_primary_button),
                secondActionLabel =
                    res.getString(R.string.bill_payment_method_support_info_bs_secondary_button)
            )

        /**
         * Already processed case, which has the same layout as the support info config, with only
         * the strings differing.
         */
        fun buildRequestAlreadyProcessedMessageBsConfig(res: Resources) =
            HeraBottomSheetDialogMessage.Config(
                topImageResId = R.drawable.ic_rounded_info,
                title = res.getString(R.string.bill_payment_method_request_already_processed_bs_title),
                message =
                    res.getString(R.string.bill_payment_method_request_already_processed_bs_message)
                        .fromHtmlToFormattedSpanned(),
                firstActionLabel =
                    res.getString(R.string.bill_payment_method_request_already_processed_bs_primary_button),
                secondActionLabel =
                    res.getString(R.string.bill_payment_method_request_already_processed_bs_secondary_button)
            )
    }
}
