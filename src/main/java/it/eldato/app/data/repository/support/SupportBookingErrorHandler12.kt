/*
 * Error-body handler that ignores both the status code and the body it receives.
 */
package it.eldato.app.data.repository.support

import com.ey.androidutils.network.ErrorBodyHandler
import okhttp3.ResponseBody

object SupportBookingErrorHandler12: ErrorBodyHandler {
    override fun invoke(code: Int, body: ResponseBody) {
    }
}
