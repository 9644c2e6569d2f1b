/*
 * Maps the JSON bill list returned by the remote service, through Moshi-annotated DTOs, into
 * Bill.Plain entities and an optional payment report. Each DTO bill passes through toEntity, which
 * calls private builders for services, payment status, payment method, delivery address and
 * installment status, each switching on raw string codes. The Profile is used only for the
 * electronic-invoicing check. Most unrecognised codes fall back to a default entity, but an
 * unknown bill paymentStatus or a non-OTHER service without billIdRef throws, which aborts the
 * mapping of the whole list.
 */
package it.eldato.app.data.source.remote.dto.bills

import com.squareup.moshi.Json
import it.eldato.app.entity.bill.BillId
import com.ey.utils.datetime.ISODateBasic
import com.ey.utils.datetime.ISOTimeBasic
import com.ey.utils.datetime.fromMillisToLocalDate
import it.eldato.app.data.source.remote.dto.common.definitions.bill.BillDeliveryTypeDef
import it.eldato.app.data.source.remote.dto.common.definitions.bill.BillServiceTypeDef
import it.eldato.app.entity.bill.Bill
import it.eldato.app.entity.bill.canShowElectronicInvoicing
import it.eldato.app.entity.bill.BillDeliveryType
import it.eldato.app.entity.bill.sorted
import it.eldato.app.entity.bill.BillListWithPaymentReport
import it.eldato.app.entity.bill.installmentPlan.InstallmentPlanId
import it.eldato.app.entity.bill.payment.BillPaymentMethod
import it.eldato.app.entity.bill.payment.PaymentStatus
import it.eldato.app.entity.profile.Profile

/**
 * Top-level response. The report can be absent, in which case the nullable-receiver
 * PaymentStatus.toEntity yields NoReport.
 */
data class BillListResponse(
    @Json(name = "list") val billList: List<Bill>,
    @Json(name = "report") val paymentStatus: PaymentStatus?
) {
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

        // The id is built only from the raw billIdRefs string.
        @Suppress("SpellCheckingInspection")
        fun buildBillId() = BillId.build(billIdRefs)

        // Services of type OTHER are all kept; the others are deduplicated by bill reference and type
        fun serviceListDistinct() = serviceList.distinctBy { service ->
            if (service.type != "OTHER") service.billIdRef + service.type
            else service
        }
    }

    /**
     * customerTranscoding becomes the display name of the bill payment status; messageToDisplay is
     * copied straight onto the entity.
     */
    data class PaymentStatusTranscoding(
        @Json(name = "customerTranscoding") val customerTranscoding: String,
        @Json(name = "testata") val messageToDisplay: String?
    )

    /**
     * billIdRef may be null in JSON, but conversion requires it for every type except OTHER.
     */
    data class Service(
        @Json(name = "billIdRef") val billIdRef: String?,
        @Json(name = "type") val type: String,
        @Json(name = "amount") val amount: Double,
        @Json(name = "description") val description: String?,
    )

    /**
     * status is matched by string in PaymentStatus.toEntity; billCount is read only for EXPIRING
     * and EXPIRED.
     */
    data class PaymentStatus(
        @Json(name = "status") val status: String,
        @Json(name = "billNumber") val billCount: Int,
    )
}

/**
 * Maps only the bills; the report is ignored here.
 */
fun BillListResponse.toEntityList(profile: Profile): List<Bill.Plain> {
    return this.billList.toEntity(profile)
}

/**
 * Same bill mapping as toEntityList, plus the report converted from the nullable paymentStatus.
 */
fun BillListResponse.toEntityWithPaymentReport(profile: Profile) = BillListWithPaymentReport(
    billList = this.billList.toEntity(profile),
    paymentReport = this.paymentStatus.toEntity()
)

fun BillListResponse.Bill.toEntity(profile: Profile): Bill.Plain {
    // The delivery types are mapped once and used both for deliveryTypes and for the
    // canShowElectronicInvoicing check.
    val billDeliveryTypes: List<BillDeliveryType> = this.deliveryTypes.buildDeliveryTypes()
    // Any builder that throws here propagates out of the list map, so one bad bill fails the whole
    // response.
    return Bill.Plain(
        id = buildBillId(),
        bulletinId = this.bulletinId,
        serviceList = buildServiceList(),
        paymentStatus = buildPaymentStatus(),
        amount = this.amount,
        residualAmount = this.residualAmount,
        emissionDate = this.emissionDateInMillis.fromMillisToLocalDate(),
        expirationDate = this.expirationDateInMillis.fromMillisToLocalDate(),
        paymentMethod = buildPaymentMethod(),
        supplyAddress = this.supplyAddress,
        groupingContractsId = this.groupingContractsId,
        deliveryAddress = buildDeliveryAddress(),
        deliveryTypes = billDeliveryTypes,
        isUnderThreshold = this.isUnderThreshold,
        // online payment needs a bulletin to pay
        canBePaid = this.onlinePaymentEnabled && bulletinId != null,
        hasCredit = this.refundEnabled,
        messageToDisplay = this.paymentStatusTranscoding?.messageToDisplay,
        canShowElectronicInvoicing = canShowElectronicInvoicing(billDeliveryTypes, profile),
        isEnvironmentTari = this.isEnvironmentTari,
        bollettaSmartLink = bollettaSmartLink,
        installmentPlanStatus = buildInstallmentPlanInfo()
    )
}

