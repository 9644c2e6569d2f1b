package it.eldato.app.entity.bill.installmentPlan

import it.eldato.app.entity.bill.payment.PaymentMode
import it.eldato.app.entity.bill.payment.PaymentStatus

/**
 * Copies every field of the plain installment and attaches the given payment modes.
 */
fun InstallmentPlan.Installment.Plain.toDetail(paymentModes: List<PaymentMode>) = InstallmentPlan.Installment.Detail(
    bulletinNumber = bulletinNumber,
    payableId = payableId,
    companyName = companyName,
    isBankDirectDebitEnabled = isBankDirectDebitEnabled,
    emissionDate = emissionDate,
    expireDate = expireDate,
    groupingContractsId = groupingContractsId,
    insidePagoPaDelay = insidePagoPaDelay,
    installmentProgressiveNumber = installmentProgressiveNumber,
    installmentType = installmentType,
    isDigitalPaymentEnabled = isDigitalPaymentEnabled,
    pagoPaEnabled = pagoPaEnabled,
    paymentStatus = paymentStatus,
    amount = amount,
    residual = residual,
    paymentModes = paymentModes,
)

fun List<InstallmentPlan>.applyFilter(filter: InstallmentPlanListFilterPayload?): List<InstallmentPlan> {
    // A null filter returns this same list, unfiltered.
    if (filter == null) return this
    return filter { filter.match(it) }
}

fun List<InstallmentPlan>.sortedInstallmentPlan(): List<InstallmentPlan> {
    // Newest emission date first.
    return sortedByDescending { it.emissionDate }
}

fun <T : InstallmentPlan.Installment> List<T>.sortedInstallmentPlanInstallment(): List<T> {
    return sortedBy { it.installmentProgressiveNumber }
}

/**
 * Only plans with at least one outstanding installment count; the newest of those by emission date
 * wins, or null when none qualifies.
 */
fun List<InstallmentPlan>.getLatestWithOutstandingPaymentsOrNull(): InstallmentPlan? {
    return filter { plan ->
        plan.installmentList
            .any { it.paymentStatus is PaymentStatus.Outstanding }
    }.maxByOrNull { it.emissionDate }
}
