/*
 * Builds the static parts of the bill detail screen: the installment plan card, the help card that
 * links to an explanation of the bill, and the configurations for two bottom sheets, one
 * confirming a refund request and one explaining how to pay the TARI. Every builder reads its
 * texts from the given Resources and keeps no state. What each button or link does is decided by
 * the caller, either through the listener it passes in or by handling the sheet's actions.
 */
package it.eldato.app.presentation.bills.detail.uiState

import android.content.res.Resources
import android.view.View
import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import it.eldato.app.R
import it.eldato.app.uikit.R.drawable as HeraIconDS
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage.Config
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState
import it.eldato.app.uikit.components.card.message.simple.uiState.HeraCardMessageUiState

internal class BillDetailUiState {
    companion object {
        fun buildInstallmentUiState(res: Resources): HeraDetailCardUiState {
            return HeraDetailCardUiState(
                title = res.getString(R.string.bill_detail_installment_card_title),
                imageResId = R.drawable.ic_calendar_euro,
                description = res.getString(R.string.bill_detail_installment_card_message),
                actionButtonLabel = res.getString(R.string.bill_detail_installment_card_button),
            )
        }

        /**
         * The listener is passed through unchanged as the link action, so the caller decides what
         * a tap on the link opens.
         */
        fun buildHelpReadBillUiState(
            res: Resources,
            onClickListener: View.OnClickListener
        ): HeraCardMessageUiState.Link {
            return HeraCardMessageUiState.Link(
                type = HeraCardMessageUiState.Type.INFO,
                title = res.getString(R.string.bill_detail_read_bill_help_title),
                message = res.getString(R.string.bill_detail_read_bill_help_message),
                link = res.getString(R.string.bill_detail_read_bill_help_link_button),
                linkContentDescription = res.getString(R.string.bill_detail_read_bill_help_link_button_content_description),
                linkIconResId = HeraIconDS.ic_external_link,
                linkAction = onClickListener
            )
        }

        /**
         * The first action is the refund request and the second is cancel, so whoever handles this
         * sheet must map its first action to sending the request.
         */
        fun buildRequestRefundBottomSheetConfig(res: Resources): Config {
            return Config(
                topImageResId = R.drawable.ic_rounded_info,
                title = res.getString(R.string.bill_request_refund_confirm_title_bottomsheet),
                message = res.getString(R.string.bill_request_refund_confirm_message_bottomsheet),
                firstActionLabel = res.getString(R.string.bill_request_refund_request),
                secondActionLabel = res.getString(R.string.bill_request_refund_cancel)
            )
        }

        /**
         * The message resource is parsed as HTML into formatted spanned text, so the string can
         * carry markup. Unlike the refund sheet, this sheet sets no top image and uses a link
         * label in place of a second action.
         */
        fun buildHowToPayTariBottomSheetConfig(res: Resources): Config {
            return Config(
                title = res.getString(R.string.bill_detail_how_to_pay_tari_bottomsheet_title),
                message = res
                    .getString(R.string.bill_detail_how_to_pay_tari_bottomsheet_message)
                    .fromHtmlToFormattedSpanned(),
                firstActionLabel = res.getString(R.string.bill_detail_how_to_pay_tari_bottomsheet_action_button),
                linkLabel = res.getString(R.string.bill_detail_how_to_pay_tari_bottomsheet_link_button),
            )
        }
    }
}
