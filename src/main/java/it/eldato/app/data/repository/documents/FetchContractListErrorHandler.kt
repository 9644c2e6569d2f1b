/*
 * Error body handler for the contract list call that ignores both the status code and the body.
 */
package it.eldato.app.data.repository.documents

import com.ey.androidutils.network.ErrorBodyHandler

import okhttp3.ResponseBody

object FetchContractListErrorHandler : ErrorBodyHandler {
    override fun invoke(code: Int, body: ResponseBody) {
        // do nothing here
    }
}
