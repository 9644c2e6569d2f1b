/*
 * Start and end bounds passed to a single year-month selector.
 */
package it.eldato.app.uikit.components.selector.dateRangeSelector

import java.time.YearMonth

data class HeraYearMonthSelectorUiState(
    val start: java.time.YearMonth,
    val end: java.time.YearMonth
)
