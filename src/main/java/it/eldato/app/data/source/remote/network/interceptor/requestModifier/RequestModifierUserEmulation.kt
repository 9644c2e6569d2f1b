/*
 * Fills its place in the interceptor's fixed modifier order while leaving the builder untouched.
 */
package it.eldato.app.data.source.remote.network.interceptor.requestModifier

import okhttp3.Request

// Currently adds no headers.
class RequestModifierUserEmulation : RequestModifier {

    override fun intercept(originalRequest: Request, requestBuilder: Request.Builder) {
    }

    companion object {
        const val HEADER_KEY_USER_TO_EMULATE = ""
        const val HEADER_VALUE_USER_TO_EMULATE = ""
    }
}
