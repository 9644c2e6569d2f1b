/*
 * Offers to store the login credentials for biometric login. If activation is not possible or the
 * user rejected it, handle moves straight to nextState. An Accept payload stores the username and
 * password through the credential repository. Any other payload, null included, fails with
 * AskActivateBiometric so the caller can ask the user. A failed store is only logged, so login
 * still moves on.
 */
package it.eldato.app.data.repository.authentication.login.states

import it.eldato.app.dataaccess.repository.authentication.login.biometric.BiometricAuthenticationRepository
import it.eldato.app.dataaccess.repository.authentication.login.biometric.BiometricCredentialRepository
import it.eldato.app.entity.authentication.login.LoginException
import it.eldato.app.entity.authentication.login.LoginPayload
import timber.log.Timber

class BiometricCredentialStoreState(
    private val biometricAuthRepo: BiometricAuthenticationRepository,
    private val biometricCredentialRepository: BiometricCredentialRepository,
) : AuthenticationState.IntermediateState {
    /**
     * Must be assigned before handle runs, since reading it unset throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var nextState: AuthenticationState

    override fun validatePayload(payload: LoginPayload?): Boolean =
        payload is LoginPayload.BiometricRegistration || payload == null

    override suspend fun handle(payload: LoginPayload?): Result<AuthenticationState> = with(this) {
        if (canRequestToActivate(payload).not()) {
            return Result.success(nextState)
        }
        val payloadAccept = payload as? LoginPayload.BiometricRegistration.Accept
            ?: return Result.failure(LoginException.AskActivateBiometric())
        runCatching { storeCredentials(payloadAccept) }.onFailure { Timber.w(it) }
        return Result.success(nextState)
    }

    private suspend fun storeCredentials(
        payload: LoginPayload.BiometricRegistration.Accept,
    ) = with(payload) {
        // getOrThrow turns a failed Result into an exception, which runCatching in handle catches
        // and logs.
        biometricCredentialRepository.storeTouchIdCredentials(username, password, promptDelegate)
            .getOrThrow()
    }

    private fun canRequestToActivate(payload: LoginPayload?): Boolean =
        biometricAuthRepo.canActivateLoginThroughBiometricAuthentication() &&
            payload !is LoginPayload.BiometricRegistration.Reject
}
