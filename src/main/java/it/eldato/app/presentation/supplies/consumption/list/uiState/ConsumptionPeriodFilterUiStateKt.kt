/*
 * Reduces a filter to a preset period: a Period gives its own, and a TimeRange drops its dates for
 * the default preset.
 */
package it.eldato.app.presentation.supplies.consumption.list.uiState

import it.eldato.app.entity.supply.consumption.ConsumptionPeriod

internal fun ConsumptionPeriodFilterUiState.getPeriodOrDefault(): ConsumptionPeriod {
    return when (this) {
        is ConsumptionPeriodFilterUiState.Period -> this.period
        is ConsumptionPeriodFilterUiState.TimeRange -> ConsumptionPeriodFilterUiState.getDefault().period
    }
}
