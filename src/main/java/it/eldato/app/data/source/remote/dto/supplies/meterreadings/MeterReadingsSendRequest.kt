package it.eldato.app.data.source.remote.dto.supplies.meterreadings

import com.squareup.moshi.Json

data class MeterReadingsSendRequest(
  @Json(name = "contractId") val contractId: String,
  @Json(name = "meterId") val meterId: String,
  @Json(name = "serviceType") val serviceType: String,
  @Json(name = "measurements") val measurementList: List<Measurement>,
) {
  data class Measurement(
    @Json(name = "id") val id: String,
    @Json(name = "type") val type: String,
    @Json(name = "bands") val bandList: List<Band>,
  ) {
    /**
     * value is a Double, so a band reading may hold a fractional amount.
     */
    data class Band(
      @Json(name = "id") val id: String,
      @Json(name = "type") val type: String,
      @Json(name = "value") val value: Double,
    )
  }
}
