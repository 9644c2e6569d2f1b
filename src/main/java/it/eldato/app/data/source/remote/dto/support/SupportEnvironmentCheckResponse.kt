/*
 * Moshi-mapped response carrying the single environmentCheck flag.
 */
package it.eldato.app.data.source.remote.dto.support

import com.squareup.moshi.Json

data class SupportEnvironmentCheckResponse(
    @Json(name = "environmentCheck") val environmentCheck: Boolean
)
