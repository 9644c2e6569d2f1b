/*
 * Handles an error response by ignoring both its status code and body.
 */
package it.eldato.app.data.repository.supply

import com.ey.androidutils.network.ErrorBodyHandler

import okhttp3.ResponseBody

internal object FetchSupplyContractDetailErrorHandler : ErrorBodyHandler {

    override fun invoke(code: Int, body: ResponseBody) {

    }
}
