/*
 * Error-body handler for registration requests that ignores the status code and body and returns
 * Unit.
 */
package it.eldato.app.data.repository.device

import com.ey.androidutils.network.ErrorBodyHandler

import okhttp3.ResponseBody

internal data object RegistrationErrorBodyHandler : ErrorBodyHandler {
    override fun invoke(code: Int, body: ResponseBody): Unit = Unit
}
