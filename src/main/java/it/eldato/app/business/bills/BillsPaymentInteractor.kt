/*
 * Declares the bill payment steps: starting a payment flow, reading the outcome from a returned
 * Uri, and fetching bank transfer data for bills.
 */
package it.eldato.app.business.bills

import android.net.Uri
import it.eldato.app.entity.bill.BillId
import it.eldato.app.entity.bill.payment.PaymentExecutionResult
import it.eldato.app.entity.bill.payment.StartPaymentDataResult
import it.eldato.app.entity.bill.payment.StartPaymentPayload
import it.eldato.app.entity.bill.payment.banktransfer.BillBankTransferData

interface BillsPaymentInteractor {

    suspend fun startPaymentFlow(
        payload: StartPaymentPayload
    ): Result<StartPaymentDataResult>

    /**
     * Not suspending, so it can be called directly on a returned URI.
     */
    fun analyzePaymentResultUri(uri: Uri): Result<PaymentExecutionResult>

    /**
     * Takes a list of ids, so one call can cover several bills.
     */
    suspend fun getBillBankTransferData(billIdList: List<BillId>): Result<BillBankTransferData>

}
