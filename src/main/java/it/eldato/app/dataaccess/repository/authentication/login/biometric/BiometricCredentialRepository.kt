/*
 * Contract for storing, deleting and retrieving touch-id username and password credentials, each
 * operation guarded by a Cipher or a BiometricPromptDelegate.
 */
package it.eldato.app.dataaccess.repository.authentication.login.biometric

import it.eldato.app.entity.authentication.UserTouchIdCredentials
import it.eldato.app.entity.authentication.login.biometric.BiometricPromptDelegate
import javax.crypto.Cipher

interface BiometricCredentialRepository {
    suspend fun storeTouchIdCredentials(username: String, password: String, cipher: Cipher)
    /**
     * This overload takes a prompt delegate instead of a Cipher and returns a Result, while the
     * Cipher overload returns Unit.
     */
    suspend fun storeTouchIdCredentials(
            username: String,
            password: String,
            delegate: BiometricPromptDelegate
    ): Result<Unit>

    suspend fun deleteTouchIdCredentials()
    /**
     * The result is both Result-wrapped and nullable, so a success may still carry no credentials.
     */
    suspend fun retrieveTouchIdCredential(cipher: Cipher): Result<UserTouchIdCredentials?>
}
