/*
 * Runs a Retrofit request and turns its outcome into a Result whose failures are DataException
 * instances, leaving CancellationException and NoContentException as they are. Successful
 * responses give a body that a SuccessBodyHandler checks. Failed HTTP codes go to an
 * ErrorBodyHandler, or are mapped to a DataError by status class. The code and URL captured in
 * mapCatching are shared with recoverCatching so that its error message can name them.
 */
package com.ey.androidutils.network

import com.ey.utils.exception.DataError
import com.ey.utils.exception.DataException
import com.ey.utils.exception.toDataException
import com.ey.utils.exception.isNetworkException
import java.util.concurrent.CancellationException
import retrofit2.Response

/**
 * A version of [runCatching] specialized for [Response]: it makes sure that failures of the executed
 * request end up in a [DataException], except for cancellations and [NoContentException]. This makes
 * possible to carry to the UI errors and handle them in different ways, depending on the HTTP error
 * code received.
 */
inline fun <T, reified R> T.runRequestCatching(
    successValidator: SuccessBodyHandler<R> = SuccessBodyHandler { _, response -> response },
    errorHandler: ErrorBodyHandler = ErrorBodyHandler { _, _ -> },
    block: T.() -> Response<R>,
): Result<R> {
    // These defaults stay only when block throws before a Response exists, so the DataException
    // then reports code "-1" and URL "Unknown".
    var httpResponseCode: Int = -1
    var requestUrl: String = "Unknown"
    return runCatching(block)
        .mapCatching {
            httpResponseCode = it.code()
            requestUrl = it.getRequestUrl()
            if (it.isSuccessful) it.handleRequestSuccess(httpResponseCode, successValidator)
            else throw it.handleRequestFailure(errorHandler, httpResponseCode)
        }
        .recoverCatching {
            // Cancellation is rethrown unchanged so coroutine cancellation still propagates.
            // Anything else, including a DataException from the steps above, is rewrapped with
            // toDataError and the request URL.
            throw if (it is CancellationException) it
            else if (it is NoContentException) it
            else
                it.toDataException(
                    it.toDataError(),
                    "Exception when executing request '$requestUrl'",
                    httpResponseCode.toString(),
                )
        }
}

@Throws(DataException::class, NoContentException::class)
inline fun <reified R> Response<R>.handleRequestSuccess(
    httpResponseCode: Int,
    successValidator: SuccessBodyHandler<R>,
): R {
    val body =
        if (httpResponseCode == HttpCode.NO_CONTENT) {
            // A 204 response has no body, so it is only accepted when R can hold Unit
            if (R::class.isInstance(Unit)) {
                Unit as R
            } else {
                val message =
                    "Incompatible type ${R::class} with Unit on a 204 No Content response"
                throw NoContentException(message = message)
            }
        } else {
            // A successful response other than 204 with a null body becomes a communication error,
            // not a null result.
            body()
                ?: throw DataException(
                    dataError = DataError.Network.Communication,
                    code = httpResponseCode.toString(),
                    message = "null body for request ${getRequestUrl()}",
                )
        }
    // The validator can return a replacement body or throw a DataException to reject a successful
    // response.
    return successValidator.invoke(httpResponseCode, body)
}

/**
 * The error handler rejects a response by throwing. The thrown exception is returned, not thrown,
 * and the caller throws it. When the handler returns normally, a 503 becomes
 * DataException(Network.Server, "503").
 */
@Throws(DataException::class)
fun <R> Response<R>.handleRequestFailure(
    errorHandler: ErrorBodyHandler,
    httpResponseCode: Int,
): Throwable =
    kotlin
        .runCatching { errorHandler.invoke(httpResponseCode, errorBody()!!) }
        .exceptionOrNull() ?: run {
        val dataError = httpResponseCodeToDataError(httpResponseCode)
        DataException(
            dataError = dataError,
            code = httpResponseCode.toString(),
            message = "httpResponseCode: $httpResponseCode | $dataError",
        )
    }

fun Throwable.toDataError(): DataError =
    when {
        // A DataException keeps its own error category.
        this is DataException -> dataError
        isNetworkException() -> DataError.Network.Communication
        else -> DataError.GenericError
    }

fun Response<*>.getRequestUrl(): String = raw().request.url.toString()

/**
 * The first match wins, so a code that both isUnauthorized and isClientError accept maps to
 * Unauthorized.
 */
private fun httpResponseCodeToDataError(responseCode: Int): DataError =
    when {
        HttpCode.isUnauthorized(responseCode) -> DataError.Unauthorized
        HttpCode.isClientError(responseCode) -> DataError.Network.Client
        HttpCode.isServerError(responseCode) -> DataError.Network.Server
        else -> DataError.GenericError
    }
