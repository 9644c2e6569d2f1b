package com.ey.utils.exception

/**
 * A failure of the data layer carrying its [DataError] and, when known, the code (e.g. the HTTP
 * status) it came with.
 */
open class DataException(
    val dataError: DataError,
    private val code: String? = null,
    message: String? = null,
) : Exception(message) {

    override fun toString(): String = "${javaClass.name}(dataError=$dataError, code=$code, message=$message)"
}
