package com.ey.utils.coroutines

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Companion extension used to check always of Continuation instance will be active when calling resume
 * method. Otherwise, it can generate an exception
 */
fun <T> CancellableContinuation<T>.resumeIfActive(value: T): Boolean {
    // Resuming an already resumed continuation throws IllegalStateException; the return value
    // tells whether this call delivered the value.
    if (isActive) {
        resume(value = value)
        return true
    } else {
        println("Cannot call resume() on a unactive coroutine")
        return false
    }
}

/**
 * Same guard on the failure path; false means the exception was dropped.
 */
fun <T> CancellableContinuation<T>.resumeWithExceptionIfActive(exception: Throwable): Boolean {
    if (isActive) {
        resumeWithException(exception = exception)
        return true
    } else {
        println("Cannot call resumeWithException() on a unactive coroutine")
        return false
    }
}
