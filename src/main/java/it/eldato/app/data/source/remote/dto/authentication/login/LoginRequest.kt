/*
 * Moshi body for the login call, carrying username and password under those keys.
 */
package it.eldato.app.data.source.remote.dto.authentication.login

import com.squareup.moshi.Json

data class LoginRequest(
    @Json(name = "username") val username: String,
    @Json(name = "password") val password: String
)
