/*
 * Plain JUnit checks of two rules: which activation steps count as done for a given active step,
 * and when the Debouncer allows an action, driven by a clock the test moves by hand.
 */
package it.eldato.app.uikit.components

import com.ey.androidutils.provider.TimeProvider
import it.eldato.app.uikit.components.card.supply.uiState.HeraSupplyInActivationCardUiState.Step
import it.eldato.app.uikit.components.selector.dateRangeSelector.Debouncer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * State rules of the kit's components: which activation steps count as done, and how the period
 * selector's debouncer spaces its actions.
 */
class UiStateRulesTest {

    @Test
    fun `an activation step is done when it is at or before the active one`() {
        // The receiver is the active step. With SECOND active, FIRST and SECOND are done and THIRD
        // is not.
        assertEquals(listOf(true, false, false), Step.entries.map { Step.FIRST.isCompleted(it) })
        assertEquals(listOf(true, true, false), Step.entries.map { Step.SECOND.isCompleted(it) })
        assertEquals(listOf(true, true, true), Step.entries.map { Step.THIRD.isCompleted(it) })
    }

    @Test
    fun `the debouncer lets an action run only once the delay has passed since the last run`() {
        // The fake TimeProvider reads this variable, so time moves only when the test sets it.
        // With a 500 ms delay, 400 ms after the first run is too soon, exactly 500 ms is enough,
        // and after reset a run at that same instant is refused.
        var now = 1000L
        val debouncer = Debouncer(500, object : TimeProvider {
            override fun currentTimeMillis() = now
        })
        assertTrue(debouncer.shouldRun())
        now = 1400
        assertFalse(debouncer.shouldRun())
        now = 1500
        assertTrue(debouncer.shouldRun())
        debouncer.reset()
        assertFalse(debouncer.shouldRun())
    }
}
