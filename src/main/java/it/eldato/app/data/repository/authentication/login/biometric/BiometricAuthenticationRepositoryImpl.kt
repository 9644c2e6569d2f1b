/*
 * Checks whether strong biometrics are usable on the device and provides AES ciphers, bound to a
 * keystore key that needs user authentication, for encrypting and decrypting the stored touch ID
 * credentials. Each cipher getter loads the Android keystore and an AES key generator, makes sure
 * the key exists, and asks CipherEncryption for a cipher; if that returns null, the key is
 * regenerated and the request is retried once. The encrypted credential string and its IV come
 * from CredSessionRepository, and decrypted text is parsed as JSON with Moshi into
 * UserTouchIdCredentials.
 */
package it.eldato.app.data.repository.authentication.login.biometric

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties

import androidx.biometric.BiometricManager

import it.eldato.app.data.json.MoshiConfiguration
import it.eldato.app.data.repository.authentication.login.biometric.storage.CredSessionRepository
import it.eldato.app.dataaccess.repository.authentication.login.biometric.BiometricAuthenticationRepository
import it.eldato.app.entity.authentication.UserTouchIdCredentials
import it.eldato.app.entity.authentication.login.biometric.BiometricAuthenticationStatus

import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.cert.CertificateException

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Implementation of the Bioemtric Authentication Repository. It uses a [BiometricManager] to check the status of the
 * user biometric data on the device and to retrieve the appropriate constants to achieve a
 * successful authentication.
 * To securely store and retrieve touch ID credentials it uses the [KeyStore] in combination with
 * a symmetric key saved in the KeyStore itself.
 */
