/*
 * Holds four on/off payment-status filters, all off by default, and counts how many are on.
 */
package it.eldato.app.presentation.bills.installmentPlan.list.uiState

data class InstallmentPlanListFilterUiState(
    val paidStatusEnabled: Boolean = false,
    val notPayableStatusEnabled: Boolean = false,
    val unpaidStatusEnabled: Boolean = false,
    val expiredStatusEnabled: Boolean = false,
) {

    /**
     * Counts one for each flag that is true, so the result runs from 0 to 4. For example, paid and
     * expired on gives 2.
     */
    fun getEnabledFiltersCount(): Int {
        var result = 0
        if (paidStatusEnabled) result++
        if (notPayableStatusEnabled) result++
        if (unpaidStatusEnabled) result++
        if (expiredStatusEnabled) result++
        return result
    }
}
