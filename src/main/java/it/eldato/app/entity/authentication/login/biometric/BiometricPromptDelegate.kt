/*
 * Suspending biometric prompts for storing or retrieving login data, each taking a Cipher and
 * returning one wrapped in Result.
 */
package it.eldato.app.entity.authentication.login.biometric

import javax.crypto.Cipher

interface BiometricPromptDelegate {
    suspend fun authenticateForStoreLoginData(cipher: Cipher): Result<Cipher>
    suspend fun authenticateForRetrieveLoginData(cipher: Cipher): Result<Cipher>
}
