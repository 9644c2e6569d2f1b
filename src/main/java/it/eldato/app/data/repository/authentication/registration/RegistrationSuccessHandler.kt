package it.eldato.app.data.repository.authentication.registration

import com.ey.androidutils.network.SuccessBodyHandler

/**
 * Success handler for registration responses, returning the body unchanged
 */
object RegistrationSuccessHandler : SuccessBodyHandler<Any> {
    /**
     * The response code is ignored, so every success status yields the same body.
     */
    override fun invoke(code: Int, body: Any): Any {
        return body
    }

}
