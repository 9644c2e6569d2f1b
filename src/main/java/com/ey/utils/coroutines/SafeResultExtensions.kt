package com.ey.utils.coroutines

import java.util.concurrent.CancellationException

object SafeResultExtensions

/**
 * A coroutine-safe variant of [runCatching], that does not catch any [CancellationException] and rethrows it.
 * This [runCatchingForCoroutines] function catches all [Throwable]s except [CancellationException] if thrown from [block].
 *
 * This function encapsulates successful execution or failure with a caught [Throwable] of some code block in an instance of [Result]<[R]> class.
 * The outcome is represented as an instance of [Result] and can be directly returned as function value.
 *
 * For detailed usage information see the documentation of [Result]
 */
inline fun <T, R> T.runCatchingForCoroutines(block: T.() -> R): Result<R> {
    // runCatching catches everything, cancellation included, so onFailure has to undo that for
    // CancellationException.
    return runCatching { block() }
        .onFailure { exception ->
            if (exception is CancellationException) {
                // Rethrowing lets cancellation reach the coroutine machinery. Wrapping it in a
                // failed Result would let a cancelled coroutine carry on.
                throw exception
            }
        }
}

/**
 * A coroutine-safe variant of [Result.mapCatching], that does not catch any [CancellationException] and rethrows it.
 * Transform a [Result] to a new [Result], and catches any [Throwable] except [CancellationException] thrown inside [transform] block.
 *
 * @see runCatchingForCoroutines
 */
inline fun <R, T> Result<T>.safeMapCatching(transform: (value: T) -> R): Result<R> {
    // A failure passes through with its original exception, and transform is never called for it.
    return when {
        // getOrThrow cannot throw on this branch because isSuccess has already been checked.
        isSuccess -> runCatchingForCoroutines { transform(getOrThrow()) }
        else -> Result.failure(exceptionOrNull() ?: error("Unreachable state"))
    }
}

/**
 * A coroutine-safe variant of [Result.recoverCatching], that does not catch any [CancellationException] and rethrows it.
 * Transform a failed [Result] to a new [Result], and catches any [Throwable] except [CancellationException] thrown inside [transform] block.
 *
 * @see runCatchingForCoroutines
 */
inline fun <R, T : R> Result<T>.safeRecoverCatching(transform: (exception: Throwable) -> R): Result<R> {
    // A null exception means success. Since T : R, this can be returned as Result<R> unchanged.
    return when (val exception = exceptionOrNull()) {
        null -> this
        else -> runCatchingForCoroutines { transform(exception) }
    }
}
