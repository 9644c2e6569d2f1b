/*
 * Internal error body handler that does nothing; the status code and response body are ignored.
 */
package it.eldato.app.data.repository.partnercontent

import com.ey.androidutils.network.ErrorBodyHandler
import okhttp3.ResponseBody

internal object PartnerContentErrorBodyHandler : ErrorBodyHandler {
    override fun invoke(code: Int, body: ResponseBody) {
        /* NO-OP */
    }
}
