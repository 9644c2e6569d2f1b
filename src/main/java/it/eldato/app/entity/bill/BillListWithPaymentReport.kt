/*
 * Pairs a list of plain bills with one payment summary chosen from five cases; only Expiring and
 * Expired carry a bill count.
 */
package it.eldato.app.entity.bill

data class BillListWithPaymentReport(
    val billList: List<Bill.Plain>,
    val paymentReport: PaymentReport,
) {
    sealed interface PaymentReport {
        data class Expiring(val billCount: Int) : PaymentReport
        data class Expired(val billCount: Int) : PaymentReport
        data object AllPaid : PaymentReport
        data object UnavailableForBusinessContinuity : PaymentReport
        data object NoReport : PaymentReport
    }
}
