/*
 * Adds shared headers to every outgoing request and turns failures into synthetic responses
 * instead of exceptions. Each call first runs the fixed list of request modifiers against a
 * builder copied from the incoming request, then sends the built request down the chain. Any
 * exception from a modifier skips the network call and yields a fake 401, while a failure while
 * proceeding yields a fake 503 whose text carries the error message. Callers therefore always
 * receive a Response from this interceptor.
 */
package it.eldato.app.data.source.remote.network.interceptor

import it.eldato.app.data.repository.device.DeviceInfoRepository
import it.eldato.app.data.repository.session.InternalSessionRepository
import it.eldato.app.data.source.remote.network.interceptor.requestModifier.RequestModifier
import it.eldato.app.data.source.remote.network.interceptor.requestModifier.RequestModifierAccessToken
import it.eldato.app.data.source.remote.network.interceptor.requestModifier.RequestModifierBusinessContinuity
import it.eldato.app.data.source.remote.network.interceptor.requestModifier.RequestModifierDeviceId
import it.eldato.app.data.source.remote.network.interceptor.requestModifier.RequestModifierUserAgent
import it.eldato.app.data.source.remote.network.interceptor.requestModifier.RequestModifierUserEmulation
import it.eldato.app.dataaccess.repository.businessContinuity.BusinessContinuityRepository
import it.eldato.app.dataaccess.repository.device.DeviceRegistrationRepository

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class HeraNetworkRequestInterceptor @Inject constructor(
    sessionRepository: InternalSessionRepository,
    deviceRegistrationRepository: DeviceRegistrationRepository,
    deviceInfoRepository: DeviceInfoRepository,
    businessContinuityRepository: BusinessContinuityRepository
) : Interceptor {
    /**
     * Built once per interceptor instance, so modifiers that compute values at construction (the
     * user agent) keep them for its lifetime; they run in this order on every request.
     */
    private val requestModifierList: List<RequestModifier> = listOf(
        RequestModifierAccessToken(sessionRepository),
        RequestModifierDeviceId(deviceRegistrationRepository),
        RequestModifierUserAgent(deviceInfoRepository),
        RequestModifierUserEmulation(),
        RequestModifierBusinessContinuity(businessContinuityRepository)
    )

    override fun intercept(chain: Interceptor.Chain): Response {
        return handleChain(chain)
    }

    /**
     * The inner catch sits inside the outer one and its fold always returns a Response, so a
     * network failure never reaches the outer 401 handler.
     */
    private fun handleChain(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()

        // This catches any Throwable from a modifier or from building the request, not only
        // InvalidSessionException, and each such failure becomes a 401.
        return runCatching { // catch unauthorized issues
            runRequestModifiers(originalRequest, requestBuilder)
            val finalRequest = requestBuilder.build()

            // For example, a failure whose localized message is "timeout" becomes a 503 with the
            // message "[network error: timeout]"; a null message gives "[network error: null]".
            runCatching { // catch network issue
                chain.proceed(finalRequest)
            }.fold(
                onSuccess = { it },
                onFailure = { throwable ->
                    generateNetworkErrorResponse(originalRequest, throwable)
                }
            )
        }.fold(
            onSuccess = { it },
            onFailure = { generateUnauthenticated401Response(originalRequest) }
        )
    }

    /**
     * Modifiers read the untouched original request but all write to the one shared builder, so a
     * later modifier setting the same header name would replace an earlier value.
     */
    private fun runRequestModifiers(originalRequest: Request, requestBuilder: Request.Builder) {
        requestModifierList.forEach { requestModifier ->
            requestModifier.intercept(originalRequest, requestBuilder)
        }
    }

    /**
     * The synthetic response is tied to the original request, not the modified one, and carries
     * the same text as both status message and plain body with no media type.
     */
    private fun generateUnauthenticated401Response(originalRequest: Request): Response {
        return Response.Builder()
            .request(originalRequest)
            .protocol(Protocol.HTTP_1_1)
            .code(401)
            .message(UNAUTHENTICATED_401_ERROR)
            .body(UNAUTHENTICATED_401_ERROR.toResponseBody(null))
            .build()
    }

    /**
     * The message and body are built from the same concatenation, so the caller sees the error
     * text in either place.
     */
    private fun generateNetworkErrorResponse(
        request: Request,
        throwable: Throwable
    ): Response {
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(503)
            .message(NETWORK_ERROR + throwable.localizedMessage + "]")
            .body((NETWORK_ERROR + throwable.localizedMessage + "]").toResponseBody(null))
            .build()
    }

    /**
     * Thrown by the access-token modifier when no token is available; handleChain maps it to the
     * fake 401.
     */
    class InvalidSessionException : Exception()

    companion object {
        /**
         * Opened here and closed by the "]" appended after the throwable's message.
         */
        private const val NETWORK_ERROR = "[network error: "
        private const val UNAUTHENTICATED_401_ERROR = "[invalid client session: fake 401 response]"
    }
}