class BiometricAuthenticationRepositoryImpl @Inject constructor(
    private val biometricManager: BiometricManager,
    private val sessionRepository: CredSessionRepository
) : BiometricAuthenticationRepository {
    /**
     * Set only by loadKeyStoreAndKeyGenerator, so every path that touches them must call it first
     * or the lateinit access throws.
     */
    private lateinit var keyGenerator: KeyGenerator
    private lateinit var keyStore: KeyStore

    override val isFeatureEnabled: Boolean = ALLOW_BIOMETRIC

    /**
     * True only when the status is ENROLLED and encrypted credentials are already stored.
     */
    override fun hasTouchIdCredentials(): Boolean =
        biometricIsAvailable() && sessionRepository.userTouchIdCredentialsSet()

    /**
     * A function to get the current status of the biometric authentication capabilities of the
     * device.
     * @see [BiometricManager.canAuthenticate]
     *
     * @return [BiometricAuthenticationStatus] the current status of the biometric authentication capabilities of the device
     */
    override fun getAuthenticationStatus(): BiometricAuthenticationStatus {
        val authLevel = getDefaultAuthLevel()
        // The status is queried fresh on each call, e.g. BIOMETRIC_SUCCESS from canAuthenticate
        // becomes ENROLLED.
        return mapAuthenticationStatus(biometricManager.canAuthenticate(authLevel))
    }

    /**
     * Offered only when biometrics are enrolled but no credentials are stored yet; if biometrics
     * are unavailable this short-circuits to false.
     */
    override fun canActivateLoginThroughBiometricAuthentication(): Boolean =
        biometricIsAvailable() && !hasTouchIdCredentials()


    private fun biometricIsAvailable() = getAuthenticationStatus() == BiometricAuthenticationStatus.ENROLLED

    /**
     * Any exception while reading, decrypting or parsing is logged and returned as null, the same
     * result as when no credentials are stored.
     */
    override suspend fun getTouchIdCredentials(cipher: Cipher): UserTouchIdCredentials? =
        runCatching {
            sessionRepository.getUserTouchIdCredentials()?.let { userCredentials ->
                decryptTouchIdCredentials(cipher, userCredentials)
            }
        }.onFailure {
            Timber.w(it, "Exception while retrieving touch ID credentials")
        }.getOrNull()


    private suspend fun decryptTouchIdCredentials(
        cipher: Cipher,
        userCredentials: String
    ): UserTouchIdCredentials? =
        withContext(Dispatchers.Default) {
            // If tryDecrypt yields null the result is null without parsing; fromJson can also
            // return null for JSON null.
            CipherEncryption.tryDecrypt(
                cipher, userCredentials
            )?.let { decryptedCredentials ->
                MoshiConfiguration.DEFAULT_MOSHI.adapter(UserTouchIdCredentials::class.java)
                    .fromJson(decryptedCredentials)
            }
        }

    /**
     * If getCipherForEncryption returns null, the key is deleted and regenerated and the request
     * retried; a second null hits the !!, whose NullPointerException runCatching turns into a
     * failed Result.
     */
    override suspend fun getTouchIdEncryptCipher(): Result<Cipher> =
        withContext(Dispatchers.Default) {
            runCatching {
                loadKeyStoreAndKeyGenerator()
                createSymmetricKey(DEFAULT_KEY_NAME)
                CipherEncryption.getCipherForEncryption(DEFAULT_KEY_NAME, keyStore).let { cipher ->
                    cipher ?: createSymmetricKey(DEFAULT_KEY_NAME, force = true).run {
                        CipherEncryption.getCipherForEncryption(DEFAULT_KEY_NAME, keyStore)
                    }
                }!!
            }
        }

    override suspend fun getTouchIdDecryptCipher(): Result<Cipher> =
        withContext(Dispatchers.Default) {
            runCatching {
                loadKeyStoreAndKeyGenerator()
                createSymmetricKey(DEFAULT_KEY_NAME)
                // The IV saved with the encrypted credentials; the decrypt cipher needs it because
                // the key uses CBC mode. If the fallback below regenerates the key, credentials
                // encrypted under the old key cannot be decrypted with the new one.
                val ivArray = sessionRepository.getUserTouchIdIV()

                CipherEncryption.getCipherForDecryption(DEFAULT_KEY_NAME, ivArray, keyStore)
                    .let { cipher ->
                        cipher ?: createSymmetricKey(DEFAULT_KEY_NAME, force = true).run {
                            CipherEncryption.getCipherForDecryption(
                                DEFAULT_KEY_NAME,
                                ivArray,
                                keyStore
                            )
                        }
                    }!!
            }
        }

    /**
     * Checked keystore and provider exceptions are wrapped in RuntimeException, which the callers'
     * runCatching blocks return as a failed Result.
     */
    @Throws(RuntimeException::class)
    private fun loadKeyStoreAndKeyGenerator() {
        val androidKeyStore = ANDROID_KEY_STORE
        try {
            keyStore = KeyStore.getInstance(androidKeyStore)
        } catch (e: KeyStoreException) {
            throw RuntimeException("Failed to get an instance of KeyStore", e)
        }
        try {
            keyGenerator =
                KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, androidKeyStore)
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("Failed to get an instance of KeyGenerator", e)
        } catch (e: NoSuchProviderException) {
            throw RuntimeException("Failed to get an instance of KeyGenerator", e)
        }
    }

    @Throws(RuntimeException::class)
    private fun createSymmetricKey(keyName: String, force: Boolean = false) {
        try {
            // The keystore must be loaded before aliases can be queried or entries changed; the
            // Android keystore takes no stream, hence null.
            keyStore.load(null)
            // An existing key is reused unless force is set; forcing deletes the old entry so a
            // fresh key is generated under the same alias.
            if (keyStore.containsAlias(keyName) && !force) {
                return
            }
            // Key with given alias does not exist or forcing a key creation
            keyStore.deleteEntry(keyName)
            val builder = KeyGenParameterSpec.Builder(
                keyName,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .setUserAuthenticationRequired(true)
            // Android invalidates this key when a new biometric is enrolled, after which a cipher
            // cannot be initialised with it.
            builder.setInvalidatedByBiometricEnrollment(true)
            // Initialising with the spec binds the generated key to the alias, so the key lands in
            // the keystore under keyName.
            keyGenerator.init(builder.build())
            keyGenerator.generateKey()
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidAlgorithmParameterException) {
            throw RuntimeException(e)
        } catch (e: CertificateException) {
            throw RuntimeException(e)
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }

    private fun logAuthenticationStatus(authStatus: Int): Int =
        when (authStatus) {
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> "ERROR_HW_UNAVAILABLE"
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> "ERROR_NONE_ENROLLED"
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> "ERROR_NO_HARDWARE"
            BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> "ERROR_SECURITY_UPDATE_REQUIRED"
            BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> "ERROR_UNSUPPORTED"
            BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> "STATUS_UNKNOWN"
            BiometricManager.BIOMETRIC_SUCCESS -> "SUCCESS"
            else -> authStatus.toString()
        }.also {
            // The readable name is only logged; the final let returns the original Int unchanged,
            // e.g. BIOMETRIC_SUCCESS in, BIOMETRIC_SUCCESS out.
            Timber.d("Biometric auth status: '$it'")
        }.let { authStatus }


    /**
     * Only two codes are told apart; every other code, such as NO_HARDWARE,
     * SECURITY_UPDATE_REQUIRED or STATUS_UNKNOWN, becomes UNAVAILABLE.
     */
    private fun mapAuthenticationStatus(authStatus: Int): BiometricAuthenticationStatus =
        when (authStatus) {
            BiometricManager.BIOMETRIC_SUCCESS -> BiometricAuthenticationStatus.ENROLLED
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> BiometricAuthenticationStatus.NONE_ENROLLED
            else -> BiometricAuthenticationStatus.UNAVAILABLE
        }

    /**
     * A function to get the default authentication level of the biometric authentication of the
     * application.
     *
     * @return [Int] the default authentication level of the biometric authentication of the
     * application
     */
    override fun getDefaultAuthLevel(): Int = DEFAULT_BIOMETRIC_AUTH

    private companion object {
        /**
         * A compile-time constant, so isFeatureEnabled is always true.
         */
        const val ALLOW_BIOMETRIC: Boolean = true

        /**
         * Only strong biometrics count, so a device with only weaker biometrics reports a status
         * other than success.
         */
        const val DEFAULT_BIOMETRIC_AUTH = BiometricManager.Authenticators.BIOMETRIC_STRONG
        const val ANDROID_KEY_STORE = "AndroidKeyStore"
        /**
         * Both the encrypt and decrypt paths use this single alias, so they share one key and
         * regenerating it in either path affects both.
         */
        const val DEFAULT_KEY_NAME = "touchId"
    }
}
