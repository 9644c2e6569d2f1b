package it.eldato.app.data.source.remote.dto.wallScreen

import com.squareup.moshi.Json

/**
 * Every field arrives as HTML markup; toEntity converts each to formatted text, so these raw
 * strings are not for direct display.
 */
data class WallScreenDto(
    // title is HTML formatted
    @Json(name = "title")
    val title: String,
    // body is HTML formatted
    @Json(name = "body")
    val body: String,
    // firstContactLabel is HTML formatted
    @Json(name = "firstContactLabel")
    val firstContactLabel: String,
    // firstContactValue is HTML formatted
    @Json(name = "firstContactValue")
    val firstContactValue: String,
    // secondContactLabel is HTML formatted
    @Json(name = "secondContactLabel")
    val secondContactLabel: String,
    // secondContactValue is HTML formatted
    @Json(name = "secondContactValue")
    val secondContactValue: String,
)
