/*
 * Contract for biometric login: feature and credential checks, default auth level and status, plus
 * suspend access to stored touch-id credentials and the Ciphers used with them.
 */
package it.eldato.app.dataaccess.repository.authentication.login.biometric

import it.eldato.app.entity.authentication.UserTouchIdCredentials
import it.eldato.app.entity.authentication.login.biometric.BiometricAuthenticationStatus
import javax.crypto.Cipher

interface BiometricAuthenticationRepository {
    val isFeatureEnabled: Boolean
    fun hasTouchIdCredentials(): Boolean
    fun getDefaultAuthLevel(): Int
    fun getAuthenticationStatus(): BiometricAuthenticationStatus
    fun canActivateLoginThroughBiometricAuthentication(): Boolean
    /**
     * Reports missing credentials with a nullable value, while the cipher getters wrap their
     * outcome in Result.
     */
    suspend fun getTouchIdCredentials(cipher: Cipher): UserTouchIdCredentials?
    suspend fun getTouchIdEncryptCipher(): Result<Cipher>
    suspend fun getTouchIdDecryptCipher(): Result<Cipher>
}
