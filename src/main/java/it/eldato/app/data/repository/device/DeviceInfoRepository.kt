/*
 * Contract for reading the device identifier and descriptive data, and for reading and storing an
 * installation id.
 */
package it.eldato.app.data.repository.device

import it.eldato.app.entity.device.DeviceInfo

interface DeviceInfoRepository {

    val deviceId: String

    val installationId: String?

    suspend fun setInstallationId(id: String)

    fun getDeviceInfo(): DeviceInfo
}
