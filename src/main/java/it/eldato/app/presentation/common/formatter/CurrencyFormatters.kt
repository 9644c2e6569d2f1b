/*
 * Formats a number as euros and can shrink the decimal part by a fixed factor using a
 * relative-size span.
 */
package it.eldato.app.presentation.common.formatter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import java.text.NumberFormat
import java.util.Currency

fun Number.formatAsCurrency(
    applyDecimalScaling: Boolean = false
): CharSequence {
    // Separators and symbol position still follow the default locale; only the currency is fixed.
    val formatter: NumberFormat = NumberFormat.getCurrencyInstance().apply {
        maximumFractionDigits = 2
        currency = Currency.getInstance("EUR")
    }
    val formatted = formatter.format(this)

    if (!applyDecimalScaling) {
        return formatted
    }

    val decimalPartRegex = Regex("([,.]\\d+)")
    val spannable = SpannableStringBuilder(formatted)

    // Taking the last match skips grouping separators: in "1.234,56 €" both ".234" and ",56"
    // match, and only ",56" is shrunk.
    decimalPartRegex.findAll(formatted).lastOrNull()?.let { matchResult ->
        spannable.setSpan(
            RelativeSizeSpan(scaleRelativeSize),
            matchResult.range.first,
            matchResult.range.last + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }

    return spannable
}

private const val scaleRelativeSize = 0.8f
