package it.eldato.app.data.source.remote.dto.partnercontent

import com.squareup.moshi.Json

/**
 * The partner session token, passed on to the partner's pages.
 */
data class PartnerSessionResponse(
    @Json(name = "token") val token: String,
)
