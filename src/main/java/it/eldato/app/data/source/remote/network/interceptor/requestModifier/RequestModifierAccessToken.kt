/*
 * Adds a bearer Authorization header, but only to requests that opt in through a marker header.
 * The token comes from the current authenticated session, or else from a pending authenticated
 * session. When neither exists it throws, which the interceptor turns into a fake 401 without
 * contacting the server.
 */
package it.eldato.app.data.source.remote.network.interceptor.requestModifier

import it.eldato.app.data.repository.session.InternalSessionRepository
import it.eldato.app.data.source.local.dto.SessionDto
import it.eldato.app.data.source.remote.api.headers.HeaderAuthorizationBearerToken
import it.eldato.app.data.source.remote.network.interceptor.HeraNetworkRequestInterceptor

import okhttp3.Request

import timber.log.Timber

class RequestModifierAccessToken(private val sessionRepository: InternalSessionRepository) :
    RequestModifier {
    override fun intercept(originalRequest: Request, requestBuilder: Request.Builder) {
        // Only the header's presence matters; its value is never read.
        if (originalRequest.header("Needs-Access-Token") != null) {
            // The authenticated session wins; the pending session is consulted only when that
            // yields null.
            val sessionToken = getSessionToken() ?: getPendingSessionToken()

            if (sessionToken == null) {
                Timber.w("cannot add header Authorization with a null user session for url ${originalRequest.url}. Skip")
                throw HeraNetworkRequestInterceptor.InvalidSessionException()
            } else {
                requestBuilder.header(
                    "Authorization",
                    HeaderAuthorizationBearerToken.generate(sessionToken)
                )
            }
        }
    }

    private fun getPendingSessionToken(): String? {
        val session = sessionRepository.getPendingAuthenticatedSession()
        return session?.token?.value
    }

    private fun getSessionToken(): String? {
        // Any session that is not SessionDto.Authenticated counts as having no token.
        val session = (sessionRepository.getSession() as? SessionDto.Authenticated)
        return session?.token?.value
    }
}
