package it.eldato.app.data.repository.bills

import com.ey.androidutils.network.ErrorBodyHandler

import okhttp3.ResponseBody

/**
 * Error handler for Bills configuration response
 */

object BillsConfigurationErrorHandler : ErrorBodyHandler {
    /**
     * An empty body; the error body is never read for any response code.
     */
    override fun invoke(responseCode: Int, errorBody: ResponseBody) {
    }
}
