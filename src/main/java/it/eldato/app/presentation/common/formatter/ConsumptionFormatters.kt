package it.eldato.app.presentation.common.formatter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

fun Number.formatAsConsumption(
    minimumFractionDigits: Int = 0,
    maximumFractionDigits: Int = 2,
    applyDecimalScaling: Boolean = false
): CharSequence {
    // Uses the default locale, so the separator may be a comma or a dot; the regex below uses
    // the locale's decimal separator.
    val formatter: NumberFormat = DecimalFormat.getInstance(Locale.getDefault()).apply {
        this.minimumFractionDigits = minimumFractionDigits
        this.maximumFractionDigits = maximumFractionDigits
    }
    val formatted = formatter.format(this)

    if (!applyDecimalScaling) {
        return formatted
    }

    // Only the decimal separator and its digits are shrunk: with an Italian locale, 12.5 becomes
    // "12,5" and the span covers ",5" (indices 2 to 4).
    val decimalSeparator = DecimalFormatSymbols.getInstance(Locale.getDefault()).decimalSeparator
    val decimalPartRegex = Regex("(" + Regex.escape(decimalSeparator.toString()) + "\\d+)")
    val spannable = SpannableStringBuilder(formatted)

    // With no match (such as "12") the text is returned unscaled. range.last is inclusive, hence
    // the +1 for the exclusive span end.
    decimalPartRegex.find(formatted)?.let { matchResult ->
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
