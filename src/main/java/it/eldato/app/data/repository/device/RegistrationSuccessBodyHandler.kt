/*
 * Success-body handler that returns the registration body unchanged, whatever the status code.
 */
package it.eldato.app.data.repository.device

import com.ey.androidutils.network.SuccessBodyHandler

internal data object RegistrationSuccessBodyHandler : SuccessBodyHandler<Any?> {
    override fun invoke(code: Int, body: Any?): Any? = body
}
