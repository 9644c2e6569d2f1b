/*
 * Returns the successful response body as it arrives, without using the response code.
 */
package it.eldato.app.data.repository.authentication.registration

import com.ey.androidutils.network.SuccessBodyHandler

object SetAnagraphicDataSuccessHandler : SuccessBodyHandler<Any> {
    override fun invoke(responseCode: Int, data: Any): Any {
        return data
    }
}
