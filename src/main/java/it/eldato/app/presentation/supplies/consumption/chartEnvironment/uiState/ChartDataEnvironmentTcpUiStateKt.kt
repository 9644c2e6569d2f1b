/*
 * Gives a month's short Italian name, upper-cased, for this package's use.
 */
package it.eldato.app.presentation.supplies.consumption.chartEnvironment.uiState

import java.time.Month
import java.time.format.TextStyle
import java.util.Locale

private fun Month.toShortUppercase() =
    getDisplayName(TextStyle.SHORT, Locale.ITALY).uppercase()
