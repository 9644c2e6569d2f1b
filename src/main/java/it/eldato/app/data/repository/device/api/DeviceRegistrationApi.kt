/*
 * Retrofit endpoints for device registration: POST registers a device and PATCH updates it, both
 * on the same path with the same JSON body. Each returns a Response wrapper, so callers must check
 * the HTTP status themselves.
 */
package it.eldato.app.data.repository.device.api

import it.eldato.app.data.repository.device.dto.DeviceRegistrationRequest
import it.eldato.app.data.repository.device.dto.DeviceRegistrationResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST

interface DeviceRegistrationApi {

    @POST(DEVICE_REGISTRATION)
    @Headers("Content-Type: application/json", "Accept: application/json")
    suspend fun registerDevice(
        @Body requestBody: DeviceRegistrationRequest
    ): Response<DeviceRegistrationResponse>

    @PATCH(DEVICE_REGISTRATION)
    @Headers("Content-Type: application/json", "Accept: application/json")
    suspend fun registerDeviceUpdate(
        @Body requestBody: DeviceRegistrationRequest
    ): Response<DeviceRegistrationResponse>


    companion object {

        // The path is relative, so it resolves against the Retrofit instance's base URL.
        const val DEVICE_REGISTRATION = "mw/v1/device"
    }
}
