/*
 * Converts the installment-list payload into InstallmentPlan entities. Installments are grouped by
 * their plan id, and each group becomes one plan. The plan's shared fields come from the group's
 * first installment. Its services are collected from the given bills whose status is Active with
 * the same plan id. Its installments are converted one by one and then sorted. Each installment's
 * payment status is chosen from its macro status name, and an unknown name throws, which aborts
 * the whole conversion. Moshi @Json annotations bind the JSON keys to the DTO properties.
 */
package it.eldato.app.data.source.remote.dto.bills.installment

import com.ey.utils.datetime.DateMMDDYYYYSlashSeparator
import com.ey.utils.datetime.ISOTime
import com.ey.utils.datetime.fromMillisToLocalDate
import it.eldato.app.entity.bill.Bill
import it.eldato.app.entity.bill.installmentPlan.InstallmentPlan
import it.eldato.app.entity.bill.installmentPlan.InstallmentPlanId
import it.eldato.app.entity.bill.installmentPlan.sortedInstallmentPlanInstallment
import it.eldato.app.entity.bill.payment.PaymentStatus
import com.squareup.moshi.Json

/**
 * groupBy keeps plan ids in the order they first appear and never makes an empty group, so first()
 * always finds an element. For example, installments with plan ids A, B, A give two plans: A with
 * two installments, then B. An empty installment list gives an empty result.
 */
fun BillInstallmentListResponse.toEntity(billList: List<Bill>): List<InstallmentPlan> =
    installmentList
        .groupBy { it.installmentPlanId }
        .map { (rawInstallmentPlanId, installmentList) ->
            val installmentPlanId = InstallmentPlanId.build(rawInstallmentPlanId)
            InstallmentPlan(
                id = installmentPlanId,
                groupingContractsId = installmentList.first().groupingContractsId,
                invoiceNumberList = installmentList.first().invoiceNumberList,
                emissionDate = installmentList.first().emissionDate.fromMillisToLocalDate(),
                isBankDirectDebitEnabled = installmentList.first().isBankDirectDebitEnabled,
                companyName = installmentList.first().companyName,
                serviceList = billList
                    .filter {
                        (it.installmentPlanStatus as? Bill.InstallmentPlanStatus.Active)?.installmentPlanId ==
                                installmentPlanId
                    }
                    .flatMap { it.serviceList },
                installmentList = installmentList
                    .toEntity()
                    .sortedInstallmentPlanInstallment(),
            )
        }

fun List<BillInstallmentListResponse.Installment>.toEntity() =
    map { it.toEntity() }

/**
 * A null bulletinNumber or payableId becomes an empty string. The emission and expire dates arrive
 * as epoch milliseconds and are turned into LocalDate values.
 */
fun BillInstallmentListResponse.Installment.toEntity() =
    InstallmentPlan.Installment.Plain(
        amount = amount,
        bulletinNumber = bulletinNumber ?: "",
        companyName = companyName,
        isBankDirectDebitEnabled = isBankDirectDebitEnabled,
        emissionDate = emissionDate.fromMillisToLocalDate(),
        expireDate = expireDate.fromMillisToLocalDate(),
        groupingContractsId = groupingContractsId,
        insidePagoPaDelay = insidePagoPaDelay,
        installmentProgressiveNumber = installmentProgressiveNumber,
        installmentType = installmentType,
        isDigitalPaymentEnabled = isOnlinePaymentEnabled,
        pagoPaEnabled = isPagoPaEnabled,
        payableId = payableId ?: "",
        paymentStatus = buildPaymentStatus(),
        residual = residual,
    )

/**
 * The match on macroStatus.name is exact and case-sensitive, so a name such as "paid" reaches the
 * else branch and throws IllegalArgumentException. Every branch uses customerTranscoding as the
 * display name. Only the PAID branch also reads the payment date, time and channel, parsing the
 * date and time with the parseOrNull helpers.
 */
fun BillInstallmentListResponse.Installment.buildPaymentStatus(): PaymentStatus =
    when (paymentStatusTranscoding.macroStatus.name) {
        "EXPIRED" ->
            PaymentStatus.Expired(
                displayName = paymentStatusTranscoding.customerTranscoding,
            )
        "PAID" ->
            PaymentStatus.Paid(
                displayName = paymentStatusTranscoding.customerTranscoding,
                paidOnDate = DateMMDDYYYYSlashSeparator.parseOrNull(paymentDate),
                paidOnTime = ISOTime.parseOrNull(paymentTime),
                paymentChannel = paymentChannel,
            )
        "UNPAID" ->
            PaymentStatus.Unpaid(
                displayName = paymentStatusTranscoding.customerTranscoding,
            )
        "NOT_TO_PAY" ->
            PaymentStatus.NotPayable(
                displayName = paymentStatusTranscoding.customerTranscoding,
            )
        else -> throw IllegalArgumentException(
            "Unhandled paymentStatus '${paymentStatusTranscoding.macroStatus.name}'",
        )
    }

/**
 * This is the root response object, and its installments sit under the JSON key "list".
 */
data class BillInstallmentListResponse(
    @Json(name = "list") val installmentList: List<Installment>,
) {
    /**
     * Each installment carries its plan id under the key "installmentPlan". The two dates are
     * epoch-millisecond Longs, while paymentDate and paymentTime are strings that are parsed later
     * only for paid installments.
     */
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

        // Only macroStatus.name and customerTranscoding are read by the conversion in this file.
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
