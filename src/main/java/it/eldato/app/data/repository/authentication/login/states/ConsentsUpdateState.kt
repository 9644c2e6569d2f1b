/*
 * Runs the consent step of login as an intermediate state. A Reject payload ends login with a
 * CancelLogin failure. Any other input checks whether terms and conditions need updating: it fails
 * with NeedUpdateTermsAndConditions when they do and yields nextState when they don't. nextState
 * must be set before handle runs.
 */
package it.eldato.app.data.repository.authentication.login.states

import it.eldato.app.dataaccess.repository.account.AccountRepository
import it.eldato.app.entity.authentication.login.LoginException
import it.eldato.app.entity.authentication.login.LoginPayload

class ConsentsUpdateState(
    private var accountRepository: AccountRepository
) : AuthenticationState.IntermediateState {

    override fun validatePayload(payload: LoginPayload?): Boolean {
        return payload is LoginPayload.UpdateConsents || payload == null
    }

    override suspend fun handle(payload: LoginPayload?): Result<AuthenticationState> {
        return when (payload) {
            is LoginPayload.UpdateConsents.Reject -> {
                Result.failure(LoginException.CancelLogin())
            }

            else -> {
                // This branch runs for null and for every UpdateConsents payload other than
                // Reject. A failed repository result passes through unchanged.
                accountRepository.needsUpdateTermsAndConditions().mapCatching {
                    if (it) {
                        throw LoginException.NeedUpdateTermsAndConditions()
                    }
                    nextState
                }
            }
        }
    }

    override lateinit var nextState: AuthenticationState
}
