package com.ey.androidutils.strings

import android.text.Spanned

/**
 * Interface for HTML formatting operations.
 */
interface HtmlFormatter {
    /**
     * Parses HTML into styled text using HtmlCompat flags.
     */
    fun fromHtml(html: String, flags: Int): Spanned
}
