/*
 * Completes authentication by confirming the pending session and then tagging the Dynatrace user
 * with the registered account's username, and returns nextState. Both steps run inside
 * runCatching, so any exception, including a failed account lookup, becomes a failed Result. The
 * session is confirmed before the lookup, so it stays confirmed even when identification fails.
 */
package it.eldato.app.data.repository.authentication.login.states

import com.dynatrace.android.agent.Dynatrace

import it.eldato.app.data.repository.session.InternalSessionRepository
import it.eldato.app.dataaccess.repository.account.AccountRepository
import it.eldato.app.entity.authentication.login.LoginPayload

class FinalizeUserAuthenticationState(
    private val internalSessionRepository: InternalSessionRepository,
    private val accountRepository: AccountRepository
) : AuthenticationState.IntermediateState {

    /**
     * Must be assigned before handle is called, or reading it inside mapCatching throws and handle
     * returns a failure.
     */
    override lateinit var nextState: AuthenticationState

    override fun validatePayload(payload: LoginPayload?): Boolean {
        return payload == null
    }

    override suspend fun handle(payload: LoginPayload?): Result<AuthenticationState> = runCatching {
        setAuthenticatedSession()
        setDynatraceIdentifier()
    }.mapCatching { nextState }

    private fun setAuthenticatedSession() {
        internalSessionRepository.confirmPendingSession()
    }

    private suspend fun setDynatraceIdentifier() {
        // A failed account lookup throws here, which runCatching turns into a failed Result.
        val account = accountRepository.requireRegisteredAccount().getOrThrow()
        Dynatrace.identifyUser(account.username)
    }
}
