package it.eldato.app.data.source.remote.dto.supplies.meterreadings

import com.squareup.moshi.Json

data class MeterReadingStatusResponse(
  // id fornitura
  @Json(name = "id") val supplyId: String,

  @Json(name = "readingCalendar") val readingCalendar: ReadingCalendar,

  // intervallo di autolettura già formattato
  @Json(name = "selfReadingTimeRange") val timeRangeFormatted: String,

  // tipo di servizio
  @Json(name = "serviceType") val serviceType: String,

  // indirizzo della fornitura
  @Json(name = "supplyAddress") val address: String,
) {
  /**
   * Both bounds stay raw millisecond Long values, and nothing here checks that start precedes end.
   */
  data class ReadingCalendar(
    // data inizio in millisecondi
    @Json(name = "startDate") val startDateInMillis: Long,

    // data fine in millisecondi
    @Json(name = "endDate") val endDateInMillis: Long,
  )
}
