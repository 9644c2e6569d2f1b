package it.eldato.app.data.source.remote.dto.authentication.registration.email

import com.squareup.moshi.Json

/**
 * exists is true when an account already uses the email.
 */
data class RegistrationCheckEmailResponse(
    @Json(name = "exists") val exists: Boolean
)
