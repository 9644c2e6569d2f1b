/*
 * Formats chart labels by matching each value against the stored previous-year and this-year
 * values; NaN and any other value get an empty label.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.you

import com.github.mikephil.charting.formatter.ValueFormatter

import kotlin.math.roundToInt

// Labels only the two year bars; this year's bar also shows the rounded percentage change
class HorizontalBarValueFormatter(
    val dataPreviousYear: Float,
    val unit: String,
    private val dataThisYear: Float,
    private val percentageChange: Float
) : ValueFormatter() {
    /**
     * Whole numbers print without decimals, e.g. 12.0 gives "12"; others get two decimals with a
     * comma, e.g. 3.456 gives "3,46".
     */
    private fun formatValue(value: Float): String {
        if (Math.floor(value.toDouble()) == value.toDouble())
            return value.roundToInt().toString()
        val formattedValue = String.format("%.2f", value)
        return formattedValue.replace('.', ',')
    }

    override fun getFormattedValue(value: Float): String {
        if (value.isNaN()) return ""
        // Exact float equality: if both years hold the same value, the previous-year label wins
        // and no percentage appears.
        return if (value == dataPreviousYear) {
            "${formatValue(value)} $unit"
        } else if (value == dataThisYear) {
            val roundedPercentage = percentageChange.roundToInt()
            // A change rounding to zero, e.g. 0.4, shows nothing; negatives already carry their
            // minus sign, e.g. -7.6 gives "(-8%)".
            val percentageText = when {
                roundedPercentage > 0 -> "(+$roundedPercentage%)"
                roundedPercentage < 0 -> "($roundedPercentage%)"
                else -> ""
            }
            "${formatValue(value)} $unit \n$percentageText"
        } else {
            ""
        }
    }
}
