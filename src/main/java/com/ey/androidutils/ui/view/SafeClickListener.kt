package com.ey.androidutils.ui.view

import android.os.SystemClock
import android.view.View

/**
 * A wrapper around a [View.OnClickListener] which prevents users from clicking the target component too frequently.
 * While the default interval is suitable for most use-cases, you can set your own interval and click handler if needed.
 */
class SafeClickListener(
    private val interval: Int = SAFE_CLICK_INTERVAL_MILLIS,
    private val onSafeClick: (View) -> Unit,
) : View.OnClickListener {

    companion object {
        /**
         * Default interval between which two sequential clicks can be executed
         */
        const val SAFE_CLICK_INTERVAL_MILLIS: Int = 400
    }

    /**
     * Starts at 0, so the first click passes once uptime since boot exceeds the interval.
     */
    private var lastClickTime: Long = 0

    /**
     * Called when users click the Button
     */
    override fun onClick(v: View) {
        // Ignore multiple clicks within the given thresholds
        if (SystemClock.elapsedRealtime() - lastClickTime < interval) {
            return
        }

        // Only accepted clicks reset the timer, so rapid tapping still fires once per interval,
        // e.g. at 0, 400 and 800 ms.
        lastClickTime = SystemClock.elapsedRealtime()
        onSafeClick(v)
    }
}
