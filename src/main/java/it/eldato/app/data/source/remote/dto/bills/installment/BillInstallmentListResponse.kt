package it.eldato.app.data.source.remote.dto.bills.installment

import com.ey.utils.datetime.DateMMDDYYYYSlashSeparator
import com.ey.utils.datetime.ISOTime
import com.ey.utils.datetime.fromMillisToLocalDate

import it.eldato.app.entity.bill.Bill
import it.eldato.app.entity.bill.installmentPlan.InstallmentPlan
import it.eldato.app.entity.bill.installmentPlan.InstallmentPlanId
import it.eldato.app.entity.bill.installmentPlan.sortedInstallmentPlanInstallment
import it.eldato.app.entity.bill.payment.PaymentStatus

/**
 * Installments are grouped by plan id, and groupBy keeps the order in which each id first appears.
 * Each group has at least one element, so first() cannot throw.
 */
fun BillInstallmentListResponse.toEntity(billList: List<Bill>): List<InstallmentPlan> =
    installmentList
        .groupBy { it.installmentPlanId }
        .map { (rawInstallmentPlanId, installmentList) ->
            val installmentPlanId = InstallmentPlanId.build(rawInstallmentPlanId)
            // Plan-level fields come from the first installment of the group. Any differing values
            // in later installments are ignored.
            InstallmentPlan(
                id = installmentPlanId,
                contractsId = installmentList.first().groupingContractsId,
                billNumberList = installmentList.first().invoiceNumberList,
                emissionDate = installmentList.first().emissionDate.fromMillisToLocalDate(),
                allowsBankDirectDebit = installmentList.first().isBankDirectDebitEnabled,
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
 * A null bulletin number or payable id becomes an empty string.
 */
fun BillInstallmentListResponse.Installment.toEntity() =
    InstallmentPlan.Installment.Plain(
        amount = amount,
        billNumber = bulletinNumber ?: "",
        companyName = companyName,
        allowsBankDirectDebit = isBankDirectDebitEnabled,
        emissionDate = emissionDate.fromMillisToLocalDate(),
        expirationDate = expireDate.fromMillisToLocalDate(),
        groupingContractsId = groupingContractsId,
        insidePagoPaTerm = insidePagoPaDelay,
        installmentProgressiveNumber = installmentProgressiveNumber,
        installmentTypeCode = installmentType,
        availableForOnlinePayment = isOnlinePaymentEnabled,
        allowsPagoPa = isPagoPaEnabled,
        paybaleId = payableId ?: "",
        paymentStatus = buildPaymentStatus(),
        residualAmount = residual,
    )

/**
 * An unrecognised macro status throws, which aborts the mapping of the whole installment list. A
 * paid date or time that cannot be parsed becomes null.
 */
fun BillInstallmentListResponse.Installment.buildPaymentStatus(): PaymentStatus =
    when (paymentStatusTranscoding.macroStatus.name) {
        "EXPIRED" ->
            PaymentStatus.Expired(
                ctaDescription = paymentStatusTranscoding.customerTranscoding,
            )
        "PAID" ->
            PaymentStatus.Paid(
                ctaDescription = paymentStatusTranscoding.customerTranscoding,
                date = DateMMDDYYYYSlashSeparator.parseOrNull(paymentDate),
                hour = ISOTime.parseOrNull(paymentTime),
                channelCode = paymentChannel,
            )
        "UNPAID" ->
            PaymentStatus.Unpaid(
                ctaDescription = paymentStatusTranscoding.customerTranscoding,
            )
        "NOT_TO_PAY" ->
            PaymentStatus.NotPayable(
                description = paymentStatusTranscoding.customerTranscoding,
            )
        else -> throw IllegalArgumentException(
            "Unhandled paymentStatus '${paymentStatusTranscoding.macroStatus.name}'",
        )
    }
