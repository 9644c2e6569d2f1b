/*
 * Implements BillsPaymentInteractor by forwarding each call unchanged to the injected
 * BillsPaymentRepository and returning its Result as is. Any mapping or error handling therefore
 * belongs to the repository.
 */
package it.eldato.app.business.bills

import android.net.Uri
import it.eldato.app.dataaccess.repository.bills.BillsPaymentRepository
import it.eldato.app.entity.bill.BillId
import it.eldato.app.entity.bill.payment.PaymentExecutionResult
import it.eldato.app.entity.bill.payment.StartPaymentDataResult
import it.eldato.app.entity.bill.payment.StartPaymentPayload
import it.eldato.app.entity.bill.payment.banktransfer.BillBankTransferData
import javax.inject.Inject

class BillsPaymentInteractorImpl @Inject constructor(
    private val billsPaymentRepository: BillsPaymentRepository,
) : BillsPaymentInteractor {

    override suspend fun startPaymentFlow(payload: StartPaymentPayload): Result<StartPaymentDataResult> {
        return billsPaymentRepository.startPaymentFlow(payload)
    }

    /**
     * Can call the repository directly only because that repository method is not suspending
     * either.
     */
    override fun analyzePaymentResultUri(uri: Uri): Result<PaymentExecutionResult> {
        return billsPaymentRepository.analyzePaymentResultUri(uri)
    }

    override suspend fun getBillBankTransferData(billIdList: List<BillId>): Result<BillBankTransferData> {
        return billsPaymentRepository.getBillBankTransferData(billIdList)
    }

}
