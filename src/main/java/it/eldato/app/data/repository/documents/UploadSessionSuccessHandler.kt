/*
 * Success body handler that returns the response body unchanged to its caller.
 */
package it.eldato.app.data.repository.documents

import com.ey.androidutils.network.SuccessBodyHandler

internal object UploadSessionSuccessHandler : SuccessBodyHandler<Any?> {
    override fun invoke(httpCode: Int, baseBody: Any?): Any? = baseBody
}
