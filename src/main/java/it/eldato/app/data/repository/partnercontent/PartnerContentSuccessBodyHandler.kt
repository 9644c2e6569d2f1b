/*
 * Internal success body handler that returns the body unchanged, ignoring the status code.
 */
package it.eldato.app.data.repository.partnercontent

import com.ey.androidutils.network.SuccessBodyHandler

internal object PartnerContentSuccessBodyHandler : SuccessBodyHandler<Any> {
    override fun invoke(code: Int, body: Any): Any = body
}
