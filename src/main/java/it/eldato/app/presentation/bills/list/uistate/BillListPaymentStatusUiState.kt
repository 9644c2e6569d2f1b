/*
 * Maps the payment report of a bill list to the card shown above it. Expired, Expiring and AllPaid
 * become a message card with a severity type, the business continuity case gets its own card, and
 * NoReport yields nothing. Both card kinds reach the caller as one nullable
 * BillPaymentReportUiState.
 */
package it.eldato.app.presentation.bills.list.uistate

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.bill.BillListWithPaymentReport
import it.eldato.app.entity.bill.BillListWithPaymentReport.PaymentReport.AllPaid
import it.eldato.app.entity.bill.BillListWithPaymentReport.PaymentReport.Expired
import it.eldato.app.entity.bill.BillListWithPaymentReport.PaymentReport.Expiring
import it.eldato.app.entity.bill.BillListWithPaymentReport.PaymentReport.NoReport
import it.eldato.app.entity.bill.BillListWithPaymentReport.PaymentReport.UnavailableForBusinessContinuity
import it.eldato.app.uikit.components.businessContinuity.uiState.BusinessContinuityCardUiState
import it.eldato.app.uikit.components.card.message.simple.uiState.HeraCardMessageUiState

/**
 * getQuantityString receives billCount twice: once to pick the plural form and once as the format
 * argument, so 1 bill and 3 bills get different titles.
 */
fun BillListWithPaymentReport.PaymentReport.toHeraCardMessageUiState(res: Resources): BillPaymentReportUiState? = when (this) {
    is Expired -> BillPaymentReportUiState.Normal(
        HeraCardMessageUiState.Base(
            type = HeraCardMessageUiState.Type.ERROR,
            title = res.getQuantityString(
                R.plurals.supplies_client_bills_payment_report_expired_title,
                billCount,
                billCount,
            ),
            message = res.getString(R.string.supplies_client_bills_payment_report_expired_message),
        ),
    )

    is Expiring -> BillPaymentReportUiState.Normal(
        HeraCardMessageUiState.Base(
            type = HeraCardMessageUiState.Type.WARNING,
            title = res.getQuantityString(
                R.plurals.supplies_client_bills_payment_report_expiring_title,
                billCount,
                billCount,
            ),
            message = res.getString(R.string.supplies_client_bills_payment_report_expiring_message),
        ),
    )

    // AllPaid and NoReport are matched by equality rather than by type, and they carry no count.
    AllPaid -> BillPaymentReportUiState.Normal(
        HeraCardMessageUiState.Base(
            type = HeraCardMessageUiState.Type.SUCCESS,
            title = res.getString(R.string.supplies_client_bills_payment_report_all_paid_title),
            message = res.getString(R.string.supplies_client_bills_payment_report_all_paid_message),
        ),
    )

    is UnavailableForBusinessContinuity -> BillPaymentReportUiState.BusinessContinuity(
        cardUiState = BusinessContinuityCardUiState(
            message = res.getString(R.string.supplies_client_bills_payment_report_business_continuity_message),
        ),
    )

    // Returning null tells the caller to show no report card at all.
    NoReport -> null
}
