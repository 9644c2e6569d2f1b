/*
 * Success-body handler for the address list fetch; the status code is not used.
 */
package it.eldato.app.data.repository.address

import com.ey.androidutils.network.SuccessBodyHandler

/**
 * Returns the response body unchanged.
 */
internal object AddressFetchListSuccessHandler : SuccessBodyHandler<Any?> {

    override fun invoke(code: Int, body: Any?): Any? {
        return body
    }
}
