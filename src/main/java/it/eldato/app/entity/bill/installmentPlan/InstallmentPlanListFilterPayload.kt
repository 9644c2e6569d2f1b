/*
 * Filters installment plans by the payment status of their installments and by an emission-date
 * window. match ORs the enabled status checks together and then also requires the period check.
 * When no status flag is set, every plan passes the status part. Period objects compute their
 * bounds from the current day on each access, so the same plan can match on one day and not the
 * next.
 */
package it.eldato.app.entity.bill.installmentPlan

import it.eldato.app.entity.bill.payment.PaymentStatus
import java.time.LocalDate

data class InstallmentPlanListFilterPayload(
    val paidStatusEnabled: Boolean = false,
    val notPayableStatusEnabled: Boolean = false,
    val unpaidStatusEnabled: Boolean = false,
    val expiredStatusEnabled: Boolean = false,
    val period: Period = Period.LastYear,
) {
    /**
     * A plan passes if any enabled flag finds at least one installment in that status, or if no
     * flag is set at all; in both cases its emission date must also fall inside the period. For
     * example, with only unpaidStatusEnabled set, a plan that has one Unpaid installment and an
     * in-range date matches.
     */
    fun match(installmentPlan: InstallmentPlan): Boolean {
        return ((isEmpty() || matchPaidStatus(installmentPlan) || matchNotPayableStatus(installmentPlan) || matchUnpaidStatus(installmentPlan) || matchExpiredStatus(installmentPlan))
                && (matchPeriod(installmentPlan)))
    }

    private fun isEmpty() = !paidStatusEnabled && !notPayableStatusEnabled && !unpaidStatusEnabled && !expiredStatusEnabled

    private fun matchPaidStatus(installmentPlan: InstallmentPlan): Boolean = when (paidStatusEnabled) {
        true -> installmentPlan.installmentList.any { it.paymentStatus is PaymentStatus.Paid }
        false -> false
    }

    private fun matchNotPayableStatus(installmentPlan: InstallmentPlan): Boolean = when (notPayableStatusEnabled) {
        true -> installmentPlan.installmentList.any { it.paymentStatus is PaymentStatus.NotPayable }
        false -> false
    }

    private fun matchUnpaidStatus(installmentPlan: InstallmentPlan): Boolean = when (unpaidStatusEnabled) {
        true -> installmentPlan.installmentList.any { it.paymentStatus is PaymentStatus.Unpaid }
        false -> false
    }

    private fun matchExpiredStatus(installmentPlan: InstallmentPlan): Boolean = when (expiredStatusEnabled) {
        true -> installmentPlan.installmentList.any { it.paymentStatus is PaymentStatus.Expired }
        false -> false
    }

    private fun matchPeriod(installmentPlan: InstallmentPlan): Boolean {
        // Both bounds are inclusive, so with LastMonth a plan emitted exactly one month before
        // today still matches.
        return period.startDate <= installmentPlan.emissionDate && period.endDate >= installmentPlan.emissionDate
    }

    sealed interface Period {
        data object LastYear : Period {
            override val startDate: LocalDate get() = LocalDate.now().minusYears(1)
            override val isPreselected = true
        }

        data object LastThreeMonths : Period {
            override val startDate: LocalDate get() = LocalDate.now().minusMonths(3)
            override val isPreselected = false
        }

        data object LastMonth : Period {
            override val startDate: LocalDate get() = LocalDate.now().minusMonths(1)
            override val isPreselected = false
        }

        data object All : Period {
            /**
             * The window reaches back only ten years, so plans emitted earlier than that are
             * excluded even here.
             */
            override val startDate: LocalDate get() = LocalDate.now().minusYears(10)
            override val isPreselected = false
        }

        /**
         * Each object reads its start and its end from today on every access.
         */
        val startDate: LocalDate
        val isPreselected: Boolean

        val endDate: LocalDate
            get() = LocalDate.now()
    }

    companion object {
        /**
         * Holds all four Period objects; only LastYear has isPreselected set to true.
         */
        val periodList = listOf(
            Period.All,
            Period.LastMonth,
            Period.LastThreeMonths,
            Period.LastYear,
        )
    }
}
