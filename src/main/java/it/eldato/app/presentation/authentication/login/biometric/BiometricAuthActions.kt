/*
 * Declares one suspending action that takes an authenticator, a username and a password, and
 * reports a Result through onCompleted.
 */
package it.eldato.app.presentation.authentication.login.biometric

interface BiometricAuthActions {
    suspend fun startBiometricAuthForStoreLoginData(
        authenticator: BiometricPromptAuthenticator,
        username: String,
        password: String,
        onCompleted: (Result<Unit>) -> Unit,
    )
}
