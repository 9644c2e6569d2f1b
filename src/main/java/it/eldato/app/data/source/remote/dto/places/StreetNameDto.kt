package it.eldato.app.data.source.remote.dto.places

import com.squareup.moshi.Json

/**
 * The JSON keys address and addressCode map to name and id; id is the code used to validate an
 * address.
 */
data class StreetNameDto(
    @Json(name = "address") val name: String,
    @Json(name = "addressCode") val id: String
)
