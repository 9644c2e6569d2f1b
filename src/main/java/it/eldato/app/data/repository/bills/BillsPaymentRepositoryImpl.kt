/*
 * Starts bill and installment payments through the remote payment API, interprets the URI a
 * payment page returns to, and fetches bank transfer data. startPaymentFlow picks a flow by
 * payload kind. Each flow loads the current profile, cast to Profile.Plain, and calls the API.
 * Every flow except click-and-pay stores the start-payment response in currentStartPaymentData.
 * analyzePaymentResultUri depends on that stored response, so it only works after a successful
 * non-click-and-pay start, and it clears the response once the URI matches.
 */
package it.eldato.app.data.repository.bills

import android.net.Uri
import androidx.core.net.toUri
import com.ey.androidutils.data.uri.compareUrl
import com.ey.androidutils.network.ErrorBodyHandler
import com.ey.androidutils.network.runRequestCatching
import it.eldato.app.data.json.parsing.JsonParser
import it.eldato.app.data.source.remote.api.BillsPaymentApi
import it.eldato.app.data.source.remote.dto.bills.payment.BillStartPaymentDataResponse
import it.eldato.app.data.source.remote.dto.bills.payment.toEntity
import it.eldato.app.data.source.remote.dto.bills.payment.banktransfer.toEntity
import it.eldato.app.data.source.remote.dto.common.base.GenericErrorResponse
import it.eldato.app.data.source.remote.dto.common.definitions.paymentmode.BillPaymentModeDef
import it.eldato.app.dataaccess.repository.bills.BillsInstallmentPlanRepository
import it.eldato.app.dataaccess.repository.bills.BillsPaymentRepository
import it.eldato.app.dataaccess.repository.bills.BillsRepository
import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository
import it.eldato.app.entity.bill.BillId
import it.eldato.app.entity.bill.payment.PaymentException
import it.eldato.app.entity.bill.payment.PaymentExecutionResult
import it.eldato.app.entity.bill.payment.PaymentMode
import it.eldato.app.entity.bill.payment.StartPaymentDataResult
import it.eldato.app.entity.bill.payment.StartPaymentPayload
import it.eldato.app.entity.bill.payment.banktransfer.BillBankTransferData
import it.eldato.app.entity.profile.Profile
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The stored start-payment response belongs to each instance, so the start and analyze calls must
 * go through the same instance.
 */
