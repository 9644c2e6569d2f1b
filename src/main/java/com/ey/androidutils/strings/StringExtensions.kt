/*
 * Turns HTML strings into Spanned text in one of two ways: through the shared HtmlFormatter in
 * legacy mode, or through the platform parser with every BulletSpan swapped for an
 * ImprovedBulletSpan built from the given data.
 */
package com.ey.androidutils.strings

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.BulletSpan

import androidx.core.text.HtmlCompat

import com.ey.androidutils.ui.strings.ImprovedBulletSpan

fun String.fromHtmlToFormattedSpanned(): Spanned {
    return HtmlFormatterProvider.getInstance()
        .fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

fun String.fromHtmlToFormattedSpannedForBullets(
    improvedBulletSpanData: ImprovedBulletSpan.Data = ImprovedBulletSpan.Data(),
): Spanned {
    val editableText = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)

    val style = SpannableStringBuilder(editableText)

    // Each replacement keeps the original span's start and end, and the same Data instance is
    // shared by all replacements.
    style.getSpans(0, style.length, BulletSpan::class.java)
        .forEach { span ->
            val spanStart = style.getSpanStart(span)
            val spanEnd = style.getSpanEnd(span)
            style.removeSpan(span)
            style.setSpan(
                ImprovedBulletSpan(improvedBulletSpanData),
                spanStart,
                spanEnd,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
            )
        }

    // Returns a SpannedString built from the builder rather than the mutable builder itself.
    return SpannedString.valueOf(style)
}
