package it.eldato.app.data.source.remote.network.authenticator

import it.eldato.app.data.repository.session.accessTokenRefresh.AccessTokenRefreshRepository
import it.eldato.app.data.source.remote.api.headers.HeaderAuthorizationBearerToken
import javax.inject.Inject
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import timber.log.Timber

/**
 * Handle authentication checks through the token refresh logic.
 * When no more refresh attempts are left, notify the listener.
 */
class HeraRequestAuthenticator @Inject constructor(
    private val accessTokenRefreshRepository: AccessTokenRefreshRepository,
    private val unauthorizedListener: UnauthorizedListener
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        Timber.w("Detected authentication error ${response.code} on ${response.request.url}")

        return when {
            response.hasBearerAuthorizationToken() -> {
                // The count comes from the failed request's header. On a first 401 there is no
                // header, so this passes 1 and the refresh is attempted.
                refreshTokenAndRewriteRequest(response.request, response.retryCount() + 1)
            }
            else -> {
                Timber.i("No bearer authentication to refresh.")
                null
            }
        }
    }

    private fun Response?.retryCount(): Int {
        return this?.request?.header(RETRY_COUNT_HEADER)?.toInt() ?: 0
    }

    private fun Response.hasBearerAuthorizationToken(): Boolean {
        // Case-insensitive prefix match. Without a bearer header, returning null lets the 401
        // reach the caller unchanged.
        return this.request.header("Authorization")
            ?.startsWith("Bearer", true) ?: false
    }

    // synchronised to ensure only one token refresh is executed at a time.
    @Synchronized
    private fun refreshTokenAndRewriteRequest(
        staleRequest: Request,
        retryCount: Int
    ): Request? {
        Timber.d("refreshTokenAndRewriteRequest, attempt $retryCount")

        // With the limit at 1, the rewritten request carries count 1. If it gets another 401, the
        // count becomes 2, so we stop here and notify the listener.
        if (retryCount > MAX_REFRESH_TOKEN_ATTEMPTS) {
            val url = staleRequest.url.toUrl()
            Timber.i("Max retry attempts ($MAX_REFRESH_TOKEN_ATTEMPTS) exceeded! No more authentication attempts left for '$url'")
            unauthorizedListener.onUnauthorized()

            return null
        }

        Timber.d("Attempting to fetch a new accessToken...")

        return accessTokenRefreshRepository.refreshTokenSync()
            .rewriteRequest(staleRequest, retryCount)
    }

    private fun Result<String>.rewriteRequest(staleRequest: Request, retryCount: Int): Request {
        // A failed refresh still rewrites the request, so a further 401 counts toward the limit.
        val token = this.getOrNull().orEmpty()

        Timber.d("...rewriteRequest with new token")

        // header() replaces any existing value, so the retry header never holds more than one
        // value.
        return staleRequest.newBuilder()
            .header("Authorization", HeaderAuthorizationBearerToken.generate(token))
            .header(RETRY_COUNT_HEADER, retryCount.toString())
            .build()
    }

    companion object {
        /**
         * If this is set to 1, we allow only one authentication attempt.
         * If needed this can be increased to try the refresh multiple times.
         */
        private const val MAX_REFRESH_TOKEN_ATTEMPTS = 1

        /**
         * The client knows how many retries it has done, passing this information
         * with a custom header.
         */
        private const val RETRY_COUNT_HEADER = "RefreshTokenRetryCount"
    }
}
