/*
 * Defines how to read and save one installation id string, which reads as null when absent.
 */
package it.eldato.app.data.repository.device.storage

interface DeviceStorage {
    fun getInstallationId(): String?

    fun setInstallationId(id: String)
}
