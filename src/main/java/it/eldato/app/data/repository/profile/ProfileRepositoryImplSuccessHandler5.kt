/*
 * Success-body handler that echoes the body back unchanged, nullable, regardless of the status
 * code.
 */
package it.eldato.app.data.repository.profile

import com.ey.androidutils.network.SuccessBodyHandler

object ProfileRepositoryImplSuccessHandler5 : SuccessBodyHandler<Any?> {
    override fun invoke(code: Int, body: Any?): Any? {
        return body
    }
}
