/*
 * Success-body handler whose result is exactly the body passed in; the code is never read.
 */
package it.eldato.app.data.repository.profile

import com.ey.androidutils.network.SuccessBodyHandler

object ProfileRepositoryImplSuccessHandler3 : SuccessBodyHandler<Any?> {
    override fun invoke(code: Int, body: Any?): Any? {
        return body
    }
}
