/*
 * Ignores every error response: invoke does nothing with the code or body and returns Unit.
 */
package it.eldato.app.data.repository.supplies

import com.ey.androidutils.network.ErrorBodyHandler

import okhttp3.ResponseBody

object EnvironmentTcpConsumptionsErrorHandler : ErrorBodyHandler {
    override fun invoke(code: Int, errorBody: ResponseBody) = Unit
}
