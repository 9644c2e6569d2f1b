/*
 * Holds named HTTP status codes and checks on them. The String overloads parse first, so null or
 * non-numeric text such as "abc" gives false.
 */
package com.ey.androidutils.network

object HttpCode {
    const val NO_CONTENT = 204
    const val BAD_REQUEST = 400
    const val UNAUTHORIZED = 401
    const val NOT_FOUND = 404

    fun isBadRequest(httpCode: Int?): Boolean = httpCode == BAD_REQUEST

    fun isBadRequest(httpCode: String?): Boolean = isBadRequest(httpCode?.toIntOrNull())

    fun isUnauthorized(httpCode: Int?): Boolean = httpCode == UNAUTHORIZED

    fun isUnauthorized(httpCode: String?): Boolean = isUnauthorized(httpCode?.toIntOrNull())

    fun isNotFound(httpCode: Int?): Boolean = httpCode == NOT_FOUND

    fun isNotFound(httpCode: String?): Boolean = isNotFound(httpCode?.toIntOrNull())

    /**
     * Both bounds are inclusive, so 400 and 499 match.
     */
    fun isClientError(httpCode: Int): Boolean = (400..499).contains(httpCode)

    /**
     * There is no upper bound, so 600 also counts as a server error.
     */
    fun isServerError(httpCode: Int): Boolean = httpCode >= 500

    fun isSuccessful(httpCode: Int): Boolean = (200..299).contains(httpCode)
}
