/*
 * Builds the bill detail card state: the emission and expiry dates, one supply row per service on
 * the bill, and the open-bill section. buildFrom starts from buildEmpty, which supplies the labels
 * and "-" placeholder dates, and then overrides the values taken from a Bill.Detail. The open-bill
 * section follows the bill's display mode: an info message when the bill is unavailable, or button
 * labels when it is available.
 */
package it.eldato.app.presentation.bills.detail.uiState

import android.content.res.Resources
import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import it.eldato.app.R
import it.eldato.app.entity.bill.Bill
import it.eldato.app.entity.bill.BillDisplayMode
import it.eldato.app.presentation.common.formatter.dateFormatter_dd_MMMM_YYYYSpaceSeparator
import it.eldato.app.presentation.common.uistate.bill.buildIcon
import it.eldato.app.presentation.common.uistate.bill.buildName
import it.eldato.app.uikit.R as uikitR
import it.eldato.app.uikit.components.card.bill.detail.uiState.HeraBillDetailCardUiState
import it.eldato.app.uikit.components.card.message.simple.uiState.HeraCardMessageUiState

class BillDetailCardBillInfoDetailUiState {
    companion object {

        /**
         * Gives the layout before data arrives. Both labels are already resolved, the dates show
         * "-" and openBill is null. buildFrom reuses this through copy(), so the labels are
         * defined only here.
         */
        fun buildEmpty(res: Resources) = HeraBillDetailCardUiState(
            emittedOnLabel = res.getString(R.string.bill_detail_emitted_on),
            emittedOnValue = "-",
            expiresOnLabel = res.getString(R.string.bill_detail_expires_on),
            expiresOnValue = "-",
            openBill = null
        )

        /**
         * Both dates go through the same day-month-year formatter. supplyList and openBill are
         * filled only here and never in buildEmpty.
         */
        fun buildFrom(res: Resources, bill: Bill.Detail) = buildEmpty(res).copy(
            emittedOnValue = dateFormatter_dd_MMMM_YYYYSpaceSeparator.format(bill.emissionDate),
            expiresOnValue = dateFormatter_dd_MMMM_YYYYSpaceSeparator.format(bill.expirationDate),
            supplyList = buildSupplyList(res, bill),
            openBill = buildOpenBill(res, bill)
        )

        /**
         * The when is exhaustive over the display mode. Available is matched by type because it
         * carries the plain/detail/bollettaSmart data; Unavailable is compared as a single object.
         */
        private fun buildOpenBill(res: Resources, bill: Bill.Detail) =
            when (val billDisplayMode = bill.billDisplayMode) {
                is BillDisplayMode.Available -> buildOpenBillAvailable(res, billDisplayMode)
                BillDisplayMode.Unavailable -> buildOpenBillUnavailable(res)
            }

        private fun buildOpenBillUnavailable(res: Resources) = HeraBillDetailCardUiState.OpenBill.Unavailable(
            HeraCardMessageUiState.Base(
                type = HeraCardMessageUiState.Type.INFO,
                title = res.getString(R.string.bill_detail_open_bill_unavailable_title),
                message = res.getString(R.string.bill_detail_open_bill_unavailable_message)
            )
        )

        /**
         * The detail label is produced only when mode.detail is non-null, and it is parsed from
         * HTML into a formatted span. The bolletta smart label is produced only when
         * mode.bollettaSmart is non-null. The icon and the content description are always set,
         * even when that label is null.
         */
        private fun buildOpenBillAvailable(res: Resources, mode: BillDisplayMode.Available) =
            HeraBillDetailCardUiState.OpenBill.Available(
                openBillButton = toOpenBillButtonLabel(mode.plain, res),
                openBillDetailButton = mode.detail?.let { res.getString(R.string.bill_detail_open_detail_bill_button).fromHtmlToFormattedSpanned() },
                openBollettaSmartButton = mode.bollettaSmart?.let { res.getString(R.string.bill_detail_open_bolletta_smart_button) },
                openBollettaSmartButtonIcon = uikitR.drawable.ic_external_link,
                openBollettaSmartButtonContentDescription = res.getString(R.string.bill_detail_open_bolletta_smart_button_content_decription)
            )

        /**
         * Chooses the main button text from the plain kind. EnvironmentPaymentNoticePdf gets the
         * environment payment-notice label, and Pdf gets the generic open-bill label.
         */
        private fun toOpenBillButtonLabel(plain: BillDisplayMode.Available.Plain, res: Resources) = res.getString(
            when (plain) {
                BillDisplayMode.Available.Plain.EnvironmentPaymentNoticePdf -> R.string.bill_detail_open_bill_environment_tari_payment_notice_button
                BillDisplayMode.Available.Plain.Pdf -> R.string.bill_detail_open_bill_button
            }
        )

        /**
         * Maps each service, in list order, to one row. Other uses its raw description and gets no
         * bill number. Supply uses the localized name and billIdRefToDisplay. This function
         * accepts any Bill, not only Bill.Detail.
         */
        private fun buildSupplyList(res: Resources, bill: Bill
        ) = bill.serviceList.map { service ->
            when (service) {
                is Bill.Service.Other -> HeraBillDetailCardUiState.Supply(
                    title = service.description,
                    icon = service.buildIcon()
                )
                is Bill.Service.Supply -> HeraBillDetailCardUiState.Supply(
                    title = service.buildName(res),
                    icon = service.buildIcon(),
                    billNumber = service.billIdRefToDisplay
                )
            }
        }
    }
}
