/*
 * Moshi shape of one consent text as the server sends it, with the title and description still in
 * HTML markup.
 */
package it.eldato.app.data.source.remote.dto.consents

import com.squareup.moshi.Json

/**
 * Only the first four fields are required; dates, language and version may be missing and are
 * ignored by toEntity.
 */
data class ConsentContentDto(
    @Json(name = "type") val type: String,
    @Json(name = "mandatory") val isMandatory: Boolean,
    @Json(name = "title") val titleAsHtml: String,
    @Json(name = "description") val contentAsHtml: String,
    @Json(name = "startDate") val startDate: String?,
    @Json(name = "endDate") val endDate: String?,
    @Json(name = "lang") val language: String?,
    @Json(name = "version") val version: String?
)
