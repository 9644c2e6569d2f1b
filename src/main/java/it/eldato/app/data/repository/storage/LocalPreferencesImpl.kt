package it.eldato.app.data.repository.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.ey.androidutils.data.sharedpreferences.getByteArray
import com.ey.androidutils.data.sharedpreferences.putByteArray
import java.security.GeneralSecurityException
import kotlin.jvm.Throws

/**
 * @see LocalPreferences
 *
 * @param appContext Application context required to save preferences.
 * @param uniqueName The name of the sharedPrefsFile.
 * @see android.content.Context.getSharedPreferences
 */
open class LocalPreferencesImpl(
    private val appContext: Context,
    private val uniqueName: String,
) : LocalPreferences {

    /**
     * The file is opened on first use, not at construction.
     */
    private val sharedPrefs: SharedPreferences by lazy { getSharedPreferences() }

    /**
     * @return the SharedPreferences from sharedPrefsFile.
     */
    private fun getSharedPreferences(): SharedPreferences =
        appContext.getSharedPreferences(uniqueName, android.content.Context.MODE_PRIVATE)

    /**
     * Save one value of type String by [key].
     */
    override fun putString(key: String, value: String?) {
        // Without commit, edit applies asynchronously. With a null value the key is removed.
        sharedPrefs.edit {
            putString(key, value)
        }
    }

    /**
     * Save multiple string values.
     *
     * @param values Map of key to value.
     */
    override fun putAllStrings(values: Map<String, String?>) {
        // All values go into one editor, so they are saved together in one write.
        sharedPrefs.edit {
            values.forEach { item -> putString(item.key, item.value) }
        }
    }

    /**
     * Return or null a particular String value
     */
    override fun getStringOrNull(key: String): String? {
        return sharedPrefs.getString(key, null)
    }

    /**
     * @see putString
     */
    override fun putInt(key: String, value: Int) {
        sharedPrefs.edit {
            putInt(key, value)
        }
    }

    /**
     * @see getStringOrNull
     */
    override fun getIntOrNull(key: String): Int? {
        // The contains check separates a missing key from a stored 0.
        return if (sharedPrefs.contains(key)) {
            sharedPrefs.getInt(key, 0)
        } else null
    }

    /**
     * @see putString
     */
    override fun putBoolean(key: String, value: Boolean) {
        sharedPrefs.edit {
            putBoolean(key, value)
        }
    }

    /**
     * @see getStringOrNull
     */
    override fun getBooleanOrNull(key: String): Boolean? {
        // Same check, so a missing key is not read as false.
        return if (sharedPrefs.contains(key)) {
            sharedPrefs.getBoolean(key, false)
        } else null
    }

    /**
     * Save one value of type ByteArray by [key].
     */
    override fun putByteArray(key: String, value: ByteArray) {
        sharedPrefs.edit {
            putByteArray(key, value)
        }
    }

    /**
     * Return or null a particular ByteArray value
     * @throws GeneralSecurityException
     */
    @Throws(GeneralSecurityException::class)
    override fun getByteArrayOrNull(key: String): ByteArray? {
        return sharedPrefs.getByteArray(key, null)
    }

    /**
     * Adds a value to the string list defined by [key]
     */
    override fun putToStringList(key: String, value: String) {
        // The set returned by getStringSet must not be modified, so changes go to a copy.
        val currentSet = sharedPrefs.getStringSet(key, null) ?: emptySet()

        // Skips the write when the value is already present.
        if(currentSet.contains(value)) return

        val newSet = currentSet.toMutableSet()

        newSet.add(value)

        sharedPrefs.edit {
            putStringSet(key, newSet)
        }
    }

    /**
     * Removes a value from the string list defined by [key]
     */
    override fun removeFromStringList(key: String, value: String) {
        val currentSet = sharedPrefs.getStringSet(key, null) ?: emptySet()

        if(currentSet.contains(value).not()) return

        val newSet = currentSet.toMutableSet()

        newSet.remove(value)

        sharedPrefs.edit {
            putStringSet(key, newSet)
        }
    }

    /**
     * List order is not defined; it follows the stored set.
     */
    override fun getStringList(key: String): List<String> {
        return (
            sharedPrefs.getStringSet(key, null) ?: emptySet()
            ).toList()
    }

    /**
     * Removes a value associated with [key]
     */
    override fun remove(key: String) {
        sharedPrefs.edit {
            remove(key)
        }
    }

    /**
     * Removes multiple values associated with [keys]
     */
    override fun removeAll(keys: List<String>) {
        // All keys are removed in one edit.
        sharedPrefs.edit {
            keys.forEach { key -> remove(key) }
        }
    }

    override fun getAllKeys(): List<String> {
        // Includes every key in the file, whatever its type.
        return sharedPrefs.all.keys.toList()
    }

    override fun clear() {
        sharedPrefs.edit {
            clear()
        }
    }
}
