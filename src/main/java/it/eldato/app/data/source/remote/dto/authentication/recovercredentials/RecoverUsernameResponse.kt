/*
 * Username recovery reply: the HTML title and message for the thank-you page, each of which may be
 * null.
 */
package it.eldato.app.data.source.remote.dto.authentication.recovercredentials

import com.squareup.moshi.Json

data class RecoverUsernameResponse(
    @Json(name = "title") val thankYouPageTitleAsHtml: String?,
    @Json(name = "message") val thankYouPageMessageAsHtml: String?
)
