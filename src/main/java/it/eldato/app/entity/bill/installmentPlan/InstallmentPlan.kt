/*
 * Models a bill's installment plan, whose plain installments supply its total and the payable
 * state of each installment. A plain installment becomes a detail one by copying its fields and
 * attaching the payment modes. List extensions filter plans through a payload, sort plans
 * newest-emitted first and installments by progressive number, and pick the newest plan with an
 * outstanding installment.
 */
package it.eldato.app.entity.bill.installmentPlan

import it.eldato.app.entity.bill.Bill
import it.eldato.app.entity.bill.payment.PaymentMode
import it.eldato.app.entity.bill.payment.PaymentStatus
import java.time.LocalDate

data class InstallmentPlan(
    val id: InstallmentPlanId,
    val groupingContractsId: String,
    val invoiceNumberList: List<String>,
    val isBankDirectDebitEnabled: Boolean,
    val emissionDate: LocalDate,
    val companyName: String,
    val serviceList: List<Bill.Service>,
    val installmentList: List<Installment.Plain>
) {
    /**
     * Computed once at construction from each installment's amount, not its residual; an empty
     * list gives 0.0.
     */
    val totalAmount: Double = installmentList.sumOf { it.amount }

    /* Remove leading "0"'s */
    val invoiceNumberListToDisplay: List<String> = invoiceNumberList.map {
        // Only leading zeros go, so "00420" shows as "420".
        it.trimStart('0')
    }

    sealed interface Installment {
        val bulletinNumber: String
        val payableId: String
        val companyName: String
        val isBankDirectDebitEnabled: Boolean
        val emissionDate: LocalDate
        val expireDate: LocalDate
        val groupingContractsId: String
        val insidePagoPaDelay: Boolean
        val installmentProgressiveNumber: Int
        val installmentType: String
        val isDigitalPaymentEnabled: Boolean
        val pagoPaEnabled: Boolean
        val paymentStatus: PaymentStatus
        val amount: Double
        val residual: Double

        /**
         * Reads the installment's own direct-debit flag, not the plan's; any status other than
         * Expired or Unpaid gives false.
         */
        val canBePaid: Boolean
            get() = isDigitalPaymentEnabled && !isBankDirectDebitEnabled &&
                    (paymentStatus is PaymentStatus.Expired || paymentStatus is PaymentStatus.Unpaid)

        data class Plain(
            override val bulletinNumber: String,
            override val payableId: String,
            override val companyName: String,
            override val isBankDirectDebitEnabled: Boolean,
            override val emissionDate: LocalDate,
            override val expireDate: LocalDate,
            override val groupingContractsId: String,
            override val insidePagoPaDelay: Boolean,
            override val installmentProgressiveNumber: Int,
            override val installmentType: String,
            override val isDigitalPaymentEnabled: Boolean,
            override val pagoPaEnabled: Boolean,
            override val paymentStatus: PaymentStatus,
            override val amount: Double,
            override val residual: Double
        ) : Installment

        /**
         * Same fields as Plain plus the payment modes, normally built through toDetail.
         */
        data class Detail(
            override val bulletinNumber: String,
            override val payableId: String,
            override val companyName: String,
            override val isBankDirectDebitEnabled: Boolean,
            override val emissionDate: LocalDate,
            override val expireDate: LocalDate,
            override val groupingContractsId: String,
            override val insidePagoPaDelay: Boolean,
            override val installmentProgressiveNumber: Int,
            override val installmentType: String,
            override val isDigitalPaymentEnabled: Boolean,
            override val pagoPaEnabled: Boolean,
            override val paymentStatus: PaymentStatus,
            override val amount: Double,
            override val residual: Double,
            val availablePaymentModes: List<PaymentMode>
        ) : Installment
    }

    /**
     * Recomputed on every access. Null for an empty list, and on equal expire dates the first in
     * list order wins.
     */
    val latestInstallment: Installment?
        get() = installmentList.maxByOrNull { it.expireDate }
}

/**
 * Copies every shared field unchanged, so the detail keeps the plain installment's status and
 * amounts and only adds paymentModes.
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
    availablePaymentModes = paymentModes,
)

fun List<InstallmentPlan>.applyFilter(filter: InstallmentPlanListFilterPayload?): List<InstallmentPlan> {
    // A null filter hands back this same list, not a copy.
    if (filter == null) return this
    return filter { filter.match(it) }
}

fun List<InstallmentPlan>.sortedInstallmentPlan(): List<InstallmentPlan> {
    // The sort is stable, so plans with equal emission dates keep their input order.
    return sortedByDescending { it.emissionDate }
}

/**
 * Generic so a list of Plain or of Detail comes back with the same element type.
 */
fun <T : InstallmentPlan.Installment> List<T>.sortedInstallmentPlanInstallment(): List<T> {
    return sortedBy { it.installmentProgressiveNumber }
}

/**
 * Keeps plans with at least one Outstanding installment, then takes the latest emission date.
 * Returns null when no plan qualifies, and the first on ties.
 */
fun List<InstallmentPlan>.getLatestWithOutstandingPaymentsOrNull(): InstallmentPlan? {
    return filter { plan ->
        plan.installmentList
            .any { it.paymentStatus is PaymentStatus.Outstanding }
    }.maxByOrNull { it.emissionDate }
}
