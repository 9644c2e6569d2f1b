/*
 * Formats numbers for percentages with up to two decimals and no percent sign, and falls back to
 * "-" when formatting throws.
 */
package it.eldato.app.presentation.common.formatter

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

private val formatter: NumberFormat =
    DecimalFormat.getInstance(Locale.getDefault()).apply {
        this.minimumFractionDigits = 0
        this.maximumFractionDigits = 2
    }

fun Number.formatAsPercentage(): String {
    return runCatching {
        formatter.format(this)
    }.getOrDefault("-")
}
