/*
 * Success-body handler that hands back the body it was given, untouched, ignoring the code.
 */
package it.eldato.app.data.repository.profile

import com.ey.androidutils.network.SuccessBodyHandler

object GetProfileManagersSuccessHandler : SuccessBodyHandler<Any?> {
    override fun invoke(code: Int, body: Any?): Any? {
        return body
    }
}
