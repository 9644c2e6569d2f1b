package com.ey.utils.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CoroutineDebounce(private val delayMillis: Long, private val coroutineScope: CoroutineScope) {

    /**
     * The currently pending debounced job, if any.
     */
    private var debounceJob: Job? = null

    /**
     * Debounce function to limit the frequency of a block of code execution.
     * @param action The lambda function to be debounced.
     */
    fun debounce(action: suspend () -> Unit) {
        // Cancelling first means only the last call within delayMillis reaches its action.
        cancel()

        debounceJob = coroutineScope.launch {
            delay(timeMillis = delayMillis)
            action()
        }
    }

    fun cancel() {
        // Does not wait for the job; a running action stops at its next suspension point.
        debounceJob?.cancel()
    }
}
