/*
 * Login step that decides whether the account must renew its password before continuing. A cancel
 * payload fails the login, a succeeded payload jumps to the renew branch, and any other accepted
 * payload asks the account repository. The renew branch must be wired through
 * setNextStateOnRenewPassword before handle runs.
 */
package it.eldato.app.data.repository.authentication.login.states

import it.eldato.app.dataaccess.repository.account.AccountRepository
import it.eldato.app.entity.authentication.login.LoginException
import it.eldato.app.entity.authentication.login.LoginPayload

class RenewPasswordState(private var accountRepository: AccountRepository) :
    AuthenticationState.IntermediateState {
    override lateinit var nextState: AuthenticationState
    lateinit var nextStateOnRenew: AuthenticationState

    /**
     * The renew branch can be set only once, and a second call throws.
     */
    fun setNextStateOnRenewPassword(state: AuthenticationState.IntermediateState) {
        if (::nextStateOnRenew.isInitialized)
            throw IllegalStateException("Cannot re-set next state")
        nextStateOnRenew = state
    }

    override fun validatePayload(payload: LoginPayload?): Boolean {
        return payload is LoginPayload.RenewPassword || payload == null
    }

    override suspend fun handle(payload: LoginPayload?): Result<AuthenticationState> {
        if (!::nextStateOnRenew.isInitialized)
            throw IllegalStateException("Renew password state: state on renew not set")

        if (payload is LoginPayload.RenewPassword.Cancel)
            return Result.failure(LoginException.CancelLogin())
        if (payload is LoginPayload.RenewPassword.Succeeded)
            return Result.success(nextStateOnRenew)

        return accountRepository
            .needsRenewPassword()
            .mapCatching {
                // mapCatching turns this throw into a failed Result, so the caller gets
                // NeedsRenewPassword as a failure rather than an exception. A false answer moves
                // on to nextState.
                if (it) throw LoginException.NeedsRenewPassword()
                nextState
            }
    }
}
