/*
 * Holds one meter record as Moshi decodes it from the remote JSON payload.
 */
package it.eldato.app.data.source.remote.dto.supplies.meter

import com.squareup.moshi.Json

/**
 * The JSON key service fills supplyType, and installationDate arrives as a millisecond count in
 * installationDateInMillis.
 */
data class MeterDto(
    @Json(name = "id") val id: String,
    @Json(name = "service") val supplyType: String,
    @Json(name = "installationDate") val installationDateInMillis: Long,
    @Json(name = "isTgl") val isTgl: Boolean,
    @Json(name = "status") val status: String,
    @Json(name = "power") val power: String,
    @Json(name = "unit") val unit: String
)
