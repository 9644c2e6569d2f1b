/*
 * Implements the credential operations by delegating to three repositories. The stored-credential
 * check goes to the biometric authentication repository, while deletion and storage go to the
 * credential repository. Only the validated store path uses the login repository, and it checks
 * the username and password before anything is saved, so a rejected pair never reaches storage.
 */
package it.eldato.app.business.authentication.login.biometric

import it.eldato.app.dataaccess.repository.authentication.login.LoginRepository
import it.eldato.app.dataaccess.repository.authentication.login.biometric.BiometricAuthenticationRepository
import it.eldato.app.dataaccess.repository.authentication.login.biometric.BiometricCredentialRepository
import it.eldato.app.entity.authentication.login.LoginException
import it.eldato.app.entity.authentication.login.biometric.BiometricPromptDelegate

import javax.inject.Inject

class BiometricCredentialsInteractorImpl @Inject constructor(
    private val biometricRepo: BiometricAuthenticationRepository,
    private val biometricCredentialRepository: BiometricCredentialRepository,
    private val loginRepository: LoginRepository,
) : BiometricCredentialsInteractor {

    override fun hasLoginCredentialsStored(): Boolean =
        biometricRepo.hasTouchIdCredentials()

    override suspend fun deleteStoredBiometricAuthentication() {
        biometricCredentialRepository.deleteTouchIdCredentials()
    }

    override suspend fun storeTouchIdCredentials(
        username: String,
        password: String,
        delegate: BiometricPromptDelegate
    ): Result<Unit> =
        biometricCredentialRepository.storeTouchIdCredentials(username, password, delegate)

    override suspend fun storeTouchIdCredentialsWithValidation(
        username: String,
        password: String,
        delegate: BiometricPromptDelegate
    ): Result<Unit> {
        val validation = loginRepository.validateAccountCredentials(username, password)
        // Any validation failure, whatever its cause, is replaced by InvalidCredentials, so
        // callers cannot tell a wrong password from other validation errors.
        return if (validation.isFailure) {
            Result.failure(LoginException.InvalidCredentials())
        } else {
            // The storage call's own Result is unwrapped and rewrapped rather than returned
            // directly, so the exception it carried becomes the failure cause handed back to the
            // caller.
            runCatching {
                biometricCredentialRepository.storeTouchIdCredentials(
                    username,
                    password,
                    delegate
                ).getOrThrow()
                // A thrown exception or a failure Result turns the outcome into a failure
                Unit
            }
        }
    }

}
