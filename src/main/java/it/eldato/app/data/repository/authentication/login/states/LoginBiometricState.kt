/*
 * Logs in using credentials stored behind a biometric prompt. In handle, any payload the parent's
 * own check accepts goes straight to the parent credential login. Otherwise it needs a biometric
 * payload: it obtains a cipher, has the prompt delegate authenticate with it, reads the stored
 * username and password using it, and passes them to the parent handle as a credentials payload.
 * Each stage maps its failure to its own login error.
 */
package it.eldato.app.data.repository.authentication.login.states

import it.eldato.app.data.json.parsing.JsonParser
import it.eldato.app.data.repository.session.InternalSessionRepository
import it.eldato.app.data.repository.storage.LocalPreferences
import it.eldato.app.data.source.remote.api.LoginApi
import it.eldato.app.dataaccess.repository.account.AccountRepository
import it.eldato.app.dataaccess.repository.authentication.login.biometric.BiometricAuthenticationRepository
import it.eldato.app.dataaccess.repository.authentication.login.biometric.BiometricCredentialRepository
import it.eldato.app.entity.authentication.UserTouchIdCredentials
import it.eldato.app.entity.authentication.login.LoginException
import it.eldato.app.entity.authentication.login.LoginPayload

import javax.crypto.Cipher

class LoginBiometricState(
    private val biometricCredentialRepository: BiometricCredentialRepository,
    private val biometricAuthenticationRepository: BiometricAuthenticationRepository,
    preferences: LocalPreferences,
    loginApi: LoginApi,
    internalSessionRepository: InternalSessionRepository,
    accountRepository: AccountRepository,
    jsonParser: JsonParser,
) : LoginCredentialState(
    preferences,
    loginApi,
    internalSessionRepository,
    accountRepository,
    jsonParser
) {

    override suspend fun handle(payload: LoginPayload?): Result<AuthenticationState> {
        // Calls the parent's check explicitly rather than this class's override, so payloads the
        // parent accepts skip the biometric path.
        if (super.validatePayload(payload) && payload != null) {
            return super.handle(payload)
        }
        // A null payload or any non-biometric payload ends here as invalid credentials.
        val promptDelegate = (payload as? LoginPayload.Login.Biometric)?.promptDelegate
            ?: return Result.failure(LoginException.InvalidCredentials())
        // Unlock the decrypt cipher through the biometric prompt
        val cipher = biometricAuthenticationRepository
            .getTouchIdDecryptCipher()
            .mapCatching { promptDelegate.authenticateForRetrieveLoginData(it).getOrThrow() }
            .getOrNull()
            ?: return Result.failure(LoginException.CancelBiometric())
        // A failed credential read becomes invalid credentials, unlike the cancel case above.
        val credentials = getCredentialsOrNull(cipher)
            ?: return Result.failure(LoginException.InvalidCredentials())
        return super.handle(buildCredentialPayload(credentials))
    }

    private suspend fun getCredentialsOrNull(cipher: Cipher): UserTouchIdCredentials? {
        // runCatching also catches exceptions thrown by the repository call itself, not only a
        // failed Result.
        return runCatching {
            biometricCredentialRepository.retrieveTouchIdCredential(cipher = cipher).getOrThrow()
        }.getOrNull()
    }

    private fun buildCredentialPayload(credentials: UserTouchIdCredentials): LoginPayload.Login.Credentials {
        return LoginPayload.Login.Credentials(
            username = credentials.username,
            password = credentials.password
        )
    }

    /**
     * Accepts only biometric payloads or null; handle itself uses the parent's check instead.
     */
    override fun validatePayload(payload: LoginPayload?): Boolean {
        return payload is LoginPayload.Login.Biometric || payload == null
    }

}
