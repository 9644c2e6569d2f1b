/*
 * Error body handler that discards the failed response's body without reading it.
 */
package it.eldato.app.data.repository.documents

import com.ey.androidutils.network.ErrorBodyHandler
import okhttp3.ResponseBody

internal object UploadSessionErrorHandler : ErrorBodyHandler {
    override fun invoke(httpCode: Int, errorBody: ResponseBody) {}
}