/**
 * OTHER services keep only description (empty if null) and amount. Every other type becomes a
 * Supply, whose type string is translated by BillServiceTypeDef, and a null billIdRef raises
 * IllegalStateException through error.
 */
fun BillListResponse.Service.toEntity(): Bill.Service = when (type) {
    "OTHER" -> Bill.Service.Other(
        description = description.orEmpty(),
        amount = amount
    )

    else ->
        Bill.Service.Supply(
            billIdRef = billIdRef ?: error("unhandled BillListResponse.Service -> $this"),
            type = BillServiceTypeDef.toServiceSupplyTypeEntity(type),
            amount = amount
        )
}

/**
 * A null receiver makes this?.status null, which reaches else and gives NoReport, as does any
 * unrecognised status string. Only EXPIRING and EXPIRED carry the bill count.
 */
fun BillListResponse.PaymentStatus?.toEntity(): BillListWithPaymentReport.PaymentReport = when (this?.status) {
    "EXPIRING" -> BillListWithPaymentReport.PaymentReport.Expiring(billCount = this.billCount!!)
    "EXPIRED" -> BillListWithPaymentReport.PaymentReport.Expired(billCount = this.billCount!!)
    "BUSINESS_CONTINUITY" -> BillListWithPaymentReport.PaymentReport.UnavailableForBusinessContinuity
    "PAID" -> BillListWithPaymentReport.PaymentReport.AllPaid
    else -> BillListWithPaymentReport.PaymentReport.NoReport
}

/**
 * Preserves the server's bill order; ordering is applied only to services inside each bill.
 */
private fun List<BillListResponse.Bill>.toEntity(profile: Profile): List<Bill.Plain> =
    this.map { it.toEntity(profile) }

/**
 * Deduplicates before conversion, then orders the entities with the sorted extension from the bill
 * entity package.
 */
private fun BillListResponse.Bill.buildServiceList(): List<Bill.Service> =
    this.serviceListDistinct().map(BillListResponse.Service::toEntity).sorted()

/**
 * Switches on the raw direct-debit code. A null or unrecognised code gives Unspecified, and every
 * branch keeps paymentTypeDisplayName.
 */
private fun BillListResponse.Bill.buildPaymentMethod() = when (this.bankDirectDebitType) {
    "SPOT" -> BillPaymentMethod.Spot(this.paymentTypeDisplayName)
    "RID" -> BillPaymentMethod.BankDirectDebit(this.paymentTypeDisplayName)
    "NONE" -> BillPaymentMethod.Bulletin(this.paymentTypeDisplayName)
    else -> BillPaymentMethod.Unspecified(this.paymentTypeDisplayName)
}

private fun BillListResponse.Bill.buildPaymentStatus(): PaymentStatus {
    // Without a transcoding object the display name is an empty string.
    val customerTranscoding = paymentStatusTranscoding?.customerTranscoding.orEmpty()
    // Unlike the other mappers, an unrecognised status throws IllegalArgumentException instead of
    // falling back. NONE ignores the transcoding and always uses an empty name.
    return when (this.paymentStatus) {
        "PAID" -> PaymentStatus.Paid(
            displayName = customerTranscoding,
            paidOnTime = ISOTimeBasic.parseOrNull(paidOnTime),
            paidOnDate = ISODateBasic.parseOrNull(paidOnDate),
            paymentChannel = paymentChannel
        )

        "UNPAID" -> PaymentStatus.Unpaid(customerTranscoding)
        "EXPIRED" -> PaymentStatus.Expired(customerTranscoding)
        "NOT_TO_PAY" -> PaymentStatus.NotPayable(customerTranscoding)
        "NONE" -> PaymentStatus.Unknown("")
        else -> throw IllegalArgumentException("Unhandled paymentStatus '$paymentStatus'")
    }
}

private fun BillListResponse.Bill.buildDeliveryAddress(): Bill.DeliveryAddress {
    // Checks the raw strings, not the mapped entities, so ["PAPER","EMAIL"] still counts as paper.
    val isPaper = deliveryTypes.contains("PAPER")
    return when {
        // A missing address or email is shown as "-" rather than null.
        isPaper -> Bill.DeliveryAddress.Physical(address = this.deliveryAddress ?: "-")
        else -> Bill.DeliveryAddress.Email(this.deliveryEmail ?: "-")
    }
}

/**
 * Maps each raw delivery-type string one to one and keeps the server's order.
 */
private fun List<String>.buildDeliveryTypes() =
    this.map(BillDeliveryTypeDef::toEntity)

/**
 * Branches are tried in order. For example, hasActive=true with installmentPlanId=null and
 * enabled=true skips the first two branches and gives Unknown. So does enabled=null with
 * hasActive=false.
 */
private fun BillListResponse.Bill.buildInstallmentPlanInfo(): Bill.InstallmentPlanStatus =
    when {
        (this.hasActiveInstallmentPlan && this.installmentPlanId != null) -> {
            // The first condition has already checked that installmentPlanId is non-null before
            // the !! is reached.
            Bill.InstallmentPlanStatus.Active(
                installmentPlanId = InstallmentPlanId.build(this.installmentPlanId!!)
            )
        }

        (this.isInstallmentEnabled == true && this.hasActiveInstallmentPlan.not()) ->
            Bill.InstallmentPlanStatus.Activable

        // Reached with isInstallmentEnabled=false whatever hasActiveInstallmentPlan is, as long as
        // the Active branch did not match.
        isInstallmentEnabled == false -> Bill.InstallmentPlanStatus.NotActivable
        else -> Bill.InstallmentPlanStatus.Unknown
    }
