package com.ey.utils.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The type [AppCoroutines] of object define a complete scenario to process the coroutines, either on a Main thread or
 * on a IO thread.
 *
 * For an application there will be use 2 different coroutines, for those purpose it will create from a [SupervisorJob]
 * different instances to be used asynchronously within the application's flow.
 *
 * It will be applied a [SupervisorJob] dispatcher because if that one fails and may be cancelled because of an error,
 * the ongoing operation doesn't have to be stopped.
 *
 * See more at: [SupervisorJob]
 */
object AppCoroutines {
    /**
     * Each scope has its own SupervisorJob, so a failing child cancels neither its siblings nor
     * the other scope.
     */
    private val SUPERVISOR_JOB_DISPATCHER_MAIN = SupervisorJob()

    /**
     * Scope running on the main dispatcher, created lazily.
     *
     * For more information see also: [Dispatchers]
     */
    val APP_SCOPE_DISPATCHER_MAIN by lazy {
        // Lazy initialization defers touching Dispatchers.Main until the scope is first used.
        CoroutineScope(
            SUPERVISOR_JOB_DISPATCHER_MAIN + Dispatchers.Main
        )
    }


    /**
     * Nothing in this object cancels these jobs, so both scopes stay usable for the process
     * lifetime.
     */
    private val SUPERVISOR_JOB_DISPATCHER_IO = SupervisorJob()
    /**
     * Scope running on the IO dispatcher, created lazily.
     */
    val APP_SCOPE_DISPATCHER_IO by lazy {
        CoroutineScope(
            SUPERVISOR_JOB_DISPATCHER_IO + Dispatchers.IO
        )
    }
}
