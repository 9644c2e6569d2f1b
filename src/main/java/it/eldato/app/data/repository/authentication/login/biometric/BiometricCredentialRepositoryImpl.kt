/*
 * Encrypts a username and password as JSON with a cipher, stores the ciphertext together with the
 * cipher's IV through the session repository, and later decrypts and parses it back into
 * credentials. Storing goes serialize, encrypt, persist; retrieval goes read, decrypt, parse.
 * Cipher and JSON work runs on Dispatchers.Default. Failures are logged, and the Result-returning
 * methods also hand them back to the caller.
 */
package it.eldato.app.data.repository.authentication.login.biometric

import it.eldato.app.data.json.MoshiConfiguration
import it.eldato.app.data.repository.authentication.login.biometric.storage.CredSessionRepository
import it.eldato.app.dataaccess.repository.authentication.login.biometric.BiometricAuthenticationRepository
import it.eldato.app.dataaccess.repository.authentication.login.biometric.BiometricCredentialRepository
import it.eldato.app.entity.authentication.UserTouchIdCredentials
import it.eldato.app.entity.authentication.login.biometric.BiometricPromptDelegate
import javax.crypto.Cipher
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class BiometricCredentialRepositoryImpl @Inject constructor(
    private val sessionRepository: CredSessionRepository,
    private val biometricAuthenticationRepository: BiometricAuthenticationRepository
) : BiometricCredentialRepository {

    override suspend fun storeTouchIdCredentials(
        username: String,
        password: String,
        cipher: Cipher
    ) {
        // Any failure is caught and only logged, so the caller cannot tell whether anything was
        // stored.
        runCatching {
            withContext(Dispatchers.Default) {
                storeEncryptedCredentials(encryptCredentials(username, password, cipher), cipher)
            }
        }.onFailure { Timber.w(it, "Exception while storing touch ID credentials $it") }
    }

    override suspend fun storeTouchIdCredentials(
        username: String,
        password: String,
        delegate: BiometricPromptDelegate
    ): Result<Unit> = runCatching {
        // The delegate must authenticate the cipher before it is used; getOrThrow turns either
        // step's failure into this method's failed Result, so no encryption runs without both.
        val touchIdCipher = biometricAuthenticationRepository
            .getTouchIdEncryptCipher().getOrThrow()
        val validatedCipher = delegate
            .authenticateForStoreLoginData(touchIdCipher).getOrThrow()

        withContext(Dispatchers.Default) {
            // Unlike the other overload, a null encryption result throws here and becomes a failed
            // Result instead of silently storing nothing.
            storeEncryptedCredentials(encryptCredentials(username, password, validatedCipher)!!, validatedCipher)
        }
    }

    private fun encryptCredentials(username: String, password: String, cipher: Cipher): String? {
        val json = MoshiConfiguration.DEFAULT_MOSHI
            .adapter(UserTouchIdCredentials::class.java)
            .toJson(UserTouchIdCredentials(username, password))

        return CipherEncryption.tryEncrypt(cipher, json)
    }

    fun storeEncryptedCredentials(encryptedJson: String?, cipher: Cipher) {
        if (encryptedJson != null) {
            // The IV is saved with the ciphertext because decryption needs a cipher initialized
            // with that same IV.
            sessionRepository.setUserTouchIdCredentials(encryptedJson, cipher.iv)
        }
    }

    override suspend fun retrieveTouchIdCredential(cipher: Cipher): Result<UserTouchIdCredentials?> {
        // A missing stored value, a null decryption or a null parse each throws through !!, so a
        // success never actually holds null.
        return runCatching {
            withContext(Dispatchers.Default) {
                val encryptedCredentialJson = sessionRepository
                    .getUserTouchIdCredentials()!!
                CipherEncryption.tryDecrypt(cipher, encryptedCredentialJson)!!
                    .let {
                        MoshiConfiguration.DEFAULT_MOSHI.adapter(UserTouchIdCredentials::class.java)
                            .fromJson(it)
                    }!!
            }
        }.onFailure { Timber.w("Exception while retrieving touch ID credentials $it") }
    }

    override suspend fun deleteTouchIdCredentials() {
        // Runs on the caller's dispatcher, unlike the other operations.
        sessionRepository.clearUserTouchIdCredentials()
    }
}
