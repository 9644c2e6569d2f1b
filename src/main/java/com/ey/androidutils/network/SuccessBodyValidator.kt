/*
 * Checks an HTTP code and nullable response body, returning a non-null body or throwing
 * DataException.
 */
package com.ey.androidutils.network

import com.ey.utils.exception.DataException

fun interface SuccessBodyValidator<R : Any> {
    @Throws(DataException::class)
    operator fun invoke(httpCode: Int, response: R?): R
}
