package it.eldato.app.data.source.remote.dto.bills

import com.squareup.moshi.Json
import it.eldato.app.entity.bill.BillId

/**
 * The bill list is declared non-null while the report may be missing or null, so callers must
 * handle a response without a payment summary.
 */
data class BillListResponse(
    @Json(name = "list") val billList: List<Bill>,
    @Json(name = "report") val paymentStatus: PaymentStatus?
) {
    /**
     * Emission and expiry dates arrive as numbers, but payment date and time arrive as separate
     * nullable strings.
     */
    data class Bill(
        @Json(name = "billIdRefs") val billIdRefs: String,
        @Json(name = "bulletinNumber") val bulletinId: String?,
        @Json(name = "emissionDate") val emissionDateInMillis: Long,
        @Json(name = "expireDate") val expirationDateInMillis: Long,
        @Json(name = "paymentDate") val paidOnDate: String?,
        @Json(name = "paymentTime") val paidOnTime: String?,
        @Json(name = "installmentEnabled") val isInstallmentEnabled: Boolean?,
        @Json(name = "installmentParent") val hasActiveInstallmentPlan: Boolean,
        @Json(name = "installmentId") val installmentPlanId: String?,
        @Json(name = "groupingContractsId") val groupingContractsId: String,
        @Json(name = "deliveryEmail") val deliveryEmail: String?,
        @Json(name = "deliveryAddress") val deliveryAddress: String?,
        @Json(name = "paymentStatus") val paymentStatus: String,
        @Json(name = "paymentType") val paymentTypeDisplayName: String,
        @Json(name = "domiciliationType") val bankDirectDebitType: String?,
        @Json(name = "paymentStatusTranscoding") val paymentStatusTranscoding: PaymentStatusTranscoding?,
        @Json(name = "paymentChannel") val paymentChannel: String?,
        @Json(name = "deliveryTypes") val deliveryTypes: List<String>,
        @Json(name = "underthreshold") val isUnderThreshold: Boolean,
        @Json(name = "onlinePaymentEnabled") val onlinePaymentEnabled: Boolean,
        @Json(name = "bankTransferEnabled") val isBankTransferEnabled: Boolean,
        @Json(name = "pagoPaEnabled") val isPagoPaEnabled: Boolean,
        @Json(name = "refundEnabled") val refundEnabled: Boolean,
        @Json(name = "billSpotPaymentDayLimit")
        val clickAndPayPaymentDayLimit: Long = 0,
        @Json(name = "amount") val amount: Double,
        @Json(name = "residual") val residualAmount: Double,
        @Json(name = "supplyAddress") val supplyAddress: String?,
        @Json(name = "companyServices") val serviceList: List<Service>,
        @Json(name = "tari") val isEnvironmentTari: Boolean,
        @Json(name = "bollettaSmartLink") val bollettaSmartLink: String?,
        @Json(name = "bollettaSmartPdfExists") val bollettaSmartPdfExists: Boolean?
    ) {

        // The bill id is built from the raw billIdRefs string alone.
        @Suppress("SpellCheckingInspection")
        fun buildBillId() = BillId.build(billIdRefs)

        // Services of type OTHER are all kept; the others are deduplicated by bill reference and type
        fun serviceListDistinct() = serviceList.distinctBy { service ->
            if (service.type != "OTHER") service.billIdRef + service.type
            else service
        }
    }

    data class PaymentStatusTranscoding(
        @Json(name = "customerTranscoding") val customerTranscoding: String,
        @Json(name = "testata") val messageToDisplay: String?
    )

    /**
     * A null billIdRef becomes the text "null" in the dedup key, so null-reference services of the
     * same non-OTHER type collapse into one. OTHER services are keyed by the whole data class, so
     * exact duplicates still merge.
     */
    data class Service(
        @Json(name = "billIdRef") val billIdRef: String?,
        @Json(name = "type") val type: String,
        @Json(name = "amount") val amount: Double,
        @Json(name = "description") val description: String?,
    )

    /**
     * Status and bill count both come from the response's report object.
     */
    data class PaymentStatus(
        @Json(name = "status") val status: String,
        @Json(name = "billNumber") val billCount: Int,
    )
}
