/*
 * Carries a successful login's status, correlation id, access token and refresh token, which Moshi
 * maps from snake_case JSON keys.
 */
package it.eldato.app.data.source.remote.dto.authentication.login

import com.squareup.moshi.Json

data class LoginResponse(
    @Json(name = "status") val status: String,
    @Json(name = "correlation_id") val correlationId: String,
    @Json(name = "access_token") val token: String,
    @Json(name = "refresh_token") val refreshToken: String
)
