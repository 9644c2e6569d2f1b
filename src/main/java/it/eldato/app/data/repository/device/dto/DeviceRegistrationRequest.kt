/*
 * Moshi-serialised request body for device registration; pushProvider is sent as "firebase" unless
 * the caller passes another value.
 */
package it.eldato.app.data.repository.device.dto

import com.squareup.moshi.Json

data class DeviceRegistrationRequest(
    @Json(name = "deviceId") val deviceId: String,
    @Json(name = "pushId") val pushId: String,
    @Json(name = "pushProvider") val pushProvider: String = "firebase"
)
