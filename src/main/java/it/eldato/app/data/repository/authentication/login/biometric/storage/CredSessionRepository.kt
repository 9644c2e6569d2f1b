package it.eldato.app.data.repository.authentication.login.biometric.storage

import it.eldato.app.dataaccess.repository.BaseRepository
import java.security.GeneralSecurityException

/**
 * Credentials and IV form one pair; the credentials cannot be decrypted without the IV saved with
 * them.
 */
interface CredSessionRepository : BaseRepository {
    /**
     * Set the user Touch ID credentials.
     */
    fun setUserTouchIdCredentials(
        credentials: String,
        iv: ByteArray,
    )

    /**
     * Gets the user Touch ID credentials.
     * Returns null if there are no credentials available.
     */
    fun getUserTouchIdCredentials(): String?

    /**
     * Gets the IV stored with the user Touch ID credentials.
     * Null if the value is not stored.
     */
    @Throws(GeneralSecurityException::class)
    fun getUserTouchIdIV(): ByteArray?

    /**
     * @return true if the user Touch Id credentials are set
     */
    fun userTouchIdCredentialsSet(): Boolean

    /**
     * Clears the user Touch ID credentials.
     */
    fun clearUserTouchIdCredentials()
}
