/*
 * Turns strings into Base64 AES ciphertext and back, using keys taken by name from a given
 * KeyStore. A caller first gets an initialized Cipher from getCipherForEncryption or
 * getCipherForDecryption. Each of these loads the store, fetches the key and inits a new cipher.
 * The caller then passes that cipher to tryEncrypt or tryDecrypt. No state is kept between calls.
 * A null result means the key or the data could not be used, while other failures are thrown.
 */
package it.eldato.app.data.repository.authentication.login.biometric

import android.security.keystore.KeyPermanentlyInvalidatedException
import android.util.Base64
import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import timber.log.Timber

/**
 * Cipher class for encrypting and decrypting data used to allow login through biometric
 * authentication.
 */
object CipherEncryption {

    /**
     * AES in CBC mode with PKCS7 padding, so ciphertext length is a multiple of 16 bytes and
     * decryption needs the exact IV that encryption used.
     */
    private const val CIPHER_MODE = "AES/CBC/PKCS7Padding"

    /**
     * Encodes the string as UTF-8, encrypts it in one doFinal call and returns Base64 without line
     * breaks. For example, the 5 bytes of "hello" pad to 16 cipher bytes, which become 24 Base64
     * characters. Only padding and block-size failures become null; anything else propagates. The
     * cipher was initialized without an IV, so the IV needed for decryption is the one the cipher
     * generated, read from the cipher itself.
     */
    fun tryEncrypt(
        encryptCipher: Cipher,
        stringToEncrypt: String,
    ): String? {
        return try {
            val encrypted = encryptCipher.doFinal(stringToEncrypt.toByteArray(Charsets.UTF_8))
            Base64.encodeToString(encrypted, Base64.NO_WRAP)
        } catch (e: Exception) {
            when (e) {
                is BadPaddingException,
                is IllegalBlockSizeException,
                -> {
                    Timber.e("Failed to encrypt the data with the generated key. " + e.message)
                    null
                }
                else -> throw e
            }
        }
    }

    /**
     * Reverses tryEncrypt by decoding with the same NO_WRAP flag, decrypting, and reading the
     * bytes as UTF-8. Decoded input whose length is not a multiple of 16 fails with
     * IllegalBlockSizeException and gives null, as do padding errors. Malformed Base64 fails
     * inside decode and is rethrown.
     */
    fun tryDecrypt(
        decryptCipher: Cipher,
        stringToDecrypt: String,
    ): String? {
        return try {
            val encrypted =
                decryptCipher
                    .doFinal(Base64.decode(stringToDecrypt, Base64.NO_WRAP))
            String(encrypted, Charsets.UTF_8)
        } catch (e: Exception) {
            when (e) {
                is BadPaddingException,
                is IllegalBlockSizeException,
                -> {
                    Timber.e(e, "Failed to decrypt the data with the generated key. " + e.message)
                    null
                }
                else -> throw e
            }
        }
    }

    /**
     * Creates a [Cipher] initialized for encryption with the key [keyName] from [keyStore].
     *
     * @return the initialized cipher, or `null` if the key is invalidated.
     * Other key store failures are rethrown as RuntimeException.
     */
    fun getCipherForEncryption(
        keyName: String,
        keyStore: KeyStore,
    ): Cipher? {
        val cipher = createCipher()
        val keyValid = initEncryptCipher(cipher, keyStore, keyName)
        if (!keyValid) {
            return null
        }
        return cipher
    }

    /**
     * Works like getCipherForEncryption but needs the IV saved at encryption time. Only a
     * permanently invalidated key gives null; any other InvalidKeyException becomes a
     * RuntimeException.
     */
    fun getCipherForDecryption(
        keyName: String,
        iv: ByteArray?,
        keyStore: KeyStore,
    ): Cipher? {
        val cipher = createCipher()
        val keyValid = initDecryptCipher(cipher, keyStore, keyName, iv)
        if (!keyValid) {
            return null
        }
        return cipher
    }

    /**
     * Transformation lookup failures are wrapped in RuntimeException with the original cause kept.
     */
    private fun createCipher(): Cipher {
        return try {
            Cipher.getInstance(CIPHER_MODE)
        } catch (e: Exception) {
            when (e) {
                is NoSuchAlgorithmException,
                is NoSuchPaddingException,
                -> throw RuntimeException("Failed to get an instance of Cipher", e)
                else -> throw e
            }
        }
    }

    private fun initEncryptCipher(
        cipher: Cipher,
        keyStore: KeyStore,
        keyName: String,
    ): Boolean {
        try {
            // KeyStore methods such as getKey throw KeyStoreException on a store that was never
            // loaded, so it is loaded first; no key password is passed.
            keyStore.load(null)
            val key = keyStore.getKey(keyName, null)
            cipher.init(Cipher.ENCRYPT_MODE, key as SecretKey)
        } catch (e: Exception) {
            Timber.e(e, "initEncryptCipher exception: ${e.message}")
            // Returning false here is what makes getCipherForEncryption return null.
            // KeyPermanentlyInvalidatedException is an InvalidKeyException, so any invalid key
            // counts as unusable. Store, certificate and I/O failures are wrapped in
            // RuntimeException.
            return when (e) {
                is KeyPermanentlyInvalidatedException,
                is InvalidKeyException,
                -> false

                is KeyStoreException,
                is CertificateException,
                is UnrecoverableKeyException,
                is IOException,
                is NoSuchAlgorithmException,
                -> throw RuntimeException("Failed to init Cipher", e)

                else -> throw e
            }
        }
        return true
    }

    private fun initDecryptCipher(
        cipher: Cipher,
        keyStore: KeyStore,
        keyName: String,
        iv: ByteArray?,
    ): Boolean {
        try {
            keyStore.load(null)
            val key = keyStore.getKey(keyName, null)
            // In CBC mode, a different IV than the one used to encrypt corrupts the first 16 bytes
            // of the recovered plaintext.
            cipher.init(Cipher.DECRYPT_MODE, key as SecretKey, IvParameterSpec(iv))
        } catch (e: Exception) {
            Timber.e(e, "initDecryptCipher() exception: ${e.message}")
            // Branches are tested top to bottom. Because KeyPermanentlyInvalidatedException
            // extends InvalidKeyException, it must stay above the InvalidKeyException branch to
            // yield false instead of an exception.
            return when (e) {
                is KeyPermanentlyInvalidatedException -> false

                is KeyStoreException,
                is CertificateException,
                is UnrecoverableKeyException,
                is IOException,
                is NoSuchAlgorithmException,
                is InvalidKeyException,
                -> throw RuntimeException("Failed to init Cipher", e)

                else -> throw e
            }
        }
        return true
    }
}
