/*
 * Error-body handler whose invoke ignores its arguments and returns Unit for every status code.
 */
package it.eldato.app.data.repository.profile

import com.ey.androidutils.network.ErrorBodyHandler
import okhttp3.ResponseBody

object ProfileRepositoryImplErrorHandler4 : ErrorBodyHandler {
    override fun invoke(code: Int, body: ResponseBody) = Unit
}
