/*
 * Moshi-parsed registration reply carrying the installationId returned by the server.
 */
package it.eldato.app.data.repository.device.dto

import com.squareup.moshi.Json

data class DeviceRegistrationResponse(
    @Json(name = "installationId") val installationId: String,
)
