/*
 * Builds the configurations for two bottom-sheet messages, one for a bill that is already paid and
 * one for a canceled payment. Both read their texts from resources, render the message as
 * formatted HTML, show the same exclamation icon with a single action label and set isCancelable
 * to false.
 */
package it.eldato.app.presentation.bills.payment.uistate

import android.content.res.Resources

import com.ey.androidutils.strings.fromHtmlToFormattedSpanned

import it.eldato.app.R
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

class BillPaymentExecuteUiState {

    companion object {
        /**
         * Unlike the canceled variant, this one reads no title from resources.
         */
        fun buildAlreadyPaidBottomSheetMessage(res: Resources): HeraBottomSheetDialogMessage.Config {
            val title = ""
            // The message resource may carry HTML markup, so it is converted to spanned text
            // before being handed to the dialog.
            val message = res
                .getString(R.string.bill_payment_item_already_paid_message)
                .fromHtmlToFormattedSpanned()
            val cta = res.getString(R.string.bill_payment_item_already_paid_cta)

            return HeraBottomSheetDialogMessage.Config(
                topImageResId = R.drawable.ic_rounded_exclamation,
                title = title,
                message = message,
                firstActionLabel = cta,
                isCancelable = false,
            )
        }

        fun buildPaymentCanceledBottomSheetMessage(res: Resources): HeraBottomSheetDialogMessage.Config {
            val title = res.getString(R.string.bill_payment_canceled_title)
            val message = res
                .getString(R.string.bill_payment_canceled_message)
                .fromHtmlToFormattedSpanned()
            val cta = res.getString(R.string.bill_payment_canceled_cta)

            return HeraBottomSheetDialogMessage.Config(
                topImageResId = R.drawable.ic_rounded_exclamation,
                title = title,
                message = message,
                firstActionLabel = cta,
                isCancelable = false,
            )
        }
    }
}
