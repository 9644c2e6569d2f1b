/*
 * Success-body handler that returns the received body unchanged, whatever the status code, null
 * included.
 */
package it.eldato.app.data.repository.profile

import com.ey.androidutils.network.SuccessBodyHandler

object FetchProfileDetailDtoSuccessHandler : SuccessBodyHandler<Any?> {
    override fun invoke(code: Int, body: Any?): Any? {
        return body
    }
}
