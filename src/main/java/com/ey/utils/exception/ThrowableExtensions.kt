package com.ey.utils.exception

import java.io.IOException

/**
 * A [DataException] is returned as it is; any other throwable becomes a [DataException] with the
 * given error, message and code, and is kept as its cause.
 */
fun Throwable.toDataException(
    expectedDataError: DataError,
    message: String? = null,
    code: String? = null,
): DataException =
    this as? DataException
        ?: DataException(dataError = expectedDataError, code = code, message = message).also { it.initCause(this) }

/**
 * True for I/O failures of a connection (no network, host not found, timeout, dropped socket).
 */
fun Throwable.isNetworkException(): Boolean = this is IOException
