/*
 * Persists the ciphertext string and its IV as two entries in the injected touchIdPreferences
 * store and reads each back separately. The credentials entry alone decides whether credentials
 * count as set, and clearing removes both entries.
 */
package it.eldato.app.data.repository.authentication.login.biometric.storage

import it.eldato.app.data.repository.storage.LocalPreferences
import java.security.GeneralSecurityException
import javax.inject.Inject
import javax.inject.Named

/**
 * Stores the user Touch ID credentials and their IV in the local preferences.
 */
class CredSessionRepositoryImpl @Inject constructor(
    @Named("touchIdPreferences") private val preferences: LocalPreferences,
) : CredSessionRepository {
    /**
     * These deprecated key names are still the ones read and written, so values saved under them
     * stay reachable.
     */
    private companion object {
        @Deprecated("Not anymore supported, kept for key migration purpose")
        const val SP_KEY_TOUCH_ID_CREDENTIALS = "credentialsTouchId"

        @Deprecated("Not anymore supported, kept for key migration purpose")
        const val SP_KEY_TOUCH_ID_IV = "touchIdIV"
    }

    /**
     * No in-memory state is held, so a reset leaves the stored entries untouched.
     */
    override fun resetState() {}

    override fun setUserTouchIdCredentials(credentials: String, iv: ByteArray) {
        preferences.putString(SP_KEY_TOUCH_ID_CREDENTIALS, credentials)
        preferences.putByteArray(SP_KEY_TOUCH_ID_IV, iv)
    }

    /**
     * Gets the user Touch ID credentials.
     * Returns null if there are no credentials available.
     */
    override fun getUserTouchIdCredentials(): String? {
        return preferences.getStringOrNull(SP_KEY_TOUCH_ID_CREDENTIALS)
    }

    @Throws(GeneralSecurityException::class)
    override fun getUserTouchIdIV(): ByteArray? {
        return preferences.getByteArrayOrNull(SP_KEY_TOUCH_ID_IV)
    }

    /**
     * Only the credentials entry is checked, so an IV stored without credentials reads as not set.
     */
    override fun userTouchIdCredentialsSet(): Boolean {
        return getUserTouchIdCredentials() != null
    }

    override fun clearUserTouchIdCredentials() {
        preferences.remove(SP_KEY_TOUCH_ID_CREDENTIALS)
        preferences.remove(SP_KEY_TOUCH_ID_IV)
    }
}
