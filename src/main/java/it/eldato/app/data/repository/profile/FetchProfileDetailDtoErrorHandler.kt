/*
 * Error-body handler that accepts the status code and response body and does nothing with either.
 */
package it.eldato.app.data.repository.profile

import com.ey.androidutils.network.ErrorBodyHandler
import okhttp3.ResponseBody

object FetchProfileDetailDtoErrorHandler : ErrorBodyHandler {
    override fun invoke(code: Int, body: ResponseBody) = Unit
}
