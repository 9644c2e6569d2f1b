/*
 * Moshi model of a generic error body; errorCode is read from the JSON key severity.
 */
package it.eldato.app.data.repository.offerh2g

import com.squareup.moshi.Json

data class Offer2gGenericErrorResponse(
   @Json(name = "severity") val errorCode: String,
   @Json(name = "message") val message: String,
   @Json(name = "title") val title: String
)
