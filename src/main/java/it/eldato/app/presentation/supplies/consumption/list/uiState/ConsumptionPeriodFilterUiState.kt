/*
 * Models the consumption list filter as either a preset ConsumptionPeriod or a custom start-to-end
 * date range; the companion supplies the preset Period used by default.
 */
package it.eldato.app.presentation.supplies.consumption.list.uiState

import it.eldato.app.entity.supply.consumption.ConsumptionPeriod
import java.time.LocalDate

sealed interface ConsumptionPeriodFilterUiState {

    data class Period(val period: ConsumptionPeriod) : ConsumptionPeriodFilterUiState

    data class TimeRange(
        val startDate: LocalDate,
        val endDate: LocalDate
    ) : ConsumptionPeriodFilterUiState

    companion object {

        /**
         * Default period filter value
         */
        fun getDefault(): Period {
            return Period(ConsumptionPeriod.default)
        }

    }

}
