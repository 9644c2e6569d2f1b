/*
 * Error-body handler that discards both the status code and the response body without acting.
 */
package it.eldato.app.data.repository.profile

import com.ey.androidutils.network.ErrorBodyHandler
import okhttp3.ResponseBody

object FetchProfileListErrorHandler : ErrorBodyHandler {
    override fun invoke(code: Int, body: ResponseBody) = Unit
}
