/*
 * Declares the business operations on biometric login credentials: checking whether any are
 * stored, deleting them, and saving a username and password behind a biometric prompt.
 */
package it.eldato.app.business.authentication.login.biometric

import it.eldato.app.entity.authentication.login.biometric.BiometricPromptDelegate

interface BiometricCredentialsInteractor {

    fun hasLoginCredentialsStored(): Boolean
    suspend fun deleteStoredBiometricAuthentication()
    suspend fun storeTouchIdCredentials(
        username: String,
        password: String,
        delegate: BiometricPromptDelegate,
    ): Result<Unit>

    /**
     * Same as storeTouchIdCredentials, but the credentials are checked against the account first.
     */
    suspend fun storeTouchIdCredentialsWithValidation(
        username: String,
        password: String,
        delegate: BiometricPromptDelegate
    ): Result<Unit>
}
