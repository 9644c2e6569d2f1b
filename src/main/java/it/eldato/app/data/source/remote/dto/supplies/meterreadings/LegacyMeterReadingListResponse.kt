/*
 * Moshi-mapped shape of a meter reading list response: a list of readings, each with supply, type,
 * status, channel and meter strings, a date in epoch milliseconds, an optional pod and nested
 * measurements whose bands hold numeric values.
 */
package it.eldato.app.data.source.remote.dto.supplies.meterreadings

import com.squareup.moshi.Json

data class LegacyMeterReadingListResponse(
  @Json(name = "list") val list: List<Reading>,
) {

  data class Reading(
    @Json(name = "serviceType") val supplyType: String,
    @Json(name = "type") val readingType: String,
    @Json(name = "status") val measurementState: String,
    @Json(name = "channel") val channel: String,
    @Json(name = "meterId") val meterId: String,
    @Json(name = "date") val measurementDateInMillis: Long,
    @Json(name = "pod") val pod: String?,
    @Json(name = "measurements") val measurementList: List<Measurement>,
  ) {

    data class Measurement(
      @Json(name = "id") val id: String,
      @Json(name = "type") val readingType: String,
      @Json(name = "title") val title: String,
      @Json(name = "bands") val bandList: List<Band>,
    ) {

      data class Band(
        @Json(name = "id") val id: String?,
        @Json(name = "type") val type: String,
        @Json(name = "title") val title: String,
        @Json(name = "value") val value: Double,
      )
    }
  }
}
