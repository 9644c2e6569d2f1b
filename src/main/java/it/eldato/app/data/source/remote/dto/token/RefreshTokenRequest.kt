/*
 * Moshi serializes this access token and refresh token under snake_case JSON keys.
 */
package it.eldato.app.data.source.remote.dto.token

import com.squareup.moshi.Json

data class RefreshTokenRequest(
    @Json(name = "access_token")
    val token: String,
    @Json(name = "refresh_token")
    val refreshToken: String,
)
