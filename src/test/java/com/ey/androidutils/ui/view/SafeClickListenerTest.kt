/*
 * Checks the click debounce of safeClick against Robolectric's fake clock, which advance moves
 * forward without waiting.
 */
package com.ey.androidutils.ui.view

import android.app.Application
import android.view.View
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SafeClickListenerTest {

    private val view = View(RuntimeEnvironment.getApplication())
    private var clicks = 0

    private fun advance(millis: Long) = ShadowSystemClock.advanceBy(Duration.ofMillis(millis))

    @Test
    fun `clicks closer than the interval to the last accepted one are dropped`() {
        view.safeClick { clicks++ }
        // Moves the clock one full interval forward before the first click, so that click is
        // accepted.
        advance(SafeClickListener.SAFE_CLICK_INTERVAL_MILLIS.toLong())

        view.performClick()
        // A click 399 ms after the accepted one is dropped. One more ms lets the next click
        // through.
        advance(399)
        view.performClick()
        assertEquals(1, clicks)

        advance(1)
        view.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun `a custom interval replaces the default one`() {
        view.safeClick(1_000) { clicks++ }
        advance(1_000)

        view.performClick()
        advance(500)
        // At 500 ms the click is dropped. At 1000 ms it passes, because the interval is counted
        // from the last accepted click, not from the dropped one.
        view.performClick()
        advance(500)
        view.performClick()
        assertEquals(2, clicks)
    }
}
