/*
 * Holds the three consent flags under fixed JSON keys, and approval is true unless set.
 */
package it.eldato.app.data.source.remote.dto.authentication.registration

import com.squareup.moshi.Json

data class RegistrationConsentsDto(
    @Json(name = "general") val general: Boolean,
    @Json(name = "privacy") val privacy: Boolean,
    @Json(name = "approval") val approval: Boolean = true
)
