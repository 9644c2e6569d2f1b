/*
 * Holds the criteria for filtering a bill list: optional identifiers, status flags and an optional
 * period. isValidOrThrow rejects a billId that is too short before it is used as a search term.
 * Period has three rolling presets whose dates are computed from the current date on every read,
 * and a Custom case that keeps fixed dates. getPeriodList offers all four choices.
 */
package it.eldato.app.entity.bill

import it.eldato.app.entity.common.error.SearchTermTooShortException
import java.time.LocalDate

data class BillListFilterPayload(
    val billId: String? = null,
    val podOrPdr: String? = null,
    val contractId: String? = null,
    val groupingContractsId: String? = null,
    val isPaid: Boolean = false,
    val isNotPayable: Boolean = false,
    val isUnpaid: Boolean = false,
    val isExpired: Boolean = false,
    val period: BillListFilterPayload.Period? = null,
) {
    @Throws(SearchTermTooShortException::class)
    fun isValidOrThrow() {
        // A null or blank billId passes; for example, an 11-character id throws and a 12-character
        // id passes.
        if (!billId.isNullOrBlank() && billId!!.length < BILL_ID_MIN_LENGTH) {
            throw SearchTermTooShortException()
        }
    }

    companion object {
        private const val BILL_ID_MIN_LENGTH = 12

        /**
         * Builds a new list on each call, and its Custom entry starts and ends on today's date.
         */
        fun getPeriodList() = listOf(
            Period.LastMonth,
            Period.LastThreeMonth,
            Period.LastYear,
            Period.Custom(startDate = LocalDate.now(), endDate = LocalDate.now())
        )
    }

    sealed interface Period {
        val startDate: LocalDate
        /**
         * This default getter makes the presets end on the current date, read again at each
         * access; Custom replaces it with its stored value.
         */
        val endDate: LocalDate
            get() = LocalDate.now()
        val isPreselected: Boolean

        data object LastMonth : Period {
            /**
             * Re-read on every access, so this start moves on with endDate.
             */
            override val startDate: LocalDate get() = LocalDate.now().minusMonths(1)
            override val isPreselected: Boolean = false
        }

        data object LastThreeMonth : Period {
            override val startDate: LocalDate get() = LocalDate.now().minusMonths(3)
            override val isPreselected: Boolean = false
        }

        data object LastYear : Period {
            override val startDate: LocalDate get() = LocalDate.now().minusYears(1)
            /**
             * LastYear is the only period marked as preselected.
             */
            override val isPreselected: Boolean = true
        }

        data class Custom(
            override val endDate: LocalDate,
            override val startDate: LocalDate,
        ) : Period {
            override val isPreselected: Boolean = false
        }

        companion object {
            const val YEARS_BACK = 15L
        }
    }
}
