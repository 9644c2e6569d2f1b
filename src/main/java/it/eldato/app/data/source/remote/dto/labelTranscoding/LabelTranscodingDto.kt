/*
 * Moshi-mapped label entry from the remote API; JSON viewkey fills key, and only subvalue may be
 * null.
 */
package it.eldato.app.data.source.remote.dto.labelTranscoding

import com.squareup.moshi.Json

data class LabelTranscodingDto(
  @Json(name = "area") val area: String,
  @Json(name = "viewkey") val key: String,
  @Json(name = "value") val value: String,
  @Json(name = "subvalue") val subvalue: String?,
  @Json(name = "lang") val lang: String
)
