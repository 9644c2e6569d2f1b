/*
 * Checks the formatAsCurrency and formatAsConsumption extensions with the default locale forced to
 * Italy before each test and restored after it, since the output follows Locale.getDefault. The
 * scaled forms return Spanned text, and scaledPart pulls out the characters covered by their
 * single RelativeSizeSpan.
 */
package it.eldato.app.presentation.common.formatter

import android.app.Application
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Amounts are always euros in the device's format, and the scaled form shrinks only the decimal
 * part.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormattersTest {

    /**
     * Read when the test instance is created, before the Before method changes it, so restore puts
     * back the locale the run started with.
     */
    private val defaultLocale = Locale.getDefault()

    @Before
    fun italian() = Locale.setDefault(Locale.ITALY)

    @After
    fun restore() = Locale.setDefault(defaultLocale)

    /**
     * The cast fails for plain text, and single throws unless exactly one RelativeSizeSpan exists,
     * so either problem fails the test.
     */
    private fun CharSequence.scaledPart() = (this as Spanned).let { text ->
        text.getSpans(0, text.length, RelativeSizeSpan::class.java).single()
            .let { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) }
    }

    @Test
    fun `currency is euro with two decimals and the scaled form shrinks the cents`() {
        // A no-break space separates the amount from the euro sign.
        assertEquals("3,50\u00a0€", 3.5.formatAsCurrency().toString())
        // 1234.567 is rounded to two decimals and grouped with a dot.
        assertEquals("1.234,57\u00a0€", 1234.567.formatAsCurrency().toString())
        // Only the comma and the cents are scaled; the integer part keeps its normal size.
        assertEquals(",50", 3.5.formatAsCurrency(applyDecimalScaling = true).scaledPart())
    }

    @Test
    fun `consumption keeps the decimals asked for and scales only them`() {
        // By default one decimal is kept; minimumFractionDigits = 2 pads it to "12,50".
        assertEquals("12,5", 12.5.formatAsConsumption().toString())
        assertEquals("12,50", 12.5.formatAsConsumption(minimumFractionDigits = 2).toString())
        assertEquals(",5", 12.5.formatAsConsumption(applyDecimalScaling = true).scaledPart())
        // An integer value has no decimals, so the text is just "12" and no span is checked.
        assertEquals("12", 12.formatAsConsumption(applyDecimalScaling = true).toString())
    }

    @Test
    fun `with thousands only the decimals are scaled, not the thousands group`() {
        // The span starts at the decimal comma, not at the grouping dot, so ",57" is scaled and
        // ".234" is not.
        assertEquals(",57", 1234.567.formatAsCurrency(applyDecimalScaling = true).scaledPart())
        assertEquals(",5", 1234.5.formatAsConsumption(applyDecimalScaling = true).scaledPart())
    }
}
