/*
 * Passes a successful response body back unchanged, ignoring the response code.
 */
package it.eldato.app.data.repository.authentication.registration

import com.ey.androidutils.network.SuccessBodyHandler

object RegisterSuccessHandler : SuccessBodyHandler<Any> {
    override fun invoke(responseCode: Int, data: Any): Any {
        return data
    }
}
