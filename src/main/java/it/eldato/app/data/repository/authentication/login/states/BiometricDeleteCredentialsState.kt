/*
 * Deletes stored biometric credentials for any payload, null included. handle then moves to
 * nextState and ignores whatever the deletion returns.
 */
package it.eldato.app.data.repository.authentication.login.states

import it.eldato.app.dataaccess.repository.authentication.login.biometric.BiometricCredentialRepository
import it.eldato.app.entity.authentication.login.LoginPayload

class BiometricDeleteCredentialsState(
    private val biometricCredentialRepository: BiometricCredentialRepository,
) : AuthenticationState.IntermediateState {
    /**
     * Must be set before handle runs, or reading it throws.
     */
    override lateinit var nextState: AuthenticationState

    override fun validatePayload(payload: LoginPayload?): Boolean = true

    override suspend fun handle(payload: LoginPayload?): Result<AuthenticationState> = with(this) {
        biometricCredentialRepository.deleteTouchIdCredentials()
        return Result.success(nextState)
    }
}
