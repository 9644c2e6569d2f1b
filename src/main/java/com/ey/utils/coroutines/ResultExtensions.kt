package com.ey.utils.coroutines

import java.util.concurrent.CancellationException

/**
 * Invokes the specified action function on the result, returning the result itself.
 *
 * @param action The function to be invoked on the result.
 * @return The result itself after invoking the action.
 */
inline fun <T> Result<T>.onCompletion(action: (Result<T>) -> Unit): Result<T> {
    action(this)
    return this
}

/**
 * Retrieves the value of the result or returns the specified default value if the result is a failure.
 *
 * @param defaultValue The value to return if the result is a failure.
 * @return The value of the result or the default value if the result is a failure.
 */
inline fun <R, T> Result<T>.getOrDefault(defaultValue: R, transform: (T) -> R?): R {
    // A success whose transform returns null also gives defaultValue, e.g. success("x") with
    // transform { null }.
    return if (isFailure) defaultValue else transform(getOrThrow()) ?: defaultValue
}

/**
 * Maps the result to a [Unit] result
 *
 * @return A result containing [Unit] if the mapping was successful, or a failure result with the original exception.
 */
fun <T> Result<T>.toUnit(): Result<Unit> {
    return if (isSuccess) {
        // Returns one shared instance instead of allocating a new result per call.
        SUCCESS_UNIT_RESULT
    } else {
        // Any failure has a non-null exception, so the throw branch is not reached.
        Result.failure(exceptionOrNull() ?: throw IllegalArgumentException("Required value was null."))
    }
}

/**
 * Requires the value to satisfy the given predicate, otherwise fails with [IllegalArgumentException] with the
 * specified 'message'
 *
 * @param message The message of the exception.
 * @return A result containing the value if the predicate holds, or a failure result with a [IllegalArgumentException].
 */
inline fun <T> Result<T>.require(message: String = "Result requirement failed", valueFunc: (T) -> Boolean): Result<T> {
    // Failures pass through untouched; the predicate runs only on success.
    if (isFailure) return this

    // A success holding null is passed to the predicate like any other value.
    val value = getOrThrow()

    // runCatching also turns exceptions thrown by the predicate itself into a failure.
    val result = value.runCatching {
        if (!valueFunc(value)) {
            throw IllegalArgumentException(message)
        }
        value
    }

    // CancellationException is rethrown rather than kept in the result, so coroutine cancellation
    // still propagates.
    result.exceptionOrNull()
        ?.takeIf { it is CancellationException }
        ?.let { throw it }

    return result
}

/**
 * Maps the value with [valueFunc], failing with [IllegalArgumentException] if the mapped value is null.
 * @param message The message of the IllegalArgumentException.
 */
inline fun <T, R> Result<T>.mapNotNull(message: String = "Result value is null", valueFunc: (T) -> R): Result<R> {
    // Rewrapped because a failure of Result<T> cannot be returned as Result<R>.
    if (isFailure) return Result.failure(exceptionOrNull() ?: throw IllegalStateException("Unreachable state"))

    // A success holding null is passed to valueFunc like any other value.
    val value = getOrThrow()

    val result = value.runCatching {
        // A null from valueFunc becomes a failure carrying message.
        valueFunc(this) ?: throw IllegalArgumentException(message)
    }

    result.exceptionOrNull()
        ?.takeIf { it is CancellationException }
        ?.let { throw it }

    return result
}

/**
 * Returns the result unchanged if its value is non-null, otherwise a failure with [NullPointerException].
 */
inline fun <T> Result<T?>.validateNotNull(): Result<T> {
    if (isFailure) return Result.failure(exceptionOrNull()!!)

    return runCatching {
        // runCatching catches this NullPointerException, so a null value gives a failure instead
        // of throwing.
        getOrThrow() ?: throw NullPointerException("Value is null")
    }
}

/**
 * If this result is a success, apply the specified function to the value and return the result of the function.
 * If this result is a failure, return a new failure with the same exception.
 */
inline fun <T, R> Result<T>.flatMap(transform: (T) -> Result<R>): Result<R> {
    // A failure passes its exception on unchanged; transform runs only on success.
    return exceptionOrNull()?.let(Result.Companion::failure) ?: transform(getOrThrow())
}

/** Transforms the result to [Unit]. If the result is a failure, the exception is propagated. */
inline fun <R> Result<R>.mapToUnit(): Result<Unit> = map {}

/** Success result of [Unit] to be used as a shared instance throughout the application. */
@Suppress("UNCHECKED_CAST")
private val SUCCESS_UNIT_RESULT = Result.success(Unit) as Result<Nothing>
