package it.eldato.app.data.repository.authentication.login.states

import com.ey.androidutils.network.ErrorBodyHandler
import com.ey.androidutils.network.HttpCode
import com.ey.androidutils.network.runRequestCatching

import it.eldato.app.data.json.parsing.JsonParser
import it.eldato.app.data.repository.session.InternalSessionRepository
import it.eldato.app.data.repository.storage.LocalPreferences
import it.eldato.app.data.source.local.dto.SessionDto
import it.eldato.app.data.source.local.dto.SessionTokenDto
import it.eldato.app.data.source.remote.api.LoginApi
import it.eldato.app.data.source.remote.dto.authentication.login.LoginErrorResponse
import it.eldato.app.data.source.remote.dto.authentication.login.toRequestDto
import it.eldato.app.dataaccess.repository.account.AccountRepository
import it.eldato.app.entity.authentication.login.LoginException
import it.eldato.app.entity.authentication.login.LoginPayload

/**
 * Logs in with username and password. The tokens received are kept as a pending session, which
 * later states confirm; the username is saved for the next login's autocomplete.
 */
open class LoginCredentialState(
    private val preferences: LocalPreferences,
    private val loginApi: LoginApi,
    private val sessionRepo: InternalSessionRepository,
    private val accountRepository: AccountRepository,
    private val jsonParser: JsonParser,
) : AuthenticationState.IntermediateState {

    override lateinit var nextState: AuthenticationState

    override fun validatePayload(payload: LoginPayload?): Boolean {
        return payload is LoginPayload.Login.Credentials
    }

    override suspend fun handle(payload: LoginPayload?): Result<AuthenticationState> {
        val request = (payload as? LoginPayload.Login.Credentials)?.toRequestDto()
            ?: return Result.failure(LoginException.InvalidCredentials())
        return runRequestCatching(errorHandler = loginErrorHandler) {
            loginApi.login(request)
        }.mapCatching { response ->
            sessionRepo.setPendingAuthenticatedSession(
                SessionDto.Authenticated(
                    token = SessionTokenDto(response.token),
                    refreshToken = response.refreshToken,
                ),
            )
            // The last username is read back under the same key by LoginRepositoryImpl
            preferences.putString("email", request.username)
            // The account held so far may be another user's
            accountRepository.resetState()
            nextState
        }
    }

    /**
     * A 401 means wrong credentials; a known user status maps to its LoginException. Any other
     * error body leaves the default error of the HTTP code.
     */
    private val loginErrorHandler = ErrorBodyHandler { httpCode, errorBody ->
        val status = runCatching {
            jsonParser.buildAdapter(LoginErrorResponse::class.java).fromJson(errorBody.string()).status
        }.getOrNull()
        when {
            status == LoginErrorResponse.STATUS_WAITING_CONFIRMED -> throw LoginException.PendingRegistrationConfirmation()
            status == LoginErrorResponse.STATUS_PENDING_USERNAME_CHANGING -> throw LoginException.PendingUsernameChanging()
            httpCode == HttpCode.UNAUTHORIZED -> throw LoginException.InvalidCredentials()
        }
    }
}
