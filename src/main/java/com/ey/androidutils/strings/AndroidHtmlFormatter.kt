/*
 * Parses HTML into styled text with HtmlCompat, then strips any trailing line breaks so the result
 * ends on visible content.
 */
package com.ey.androidutils.strings

import android.text.SpannableStringBuilder
import android.text.Spanned

import androidx.core.text.HtmlCompat

/**
 * Android implementation of HtmlFormatter using HtmlCompat.
 */
class AndroidHtmlFormatter : HtmlFormatter {
    override fun fromHtml(html: String, flags: Int): Spanned {
        val spanned = HtmlCompat.fromHtml(html, flags)
        return removeNewLinesAtEnd(spanned)
    }

    private fun removeNewLinesAtEnd(spanned: Spanned): SpannableStringBuilder {
        val spannableBuilder = SpannableStringBuilder(spanned)
        // Removes one character per pass from the end; for example "Hi\n\r" becomes "Hi", and an
        // input made only of breaks ends up empty.
        while (spannableBuilder.isNotEmpty() &&
            (spannableBuilder.last() == '\n' || spannableBuilder.last() == '\r')
        ) {
            spannableBuilder.delete(spannableBuilder.length - 1, spannableBuilder.length)
        }
        return spannableBuilder
    }
}
