/*
 * Moshi-generated response body that holds the activation state as an uninterpreted string.
 */
package it.eldato.app.data.source.remote.dto.supplies.vasproduct

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VasConsumptionDiaryActivationStatusResponse(
    @Json(name = "activationStatus") val activationStatus: String
)
