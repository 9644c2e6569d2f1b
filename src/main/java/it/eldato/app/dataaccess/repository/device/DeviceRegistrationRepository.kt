package it.eldato.app.dataaccess.repository.device

/**
 * Repository for managing all device registrations.
 *
 */
interface DeviceRegistrationRepository {

    /**
     * Returns the installation id if it was previously saved, or it generates
     * a new one, otherwise
     *
     * @return the encrypted installation id
     */
    suspend fun getInstallationId(): Result<String>

    /**
     * Synchronous variant of [getInstallationId], for callers that cannot suspend.
     *
     * Returns the installation id if it was previously saved, or it generates
     * a new one, otherwise
     *
     * @throws InterruptedException If the current thread was interrupted while waiting.
     * @return the encrypted installation id
     */
    @Throws(InterruptedException::class)
    fun getInstallationIdSync(): Result<String>

    /**
     * Sends a new push token of this device to the backend, blocking the calling thread until it
     * answers, for callers that cannot suspend.
     */
    fun updatePushIdSync(pushId: String): Result<Unit>
}
