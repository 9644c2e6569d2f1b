/*
 * Error handler that ignores both the status code and the error response body.
 */
package it.eldato.app.data.repository.supply

import com.ey.androidutils.network.ErrorBodyHandler
import okhttp3.ResponseBody

object ElectricityMeterReadingListErrorHandler : ErrorBodyHandler {
    override fun invoke(statusCode: Int, rawBody: ResponseBody) {}
}
