/*
 * Moshi model of the error body for a bulk configuration request; errorCode is read from the JSON
 * key severity.
 */
package it.eldato.app.data.repository.offerh2g

import com.squareup.moshi.Json
import java.time.LocalDate

data class Offer2gBulkConfigurationErrorResponse(
   @Json(name = "severity") val errorCode: String,
   @Json(name = "message") val message: String,
   @Json(name = "title") val title: String,
   @Json(name = "failedDays") val failedDays: List<String>
) {
   /**
    * Each entry must be an ISO yyyy-MM-dd string; a malformed one throws rather than being
    * skipped.
    */
   fun getFormattedFailedDays(): List<LocalDate> = failedDays.map { LocalDate.parse(it) }
}
