/*
 * Holds the bill list's currently chosen filters: three optional code selections and four status
 * toggles, which default to absent and off.
 */
package it.eldato.app.presentation.bills.list.uistate

data class BillListFilterStatusUiState(
    val podOrPdr: String? = null,
    val contractId: String? = null,
    val groupingContractsId: String? = null,
    val paidStatusEnabled: Boolean = false,
    val notPayableStatusEnabled: Boolean = false,
    val unpaidStatusEnabled: Boolean = false,
    val expiredStatusEnabled: Boolean = false,
) {

    /**
     * Counts each non-null code and each enabled toggle, so the result ranges from 0 to 7. For
     * example, a contract plus paid and expired gives 3.
     */
    val enabledFiltersCount: Int
        get() {
            var count = 0
            if (podOrPdr != null) count++
            if (contractId != null) count++
            if (groupingContractsId != null) count++
            if (paidStatusEnabled) count++
            if (notPayableStatusEnabled) count++
            if (unpaidStatusEnabled) count++
            if (expiredStatusEnabled) count++
            return count
        }
}
