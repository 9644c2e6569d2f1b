package com.ey.androidutils.strings

/**
 * Provides an instance of the HtmlFormatter interface.
 */
object HtmlFormatterProvider {
    /**
     * One formatter is created when the object initializes and shared by every caller.
     */
    private val instance: HtmlFormatter = AndroidHtmlFormatter()
    fun getInstance(): HtmlFormatter = instance
}
