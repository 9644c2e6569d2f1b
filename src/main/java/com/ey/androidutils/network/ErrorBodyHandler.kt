/*
 * A single-method interface, usable as a lambda, that receives an HTTP status code with its error
 * body and may throw DataException or IOException.
 */
package com.ey.androidutils.network

import com.ey.utils.exception.DataException
import java.io.IOException
import okhttp3.ResponseBody

fun interface ErrorBodyHandler {
    @Throws(DataException::class, IOException::class)
    fun invoke(httpCode: Int, errorBody: ResponseBody)
}
