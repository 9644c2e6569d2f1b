/*
 * Declares the bill operations for the current profile as suspend functions, each wrapping its
 * outcome in a Result. Because it extends BusinessContinuityBillInteractor, any implementation
 * must also provide the business continuity checks for bill screens and actions.
 */
package it.eldato.app.business.bills

import it.eldato.app.business.businessContinuity.services.BusinessContinuityBillInteractor
import it.eldato.app.entity.bill.Bill
import it.eldato.app.entity.bill.BillId
import it.eldato.app.entity.bill.BillListFilter
import it.eldato.app.entity.bill.BillListFilterPayload
import it.eldato.app.entity.bill.BillListWithPaymentReport
import it.eldato.app.entity.bill.opening.BillOpeningData
import it.eldato.app.entity.bill.opening.BillOpeningPayload
import it.eldato.app.entity.bill.refund.BillRefundRequestPayload

interface BillsInteractor: BusinessContinuityBillInteractor {

    /**
     * Called with no argument, it uses a default-constructed BillListFilterPayload.
     */
    suspend fun getBillListWithPaymentStatusReportForCurrentProfile(filter: BillListFilterPayload = BillListFilterPayload()): Result<BillListWithPaymentReport>

    suspend fun getHighlightedBillListWithPaymentReportForCurrentProfile(): Result<BillListWithPaymentReport>

    /**
     * Returns only Bill.Plain items, while the latest and payable queries below return the wider
     * Bill type.
     */
    suspend fun getBillListForCurrentProfile(filter: BillListFilterPayload): Result<List<Bill.Plain>>

    suspend fun getLatestBillForCurrentProfile(): Result<Bill>

    suspend fun getPayableBillListForCurrentProfile(): Result<List<Bill>>

    /**
     * Looks up a single bill by its BillId and returns the Bill.Detail form.
     */
    suspend fun getBillDetail(billId: BillId): Result<Bill.Detail>

    suspend fun getBillListFilterForCurrentProfile(): Result<BillListFilter>

    suspend fun canPayMultipleBillsForCurrentProfile(): Result<Boolean>

    suspend fun openBill(payload: BillOpeningPayload): Result<BillOpeningData>

    suspend fun requestRefund(payload: BillRefundRequestPayload): Result<Unit>

}
