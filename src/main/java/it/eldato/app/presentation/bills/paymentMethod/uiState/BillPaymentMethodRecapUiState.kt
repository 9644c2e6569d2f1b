/*
 * Builds the content of a payment-method recap: a title, two action labels and, depending on the
 * case, an image, a message or an info card, plus the label/value rows for bank account details.
 * buildRecapBottomSheet is the entry point for that content. It checks the current method first
 * and the newly chosen mode id second, then hands off to one of three private builders. Every text
 * is read from the Resources passed in, so nothing is cached between calls.
 */
package it.eldato.app.presentation.bills.paymentMethod.uiState

import android.content.res.Resources
import androidx.annotation.DrawableRes
import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import it.eldato.app.R
import it.eldato.app.entity.bill.payment.PaymentMethod
import it.eldato.app.uikit.components.card.message.simple.uiState.HeraCardMessageUiState
import it.eldato.app.uikit.components.common.uistate.LabelValueUiState

/**
 * title and both action labels are required, while topImageResId, message and cardMessage default
 * to null so each variant sets only what it shows. When topImageResId is set, it must be a
 * drawable resource id.
 */
data class BillPaymentMethodRecapUiState(
    @DrawableRes val topImageResId: Int? = null,
    val title: CharSequence,
    val message: CharSequence? = null,
    val cardMessage: HeraCardMessageUiState? = null,
    val firstActionLabel: String,
    val secondActionLabel: String
) {

    companion object {

        /**
         * Branch order decides the result: with a current BankDirectDebit, the update variant is
         * chosen even if newSelectedPaymentModeId is "click_and_pay". Otherwise only the exact ids
         * "direct_debit" and "click_and_pay" match, and a null or any other id throws
         * IllegalStateException with an empty message.
         */
        fun buildRecapBottomSheet(
            res: Resources,
            currentPaymentMethod: PaymentMethod,
            newSelectedPaymentModeId: String?
        ): BillPaymentMethodRecapUiState =
            when {
                currentPaymentMethod is PaymentMethod.BankDirectDebit -> buildRecapBottomSheetForUpdateDirectDebit(res)
                newSelectedPaymentModeId == "direct_debit" -> buildRecapBottomSheetForEnableDirectDebit(res)
                newSelectedPaymentModeId == "click_and_pay" -> buildRecapBottomSheetForEnableClickAndPay(res)
                else -> throw IllegalStateException("")
            }

        /**
         * Update case: it sets the info image and a plain message, with no card.
         */
        private fun buildRecapBottomSheetForUpdateDirectDebit(res: Resources) =
            BillPaymentMethodRecapUiState(
                topImageResId = R.drawable.ic_rounded_info,
                title = res.getString(R.string.bill_payment_method_recap_inserted_data_from_direct_debit_bs_title),
                message = res.getString(R.string.bill_payment_method_recap_inserted_data_from_rid_bs_message),
                firstActionLabel = res.getString(R.string.bill_payment_method_recap_inserted_data_from_rid_bs_primary_button),
                secondActionLabel = res.getString(R.string.bill_payment_method_recap_inserted_data_from_rid_bs_secondary_button)
            )

        /**
         * The message goes into an INFO card after passing through fromHtmlToFormattedSpanned,
         * while the top-level message and the image stay null.
         */
        private fun buildRecapBottomSheetForEnableDirectDebit(res: Resources) =
            BillPaymentMethodRecapUiState(
                title = res.getString(R.string.bill_payment_method_recap_inserted_data_from_spot_bs_title),
                cardMessage = HeraCardMessageUiState.Base(
                    type = HeraCardMessageUiState.Type.INFO,
                    message = res.getString(R.string.bill_payment_method_recap_inserted_data_from_spot_bs_message).fromHtmlToFormattedSpanned()
                ),
                firstActionLabel = res.getString(R.string.bill_payment_method_recap_inserted_data_from_spot_bs_primary_button),
                secondActionLabel = res.getString(R.string.bill_payment_method_recap_inserted_data_from_spot_bs_secondary_button)
            )

        /**
         * Only the title and the two labels are set, so image, message and card all stay null.
         */
        private fun buildRecapBottomSheetForEnableClickAndPay(res: Resources) =
            BillPaymentMethodRecapUiState(
                title = res.getString(R.string.bill_payment_method_recap_inserted_data_from_bulletin_bs_title),
                firstActionLabel = res.getString(R.string.bill_payment_method_recap_inserted_data_from_bulletin_bs_primary_button),
                secondActionLabel = res.getString(R.string.bill_payment_method_recap_inserted_data_from_bulletin_bs_secondary_button)
            )

        /**
         * Returns four rows in a fixed order: holder, coordinates, agency, IBAN. Values are placed
         * as given, with bankName under the coordinates label.
         */
        fun buildRecapAccountInfo(
            res: Resources,
            holderName: String,
            bankName: String,
            agency: String,
            iban: String
        ): List<LabelValueUiState<String>> =
            listOf(
                LabelValueUiState(
                    label = res.getString(R.string.bill_payment_method_recap_inserted_data_bs_account_holder),
                    value = holderName
                ),
                LabelValueUiState(
                    label = res.getString(R.string.bill_payment_method_recap_inserted_data_bs_coordinates),
                    value = bankName
                ),
                LabelValueUiState(
                    label = res.getString(R.string.bill_payment_method_recap_inserted_data_bs_agency),
                    value = agency
                ),
                LabelValueUiState(
                    label = res.getString(R.string.bill_payment_method_recap_inserted_data_bs_iban),
                    value = iban
                )
            )
    }
}
