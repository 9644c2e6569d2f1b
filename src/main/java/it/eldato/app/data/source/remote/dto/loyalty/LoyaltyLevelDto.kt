/*
 * Moshi envelope for the loyalty level response, whose profile records come in wekitData.
 */
package it.eldato.app.data.source.remote.dto.loyalty

import com.squareup.moshi.Json

data class LoyaltyLevelDto(
  @Json(name = "wekit_code") val wekitCode: String,
  @Json(name = "wekit_message") val wekitMessage: String,
  @Json(name = "wekit_data") val wekitData: List<WekitDataDto>
)
