/*
 * Moshi-mapped list of periods, each bounded by start and end dates sent as millisecond Long
 * values.
 */
package it.eldato.app.data.source.remote.dto.supplies.meterreadings

import com.squareup.moshi.Json

data class MeterReadingPeriodListResponse(
    @Json(name = "list")
    val list: List<Period>
) {
    data class Period(
        @Json(name = "startDate")
        val startDateInMillis: Long,
        @Json(name = "endDate")
        val endDateInMillis: Long
    )
}
