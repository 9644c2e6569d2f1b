/*
 * Adds authenticated encryption on top of the plain preference store. Each value is sealed with a
 * Tink AEAD, using the entry's key as associated data, before the parent stores it, and string
 * values are kept as Base64. The AEAD comes from a keyset kept in the same prefs file. That keyset
 * is protected by an Android keystore master key when possible, otherwise a separate software
 * keyset is used. Ints and booleans are stored as encrypted strings, so they can only be read back
 * through this class.
 */
package it.eldato.app.data.repository.storage

import android.content.Context
import android.util.Base64
import androidx.core.content.edit
import com.google.crypto.tink.Aead
import com.google.crypto.tink.RegistryConfiguration
import com.google.crypto.tink.aead.AeadKeyTemplates
import com.google.crypto.tink.config.TinkConfig
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import com.google.crypto.tink.proto.KeyTemplate
import java.security.GeneralSecurityException
import java.security.KeyStore
import kotlin.jvm.Throws

/**
 * @see LocalPreferences
 *
 * @param context Application context necessario per salvare le preferenze.
 * @param prefsFile The name of the sharedPrefsFile.
 * @see LocalPreferencesImpl
 */
class LocalPreferencesEncryptedImpl(
    context: Context,
    prefsFile: String,
) : LocalPreferencesImpl(context, prefsFile) {

    // Nome del keyset protetto dalla chiave master del keystore Android
    private val keySetName = "tink_keyset"
    // Nome del keyset usato senza keystore, come ripiego
    private val keySetNameSoftwareFallback = "tink_keyset_software_fallback"
    private val keyTemplate: KeyTemplate = AeadKeyTemplates.AES256_GCM
    // Chiave master del keystore che cifra il keyset
    private val masterKeyUri: String = "android-keystore://tink_master_key"
    private val aead: Aead

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this block must stay
     * below the names it reads. Registration must happen before getPrimitive is called.
     */
    init {
        TinkConfig.register()

        aead = initializeAead(context, prefsFile)
    }

    /**
     * A null value deletes the entry instead of encrypting anything.
     */
    override fun putString(key: String, value: String?) {
        if(value == null) {
            remove(key)
        }
        else {
            super.putString(key, encryptString(key, value))
        }
    }

    override fun getStringOrNull(key: String): String? {
        // A missing entry (null reaching decode), bad Base64, or a failed decryption, such as a
        // value written under another keyset or key, all end up as null.
        return super.getStringOrNull(key).let { value ->
            runCatching { decryptString(key, value) }.getOrNull()
        }
    }

    override fun putToStringList(key: String, value: String) {
        val decryptedSetOfValues = getAndDecryptSet(key)

        // Membership is tested on plaintext. AES-GCM uses a fresh nonce each time, so equal values
        // give different ciphertexts, and comparing ciphertexts would miss duplicates.
        if(decryptedSetOfValues.contains(value).not()) {
            decryptedSetOfValues.add(value)

            cipherAndStoreSet(key, decryptedSetOfValues)
        }
    }

    override fun removeFromStringList(key: String, value: String) {
        val decryptedSetOfValues = getAndDecryptSet(key)

        if(decryptedSetOfValues.contains(value)) {
            decryptedSetOfValues.remove(value)

            cipherAndStoreSet(key, decryptedSetOfValues)
        }
    }

    /**
     * Unlike getStringOrNull, an element that fails to decrypt throws here.
     */
    private fun getAndDecryptSet(key: String): MutableSet<String> {
        return super.getStringList(key)
            .map { cypheredValue ->
                decryptString(key, cypheredValue)
            }
            .toMutableSet()
    }

    private fun cipherAndStoreSet(key: String, currentValues: Set<String>) {
        val cypheredValues = currentValues
            .map { decryptedValue ->
                encryptString(key, decryptedValue)
            }
            .toSet()

        // The old set is dropped first, so only the new ciphertexts remain. Each element is then
        // added with its own write.
        super.remove(key)

        cypheredValues.forEach {
            super.putToStringList(key, it)
        }
    }

    override fun getStringList(key: String): List<String> {
        return super.getStringList(key)
            .map { value ->
                decryptString(key, value)
            }
    }

    override fun putAllStrings(values: Map<String, String?>) {
        // Null values stay null, so the parent editor's putString removes those keys.
        val encryptedValues = values.mapValues { (key, value) ->
            value?.let { encryptString(key, it) }
        }

        super.putAllStrings(encryptedValues)
    }

    override fun putInt(key: String, value: Int) {
        putString(key, value.toString())
    }

    override fun getIntOrNull(key: String): Int? {
        return runCatching {
            // Stored text that is not a valid integer, for example "12a", becomes null through
            // runCatching.
            getStringOrNull(key)?.toInt()
        }.getOrNull()
    }

    override fun putBoolean(key: String, value: Boolean) {
        putString(key, value.toString())
    }

    override fun getBooleanOrNull(key: String): Boolean? {
        return runCatching {
            // Any text other than "true" (ignoring case) reads as false rather than null.
            getStringOrNull(key)?.toBoolean()
        }.getOrNull()
    }

    override fun putByteArray(key: String, value: ByteArray) {
        // The key bytes bind the ciphertext to this entry name, so the ciphertext will not decrypt
        // under any other key.
        val aad = key.toByteArray()
        val cypheredValue = aead.encrypt(value, aad)

        super.putByteArray(key, cypheredValue)
    }

    @Throws(GeneralSecurityException::class)
    override fun getByteArrayOrNull(key: String): ByteArray? {
        // A failed decryption throws GeneralSecurityException instead of returning null.
        val cypheredValue = super.getByteArrayOrNull(key) ?: return null
        val aad = key.toByteArray()

        return aead.decrypt(cypheredValue,aad)
    }

    override fun clear() {
        // The keysets share the prefs file and stay: aead keeps using them, so values stored after
        // a clear must still decrypt after a restart.
        removeAll(getAllKeys() - setOf(keySetName, keySetNameSoftwareFallback))
    }

    private fun initializeAead(context: Context, prefsFile: String): Aead {
        val hardwareKeystoreAead = runCatching {
            createHardwareAead(context, prefsFile)
        }

        // The elvis covers the whole if expression. The order is: the hardware keyset, then the
        // hardware keyset again after wiping it and its master key, then the software keyset.
        return if (hardwareKeystoreAead.isSuccess) {
            hardwareKeystoreAead.getOrNull()
        } else {
            runCatching {
                // The old keyset is removed first, so the retry creates a new one instead of
                // reading one it cannot open. Values encrypted before this point become
                // unreadable.
                clearCorruptedKeystore(context, prefsFile)
                createHardwareAead(context, prefsFile)
            }.getOrNull()
        } ?: createSoftwareAead(
            context,
            prefsFile,
        )
    }

    private fun createHardwareAead(context: Context, prefsFile: String): Aead {
        return AndroidKeysetManager.Builder()
            .withSharedPref(context, keySetName, prefsFile)
            .withKeyTemplate(keyTemplate)
            .withMasterKeyUri(masterKeyUri)
            .build()
            .keysetHandle
            .getPrimitive(RegistryConfiguration.get(), Aead::class.java)
    }

    /**
     * No master key URI is set, so this keyset is not wrapped by a keystore key, and it lives
     * under its own name apart from the hardware one.
     */
    private fun createSoftwareAead(context: Context, prefsFile: String): Aead {
        return AndroidKeysetManager.Builder()
            .withSharedPref(context, keySetNameSoftwareFallback, prefsFile)
            .withKeyTemplate(keyTemplate)
            .build()
            .keysetHandle
            .getPrimitive(RegistryConfiguration.get(), Aead::class.java)
    }

    private fun clearCorruptedKeystore(context: Context, prefsFile: String) {
        val prefs = context.getSharedPreferences(prefsFile, Context.MODE_PRIVATE)
        prefs.edit {
            remove(keySetName)
        }
        // Keystore errors are ignored so that the retry still runs.
        runCatching {
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            // This alias is the one named in masterKeyUri.
            keyStore.deleteEntry("tink_master_key")
        }
    }

    private fun encryptString(key: String, value: String): String {
        val cipherText = aead.encrypt(value.toByteArray(), key.toByteArray())
        // NO_WRAP keeps the text on one line, and decryptString decodes with the same flag.
        return Base64.encodeToString(cipherText, Base64.NO_WRAP)
    }

    private fun decryptString(key: String, encryptedBase64Value: String?): String {
        val cipherText = Base64.decode(encryptedBase64Value, Base64.NO_WRAP)
        val plainText = aead.decrypt(cipherText, key.toByteArray())
        // UTF-8 matches the default charset that toByteArray uses in encryptString.
        return String(plainText, Charsets.UTF_8)
    }
}
