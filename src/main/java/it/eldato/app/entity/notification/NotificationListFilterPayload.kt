/*
 * Holds the notification list filter, which has only a date period that defaults to All. Each
 * period gives an optional start date and a preselection flag.
 */
package it.eldato.app.entity.notification

import java.time.LocalDate

data class NotificationListFilterPayload(
    val date: Period = Period.All
) {
    companion object {
        /**
         * Lists the periods in display order; All comes first and is the only preselected one.
         */
        fun getPeriodList() = listOf(Period.All, Period.LastMonth, Period.LastYear)
    }

    sealed interface Period {

        data object All : Period {
            /**
             * Null means no lower bound, so every notification passes.
             */
            override val startDate: LocalDate? = null
            override val isPreselected: Boolean = true
        }

        data object LastMonth : Period {
            /**
             * Computed again on each read, so the window moves with the current date instead of
             * being fixed when the object loads.
             */
            override val startDate: LocalDate get() = LocalDate.now().minusMonths(1)
            override val isPreselected: Boolean = false
        }

        data object LastYear : Period {
            override val startDate: LocalDate get() = LocalDate.now().minusYears(1)
            override val isPreselected: Boolean = false
        }

        val startDate: LocalDate?
        val isPreselected: Boolean
    }
}
