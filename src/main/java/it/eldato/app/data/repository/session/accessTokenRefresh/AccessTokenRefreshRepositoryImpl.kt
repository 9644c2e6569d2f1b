/*
 * Exchanges the current authenticated session's token and refresh token for a new pair through the
 * refresh API, saves the new pair as the authenticated session, and returns the new access token
 * as a Result. Both entry points run the same steps: read the session, send the request, store the
 * session on success, then map to the token. The suspend variant runs on the IO dispatcher. The
 * sync variant blocks the calling thread with runBlocking.
 */
package it.eldato.app.data.repository.session.accessTokenRefresh

import com.ey.androidutils.network.runRequestCatching
import it.eldato.app.data.repository.session.InternalSessionRepository
import it.eldato.app.data.source.local.dto.SessionDto
import it.eldato.app.data.source.local.dto.SessionTokenDto
import it.eldato.app.data.source.remote.api.RefreshTokenApi
import it.eldato.app.data.source.remote.dto.authentication.login.LoginResponse
import it.eldato.app.data.source.remote.dto.token.RefreshTokenRequest
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import timber.log.Timber

class AccessTokenRefreshRepositoryImpl @Inject constructor(
    private val tokenApi: RefreshTokenApi,
    private val internalSessionRepository: InternalSessionRepository,
) : AccessTokenRefreshRepository {
    /**
     * The outer runCatching yields a Result of a Result. getOrElse flattens it, so anything thrown
     * while reading the session also becomes a failure.
     */
    override suspend fun refreshToken(): Result<String> = withContext(Dispatchers.IO) {
        runCatching {
            RefreshTokenRequest(
                token = getTokenOrThrow(),
                refreshToken = getRefreshTokenOrThrow()
            ).let { refreshTokenRequest ->
                Timber.d("Executing refresh token request")
                // storeSession acts only on a successful response, so a failed request leaves the
                // stored session unchanged.
                runRequestCatching { tokenApi.refreshToken(refreshTokenRequest) }
                    .storeSession()
                    .let { result ->
                        // Maps the stored response to its token, letting cancellation propagate
                        val response = result.getOrNull()
                        if (response != null) {
                            // A response with a null token maps to a failure with the message
                            // "Result value is null".
                            runCatching { requireNotNull(response.token) { "Result value is null" } }
                                .onFailure { if (it is CancellationException) throw it }
                        } else {
                            // A non-null response was handled above, so this branch only forwards
                            // the request or storage failure.
                            Result.failure(result.exceptionOrNull() ?: error("Unreachable state"))
                        }
                    }
                    .onFailure {
                        Timber.e(it, "Refresh token failure")
                    }
            }
        }.getOrElse { Result.failure(it) }
    }

    /**
     * getOrThrow rethrows the inner failure into the outer runCatching, so the caller still gets a
     * single flat Result.
     */
    override fun refreshTokenSync(): Result<String> = runCatching {
        RefreshTokenRequest(
            token = getTokenOrThrow(),
            refreshToken = getRefreshTokenOrThrow()
        ).let { refreshTokenRequest ->
            Timber.d("Executing refresh token request")
            runRequestCatching { runBlocking { tokenApi.refreshToken(refreshTokenRequest) } }
                .storeSession()
                .let { result ->
                    // Maps the stored response to its token, letting cancellation propagate
                    val response = result.getOrNull()
                    if (response != null) {
                        runCatching { requireNotNull(response.token) { "Result value is null" } }
                            .onFailure { if (it is CancellationException) throw it }
                    } else {
                        Result.failure(result.exceptionOrNull() ?: error("Unreachable state"))
                    }
                }
                .getOrThrow()
        }
    }.onFailure {
        Timber.e(it, "Refresh token failure", it)
    }

    /**
     * The receiver Result is returned unchanged. On success, both tokens from the response replace
     * the stored session.
     */
    private fun Result<LoginResponse>.storeSession(): Result<LoginResponse> = onSuccess { data ->
        internalSessionRepository.setSession(
            session = SessionDto.Authenticated(
                token = SessionTokenDto(value = data.token),
                refreshToken = data.refreshToken
            )
        )
    }

    /**
     * Each getter reads the session separately.
     */
    private fun getTokenOrThrow() = internalSessionRepository.requireAuthenticatedSession().token.value

    private fun getRefreshTokenOrThrow() = internalSessionRepository.requireAuthenticatedSession().refreshToken
}
