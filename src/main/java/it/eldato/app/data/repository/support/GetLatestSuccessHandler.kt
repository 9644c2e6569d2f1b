/*
 * Success-body handler that returns the received body unchanged, null included, ignoring the code.
 */
package it.eldato.app.data.repository.support

import com.ey.androidutils.network.SuccessBodyHandler

object GetLatestSuccessHandler : SuccessBodyHandler<Any?> {
    override fun invoke(code: Int, body: Any?): Any? {
        return body
    }
}
