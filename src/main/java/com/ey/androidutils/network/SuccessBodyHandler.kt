package com.ey.androidutils.network

import com.ey.utils.exception.DataException

/**
 * Default implementation returns the body unchanged; throwing DataException rejects a successful
 * response.
 */
fun interface SuccessBodyHandler<R> {

    /**
     * Invoked when a network request is executed properly, with a successful HTTP code.
     *
     * @param httpCode the HTTP code received after completing the request
     * @param response the response received by the server
     *
     * @return the validated response
     */
    @Throws(DataException::class)
    operator fun invoke(httpCode: Int, response: R): R
}
