/*
 * Adds the installation id header when the repository can supply it synchronously.
 */
package it.eldato.app.data.source.remote.network.interceptor.requestModifier

import it.eldato.app.dataaccess.repository.device.DeviceRegistrationRepository

import okhttp3.Request

class RequestModifierDeviceId constructor(
    private val deviceRegistrationRepository: DeviceRegistrationRepository
) : RequestModifier {

    override fun intercept(originalRequest: Request, requestBuilder: Request.Builder) {
        // A failed lookup adds nothing and does not throw, so the request still proceeds without
        // this header.
        deviceRegistrationRepository
            .getInstallationIdSync()
            .onSuccess { deviceId ->
                requestBuilder.header(
                    "X-Bwb-InstallationId",
                    deviceId
                )
            }
    }
}
