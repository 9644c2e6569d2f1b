/*
 * Error-body handler that takes a status code and response body and performs no action.
 */
package it.eldato.app.data.repository.profile

import com.ey.androidutils.network.ErrorBodyHandler
import okhttp3.ResponseBody

object ProfileRepositoryImplErrorHandler2 : ErrorBodyHandler {
    override fun invoke(code: Int, body: ResponseBody) = Unit
}
