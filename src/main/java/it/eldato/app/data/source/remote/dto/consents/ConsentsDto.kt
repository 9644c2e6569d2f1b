/*
 * Moshi shape of the consent flags, used both when reading them and when sending updates.
 */
package it.eldato.app.data.source.remote.dto.consents

import com.squareup.moshi.Json

/**
 * commercial and profiling are nullable; Login updates send them as null.
 */
data class ConsentsDto(
    @Json(name = "privacy") val privacy: Boolean,
    @Json(name = "general") val general: Boolean,
    @Json(name = "approval") val approval: Boolean,
    @Json(name = "commercial") val commercial: Boolean?,
    @Json(name = "profiling") val profiling: Boolean?
)
