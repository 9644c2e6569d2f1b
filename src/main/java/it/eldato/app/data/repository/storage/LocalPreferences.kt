/*
 * Declares a key-value store for strings, ints, booleans, byte arrays and string lists. Getters
 * return null, or an empty list, when a key holds nothing, and entries can be removed by one key,
 * by several keys or all at once.
 */
package it.eldato.app.data.repository.storage

import java.security.GeneralSecurityException
import kotlin.jvm.Throws

/**
 * Preferenze locali.
 */
interface LocalPreferences {
    fun putString(key: String, value: String?)

    fun putAllStrings(values: Map<String, String?>)

    fun getStringOrNull(key: String): String?

    fun putInt(key: String, value: Int)

    fun getIntOrNull(key: String): Int?

    fun putBoolean(key: String, value: Boolean)

    fun getBooleanOrNull(key: String): Boolean?

    fun putByteArray(key: String, value: ByteArray)

    /**
     * Implementations may throw when stored bytes cannot be turned back into a value, as the
     * encrypted one does when decryption fails.
     */
    @Throws(GeneralSecurityException::class)
    fun getByteArrayOrNull(key: String): ByteArray?

    fun putToStringList(key: String, value: String)

    fun removeFromStringList(key: String, value: String)

    fun getStringList(key: String): List<String>

    fun remove(key: String)

    fun removeAll(keys: List<String>)

    fun getAllKeys(): List<String>

    fun clear()
}
