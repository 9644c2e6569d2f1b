/*
 * Moshi-mapped body carrying the HTML title and message shown after registration.
 */
package it.eldato.app.data.source.remote.dto.authentication.registration

import com.squareup.moshi.Json

data class RegistrationResponse(
    @Json(name = "title") val thankYouPageTitleAsHtml: String,
    @Json(name = "message") val thankYouPageMessageAsHtml: String
)
