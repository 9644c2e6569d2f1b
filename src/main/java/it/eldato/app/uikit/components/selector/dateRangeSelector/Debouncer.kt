package it.eldato.app.uikit.components.selector.dateRangeSelector

import com.ey.androidutils.provider.TimeProvider

/**
 * Class designed to handle debouncing of actions, preventing them from happening too frequently within a specified time interval.
 *
 * @param delayMillis  The minimum delay between actions in milliseconds. No action can be executed if
 * less than this time interval has passed since the last action was run.
 */
class Debouncer(
    private val delayMillis: Long,
    private val timeProvider: TimeProvider = internalTimeProvider
) {

    /**
     * Starting at 0 lets the first shouldRun() pass whenever the provider's current time is at
     * least delayMillis.
     */
    private var lastActionTime: Long = 0L

    private fun getCurrentTime(): Long = timeProvider.currentTimeMillis()

    private fun isMinimumTimeElapsed(): Boolean {
        return (getCurrentTime() - lastActionTime) >= delayMillis
    }

    /**
     * Checks if a new action can be run, respecting the debouncing interval.
     *
     * @return true if the action can run (based on elapsed time), false otherwise.
     */
    fun shouldRun(): Boolean {
        // The timestamp is stored only when the call is allowed, so rejected calls never extend
        // the wait. With delayMillis 500 and a run at 1000, a call at 1400 is refused and a call
        // at 1500 runs.
        return isMinimumTimeElapsed()
            .also { if (it) lastActionTime = getCurrentTime() }
    }

    /**
     * Resets the debouncer's internal state, forcing it to track a new time.
     */
    fun reset() {
        lastActionTime = getCurrentTime()
    }
}
