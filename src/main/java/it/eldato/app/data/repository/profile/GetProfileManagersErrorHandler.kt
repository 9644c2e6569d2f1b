/*
 * Error-body handler whose invoke returns Unit, ignoring both the status code and body.
 */
package it.eldato.app.data.repository.profile

import com.ey.androidutils.network.ErrorBodyHandler
import okhttp3.ResponseBody

object GetProfileManagersErrorHandler : ErrorBodyHandler {
    override fun invoke(code: Int, body: ResponseBody) = Unit
}
