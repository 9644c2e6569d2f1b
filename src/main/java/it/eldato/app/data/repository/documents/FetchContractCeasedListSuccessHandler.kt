/*
 * Success handler that returns the response body unchanged and ignores the status code.
 */
package it.eldato.app.data.repository.documents

import com.ey.androidutils.network.SuccessBodyHandler

object FetchContractCeasedListSuccessHandler : SuccessBodyHandler<Any?> {
    override fun invoke(code: Int, body: Any?): Any? = body
}
