package com.ey.utils.exception

/**
 * The kind of failure a [DataException] reports, so the UI can pick a message for it.
 */
sealed class DataError {
    data object GenericError : DataError()
    data object ApplicationError : DataError()
    data object Unauthorized : DataError()

    sealed class Network : DataError() {
        data object Communication : Network()
        data object Client : Network()
        data object Server : Network()
        data object Api : Network()
    }
}
