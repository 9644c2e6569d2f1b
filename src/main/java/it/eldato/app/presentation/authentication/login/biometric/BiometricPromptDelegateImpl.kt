/*
 * Runs the biometric prompt for both login-data flows. Each public method first checks that an
 * authenticator was set, then pairs the given cipher with the interactor's authentication level.
 * It passes both to authenticate, which wraps the cipher in a CryptoObject and builds the prompt
 * from string resources. The authenticator is mutable shared state, so setAuthenticator must be
 * called before either method, or that method throws NullPointerException. The retrieve and store
 * methods behave the same.
 */
package it.eldato.app.presentation.authentication.login.biometric

import android.content.Context
import androidx.biometric.BiometricPrompt
import dagger.hilt.android.qualifiers.ApplicationContext
import it.eldato.app.R
import it.eldato.app.business.authentication.login.biometric.BiometricInteractor
import it.eldato.app.entity.authentication.login.biometric.BiometricPromptDelegate
import javax.crypto.Cipher
import javax.inject.Inject

class BiometricPromptDelegateImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val biometricAuthInteractor: BiometricInteractor,
) : BiometricPromptDelegate {

    data class AuthenticationArgs(
        val cipher: Cipher,
        val allowedAuthenticators: Int
    )

    /**
     * Null until setAuthenticator is called, and replaced by each later call.
     */
    private var authenticator: BiometricPromptAuthenticator? = null

    fun setAuthenticator(authenticator: BiometricPromptAuthenticator) {
        this.authenticator = authenticator
    }

    override suspend fun authenticateForRetrieveLoginData(cipher: Cipher): Result<Cipher> {
        // The field is read once into a local, so the null check and the later call use the same
        // instance even if setAuthenticator runs in between.
        val authenticator = authenticator
            ?: throw NullPointerException("Authenticator in BiometricPromptDelegate cannot be null")

        val args = AuthenticationArgs(
            cipher = cipher,
            allowedAuthenticators = biometricAuthInteractor.authenticationLevel
        )

        return authenticate(authenticator, args)
    }

    override suspend fun authenticateForStoreLoginData(cipher: Cipher): Result<Cipher> {
        val authenticator = authenticator
            ?: throw NullPointerException("Authenticator in BiometricPromptDelegate cannot be null")

        val args = AuthenticationArgs(
            cipher = cipher,
            allowedAuthenticators = biometricAuthInteractor.authenticationLevel
        )

        return authenticate(authenticator, args)
    }

    private suspend fun authenticate(
        authenticator: BiometricPromptAuthenticator,
        args: AuthenticationArgs
    ): Result<Cipher> {
        // The prompt authenticates this cipher. On success the cipher comes back from the result's
        // CryptoObject. Errors, including rejection, arrive as a failed Result rather than being
        // thrown; only cancellation propagates.
        val cryptoObject = BiometricPrompt.CryptoObject(args.cipher)

        return authenticator.authenticate(
            info = createBiometricPromptInfo(args.allowedAuthenticators),
            crypto = cryptoObject
        )
    }

    /**
     * A negative button text is set, so allowedAuthenticators must not include device credential.
     * The androidx Builder rejects that combination when build is called.
     */
    private fun createBiometricPromptInfo(allowedAuthenticators: Int): BiometricPrompt.PromptInfo =
        BiometricPrompt.PromptInfo.Builder()
            .setTitle(context.getString(R.string.biometric_login_prompt_title))
            .setSubtitle(context.getString(R.string.biometric_login_prompt_subtitle))
            .setNegativeButtonText(context.getString(R.string.biometric_login_prompt_cancel))
            .setAllowedAuthenticators(allowedAuthenticators)
            .build()
}
