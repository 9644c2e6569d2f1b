/*
 * Error-body handler that leaves the response body unread and reacts to no status code.
 */
package it.eldato.app.data.repository.profile

import com.ey.androidutils.network.ErrorBodyHandler
import okhttp3.ResponseBody

object ProfileRepositoryImplErrorHandler6 : ErrorBodyHandler {
    override fun invoke(code: Int, body: ResponseBody) = Unit
}
