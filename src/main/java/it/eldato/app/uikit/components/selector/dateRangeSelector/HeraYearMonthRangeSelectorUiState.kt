package it.eldato.app.uikit.components.selector.dateRangeSelector

import java.time.YearMonth

/**
 * UI state representation for the HeraYearMonthRangeSelector component.
 * Encapsulates the selected start and end year-month values.
 *
 * @property start The selected start year-month.
 * @property end The selected end year-month.
 */
data class HeraYearMonthRangeSelectorUiState(
    val start: java.time.YearMonth,
    val end: java.time.YearMonth
)
