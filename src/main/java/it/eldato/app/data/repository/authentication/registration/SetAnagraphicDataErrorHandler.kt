/*
 * Handles a failed response's code and error body by returning at once, reading neither of them.
 */
package it.eldato.app.data.repository.authentication.registration

import com.ey.androidutils.network.ErrorBodyHandler

import okhttp3.ResponseBody

object SetAnagraphicDataErrorHandler : ErrorBodyHandler {
    override fun invoke(responseCode: Int, errorBody: ResponseBody) {
        return
    }
}
