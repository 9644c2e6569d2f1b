/*
 * Error-body handler for the address list fetch that ignores the status code and the body.
 */
package it.eldato.app.data.repository.address

import com.ey.androidutils.network.ErrorBodyHandler

import okhttp3.ResponseBody

internal object AddressFetchListErrorHandler : ErrorBodyHandler {

    override fun invoke(code: Int, body: ResponseBody) {
        // No op
    }
}
