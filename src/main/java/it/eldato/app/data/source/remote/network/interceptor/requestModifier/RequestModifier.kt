/*
 * Contract for one header step: read the original request, write to the shared builder.
 */
package it.eldato.app.data.source.remote.network.interceptor.requestModifier

import okhttp3.Request

interface RequestModifier {
    fun intercept(originalRequest: Request, requestBuilder: Request.Builder)
}
