package it.eldato.app.data.source.remote.dto.bills.installment

import com.ey.utils.datetime.DateMMDDYYYYSlashSeparator
import com.squareup.moshi.Json

/**
 * The installments sit under the JSON key "list".
 */
data class BillInstallmentListResponse(
    @Json(name = "list") val installmentList: List<Installment>,
) {
    data class Installment(
        @Json(name = "bulletinNumber") val bulletinNumber: String?,
        @Json(name = "payableId") val payableId: String?,
        @Json(name = "groupingContractsId") val groupingContractsId: String,
        @Json(name = "installmentPlan") val installmentPlanId: String,
        @Json(name = "installmentProgressiveNumber") val installmentProgressiveNumber: Int,
        @Json(name = "invoiceNumberList") val invoiceNumberList: List<String>,
        @Json(name = "amount") val amount: Double,
        @Json(name = "residual") val residual: Double,
        @Json(name = "installmentType") val installmentType: String,
        @Json(name = "bankTransferEnabled") val isBankTransferEnabled: Boolean,
        @Json(name = "companyName") val companyName: String,
        @Json(name = "domicilied") val isBankDirectDebitEnabled: Boolean,
        @Json(name = "emissionDate") val emissionDate: Long,
        @Json(name = "expireDate") val expireDate: Long,
        @Json(name = "insidePagoPaDelay") val insidePagoPaDelay: Boolean,
        @Json(name = "onlinePaymentEnabled") val isOnlinePaymentEnabled: Boolean,
        @Json(name = "pagoPaEnabled") val isPagoPaEnabled: Boolean,
        @Json(name = "paymentChannel") val paymentChannel: String?,
        @DateMMDDYYYYSlashSeparator @Json(name = "paymentDate") val paymentDate: String?,
        @Json(name = "paymentTime") val paymentTime: String?,
        @Json(name = "paymentStatusTranscoding") val paymentStatusTranscoding: PaymentStatusTranscoding,
    ) {
        data class MacroStatus(
            @Json(name = "description") val description: String,
            @Json(name = "name") val name: String,
        )

        // onlinePaymentEnabled here is read separately from the Installment flag of the same key,
        // so the two values can differ.
        data class PaymentStatusTranscoding(
            @Json(name = "cmsId") val cmsId: String,
            @Json(name = "customerTranscoding") val customerTranscoding: String,
            @Json(name = "macroStatus") val macroStatus: MacroStatus,
            @Json(name = "note") val note: String?,
            @Json(name = "onlinePaymentEnabled") val onlinePaymentEnabled: Boolean,
            @Json(name = "testata") val testata: String?,
            @Json(name = "transcoding") val transcoding: String,
        )
    }
}
