package com.ey.utils.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A simple class to launch a coroutine only if there's no other job of same type running at the same time.
 * [launch] will do nothing if there's another job running.
 */
class SingleLaunchJob(
    private val coroutineScope: CoroutineScope,
) {

    /**
     * Holds the running job, or null once its block has finished.
     */
    private var job: Job? = null

    @Synchronized
    fun launch(block: suspend CoroutineScope.() -> Unit) {
        // A job that has completed but is still held here is not active, so a new launch can go
        // ahead.
        if (job?.isActive == true) {
            return
        }

        job = coroutineScope.launch {
            val self = coroutineContext[Job]
            try {
                block.invoke(this)
            } finally {
                // Runs on normal completion, on failure and on cancellation, so a later launch is
                // never blocked.
                synchronized(this@SingleLaunchJob) {
                    if (job === self) job = null
                }
            }
        }
    }
}