internal class BillsPaymentRepositoryImpl @Inject constructor(
    private val jsonParser: JsonParser,
    private val billsPaymentApi: BillsPaymentApi,
    private val currentProfileRepository: CurrentProfileRepository,
    private val billsRepository: BillsRepository,
    private val billsInstallmentPlanRepository: BillsInstallmentPlanRepository
) : BillsPaymentRepository {

    // Kept until the payment result URI is analyzed
    private var currentStartPaymentData: BillStartPaymentDataResponse? = null

    /**
     * The when has no else branch, so a new StartPaymentPayload subtype must get its own branch
     * here.
     */
    override suspend fun startPaymentFlow(payload: StartPaymentPayload): Result<StartPaymentDataResult> {
        return when (payload) {
            is StartPaymentPayload.Bill -> startBillPaymentFlow(payload)
            is StartPaymentPayload.Installment -> startInstallmentPaymentFlow(payload)
        }
    }

    private suspend fun startBillPaymentFlow(payload: StartPaymentPayload.Bill): Result<StartPaymentDataResult> = withContext(Dispatchers.IO) {
        runCatching {
            // If the profile is not Profile.Plain, the cast throws and runCatching returns a
            // failed Result.
            val currentProfile = currentProfileRepository.getCurrentProfile().getOrThrow() as Profile.Plain
            val billDetail = billsRepository.getBillDetail(payload.billId).getOrThrow()
            // A bill without a bulletinId fails the flow before any payment request is sent.
            val bulletinId = billDetail.bulletinId
                ?: throw IllegalStateException("cannot startBillPaymentFlow with a null bulletinId")

            when (payload.paymentMode) {
                // Click-and-pay uses its own endpoint and returns no payment page URLs, so
                // currentStartPaymentData is left as it was.
                PaymentMode.Digital.Type.CLICK_AND_PAY -> performClickAndPayPayment(currentProfile, bulletinId, payload).getOrThrow()
                else -> performPayment(currentProfile, bulletinId, payload).getOrThrow()
            }
        }
    }

    private suspend fun performClickAndPayPayment(
        currentProfile: Profile,
        bulletinId: String,
        payload: StartPaymentPayload.Bill
    ) = runRequestCatching(
        errorHandler = startBillPaymentFlowErrorHandler()
    ) {
        billsPaymentApi.performClickAndPayPayment(
            profileId = currentProfile.id,
            bulletinId = bulletinId,
            billId = payload.billId.idForStartPaymentFlow
        )
    }.mapCatching {
        // The response body is ignored, and any successful call maps to the ClickAndPaySuccess
        // marker.
        StartPaymentDataResult.ClickAndPaySuccess
    }

    private suspend fun performPayment(
        currentProfile: Profile,
        bulletinId: String,
        payload: StartPaymentPayload.Bill
    ) = runRequestCatching(
        errorHandler = startBillPaymentFlowErrorHandler()
    ) {
        billsPaymentApi.getBillStartPaymentData(
            profileId = currentProfile.id,
            bulletinId = bulletinId,
            billId = payload.billId.idForStartPaymentFlow,
            mode = BillPaymentModeDef.fromEntity(payload.paymentMode)
        )
    }.mapCatching {
        // The response is stored before conversion, so if toEntity throws, the data stays stored
        // even though the Result is a failure.
        currentStartPaymentData = it
        it.toEntity()
    }

    /**
     * Shared by both bill endpoints. A body whose errorCode is 672 is raised as
     * PaymentException.AlreadyPaid. Any other error body returns without throwing, and
     * runRequestCatching decides the failure.
     */
    private fun startBillPaymentFlowErrorHandler() =
        ErrorBodyHandler { _, errorBody ->
            val bodyString = errorBody?.string().orEmpty()

            val genericErrorResponse =
                jsonParser.buildAdapter(GenericErrorResponse::class.java).fromJson(bodyString)
            if (genericErrorResponse?.errorCode == 672) {
                throw PaymentException.AlreadyPaid()
            }
        }

    private suspend fun startInstallmentPaymentFlow(payload: StartPaymentPayload.Installment): Result<StartPaymentDataResult> =
        withContext(Dispatchers.IO) {
            // Unlike the bill flow, this passes no error handler, so an errorCode of 672 is not
            // turned into AlreadyPaid here.
            runRequestCatching {
                val currentProfile = currentProfileRepository.getCurrentProfile().getOrThrow() as Profile.Plain
                val installmentPlan = billsInstallmentPlanRepository.getInstallmentPlan(payload.installmentPlanId).getOrThrow()
                // first() throws when the plan lists no invoice numbers. Only the first invoice
                // number is sent, as parentId.
                val installmentId = installmentPlan.invoiceNumberList.first()
                val paymentMode = BillPaymentModeDef.fromEntity(payload.paymentMode)
                // The bulletinId comes straight from the payload, not from a bill detail lookup.
                billsPaymentApi.getInstallmentStartPaymentData(
                    profileId = currentProfile.id,
                    bulletinId = payload.bulletinId,
                    installmentPlanId = payload.installmentPlanId.value,
                    parentId = installmentId,
                    mode = paymentMode
                )
            }.mapCatching {
                currentStartPaymentData = it
                it.toEntity()
            }
        }

    override fun analyzePaymentResultUri(uri: Uri): Result<PaymentExecutionResult> =
        runCatching {
            // Fails if no start-payment response is stored, for example after click-and-pay or
            // after an earlier matching analysis.
            val currentData = currentStartPaymentData
                ?: throw IllegalStateException("currentStartPaymentData is null")
            val urlDone = currentData.detail.urlDone.toUri()
            val urlBack = currentData.detail.urlBack.toUri()

            when {
                // urlDone is checked first, so a URI that matches both URLs counts as Success. A
                // missing email becomes "-".
                urlDone.compareUrl(uri) -> PaymentExecutionResult.Success(currentData.detail.email ?: "-")
                urlBack.compareUrl(uri) -> PaymentExecutionResult.Cancel
                else -> throw Exception("analyzeBillPaymentResultUri: no match")
            }
        }.also {
            // Stored data is cleared only on a match. After an unmatched URI it stays, so a later
            // redirect can still be analyzed.
            if (it.isSuccess) {
                currentStartPaymentData = null
            }
        }

    override suspend fun getBillBankTransferData(billIdList: List<BillId>): Result<BillBankTransferData> {
        return runRequestCatching {
            val currentProfile = currentProfileRepository.getCurrentProfile().getOrThrow() as Profile.Plain
            billsPaymentApi.getBillBankTransferData(
                profileId = currentProfile.id,
                billIdList = billIdList.joinToString(",") { it.idForGetBillBankTransferData }
            )
        }.mapCatching { response ->
            response.toEntity()
        }
    }
}
