/*
 * Success-body handler that returns its body argument as it came, for every status code.
 */
package it.eldato.app.data.repository.profile

import com.ey.androidutils.network.SuccessBodyHandler

object ProfileRepositoryImplSuccessHandler1 : SuccessBodyHandler<Any?> {
    override fun invoke(code: Int, body: Any?): Any? {
        return body
    }
}
