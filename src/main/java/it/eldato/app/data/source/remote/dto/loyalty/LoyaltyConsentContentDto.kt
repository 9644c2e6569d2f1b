/*
 * Moshi-parsed consent text from the remote API, where title and description arrive as HTML and
 * only dates, language and version may be absent.
 */
package it.eldato.app.data.source.remote.dto.loyalty

import com.squareup.moshi.Json

data class LoyaltyConsentContentDto(
  @Json(name = "type")
  val type: String,
  @Json(name = "mandatory")
  val isMandatory: Boolean,
  @Json(name = "title")
  val titleAsHtml: String,
  @Json(name = "description")
  val contentAsHtml: String,
  @Json(name = "startDate")
  val startDate: String?,
  @Json(name = "endDate")
  val endDate: String?,
  @Json(name = "lang")
  val language: String?,
  @Json(name = "version")
  val version: String?
)
