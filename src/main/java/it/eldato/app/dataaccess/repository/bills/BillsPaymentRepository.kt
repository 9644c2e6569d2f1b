package it.eldato.app.dataaccess.repository.bills

import android.net.Uri
import it.eldato.app.entity.bill.BillId
import it.eldato.app.entity.bill.payment.PaymentExecutionResult
import it.eldato.app.entity.bill.payment.StartPaymentDataResult
import it.eldato.app.entity.bill.payment.StartPaymentPayload
import it.eldato.app.entity.bill.payment.banktransfer.BillBankTransferData

/**
 * Repository for paying bills. analyzePaymentResultUri is the only call here that is not a suspend
 * function.
 */
interface BillsPaymentRepository {
    /**
     * Get payment end data from uri.
     *
     * @param uri [Uri] of the payment end page.
     * @return [Result] of the operation.
     */
    fun analyzePaymentResultUri(uri: Uri): Result<PaymentExecutionResult>

    /**
     * Start payment flow.
     *
     * @param payload [StartPaymentPayload] data required to start the flow.
     * @return [Result] of the operation.
     */
    suspend fun startPaymentFlow(
        payload: StartPaymentPayload,
    ): Result<StartPaymentDataResult>

    /**
     * Fetch bank transfer data for every bill in billIdList, returned as one BillBankTransferData
     * for the whole list.
     */
    suspend fun getBillBankTransferData(billIdList: List<BillId>): Result<BillBankTransferData>
}
