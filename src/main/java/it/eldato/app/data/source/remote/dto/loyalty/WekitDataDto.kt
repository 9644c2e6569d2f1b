/*
 * Moshi maps loyalty JSON into this: a coin count, an optional avatar and the user level as plain
 * text.
 */
package it.eldato.app.data.source.remote.dto.loyalty

import com.squareup.moshi.Json

data class WekitDataDto(
    @Json(name = "coins") val coins: Int,
    @Json(name = "avatar") val avatar: String?,
    @Json(name = "user_level") val userLevel: String,
)
