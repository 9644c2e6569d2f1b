package it.eldato.app.dataaccess.repository.bills

import it.eldato.app.entity.bill.Bill
import it.eldato.app.entity.bill.BillId
import it.eldato.app.entity.bill.BillListFilterPayload
import it.eldato.app.entity.bill.BillListWithPaymentReport
import it.eldato.app.entity.bill.opening.BillOpeningData
import it.eldato.app.entity.bill.opening.BillOpeningPayload
import it.eldato.app.entity.bill.refund.BillRefundRequestPayload

/**
 * Repository for the current profile's bills. The plain list's filter defaults to a
 * default-constructed BillListFilterPayload rather than null, as the grouping and installment-plan
 * lists use. The payment-report variant has no default and needs a filter. The plain list yields
 * Bill.Plain items, while the latest-bill lookup yields a Bill.
 */
interface BillsRepository {
    /**
     * Get filtered bills for the current profile.
     *
     * @param filter [BillListFilterPayload] payload to filter bills.
     * @return [List] of bills.
     */
    suspend fun getBillListForCurrentProfile(
        filter: BillListFilterPayload = BillListFilterPayload(),
    ): Result<List<Bill.Plain>>

    /**
     * Get filtered bills with payment report for the current profile.
     *
     * @param filter [BillListFilterPayload] payload to filter bills.
     * @return [BillListWithPaymentReport] containing bills and payment status report.
     */
    suspend fun getBillListWithPaymentStatusReportForCurrentProfile(
        filter: BillListFilterPayload,
    ): Result<BillListWithPaymentReport>

    /**
     * Get the latest bill for the current profile.
     *
     * @return The latest [Bill] of the profile.
     */
    suspend fun getLatestBillForCurrentProfile(): Result<Bill>

    /**
     * Get bill detail for bill id [billId].
     *
     * @param billId [BillId] identifier of the bill to fetch.
     * @return [Bill.Detail] result if successful, error otherwise.
     */
    suspend fun getBillDetail(
        billId: BillId,
    ): Result<Bill.Detail>

    /**
     * Get picture bill flow.
     *
     * @param payload [BillOpeningPayload] required for the flow.
     * @return [BillOpeningData] result if successful, error otherwise.
     */
    suspend fun openBill(
        payload: BillOpeningPayload,
    ): Result<BillOpeningData>

    /**
     * Request refund for a bill.
     *
     * @param payload [BillRefundRequestPayload] payload necessary for the refund request.
     * @return [Result] of the operation.
     */
    suspend fun requestRefund(payload: BillRefundRequestPayload): Result<Unit>
}
