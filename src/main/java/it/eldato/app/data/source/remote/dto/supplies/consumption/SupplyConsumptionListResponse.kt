/*
 * Moshi binds this JSON shape: a list of consumption periods plus an optional overall total and
 * daily average. Each period carries its date range in epoch millis, a read type string and its
 * per-band reads.
 */
package it.eldato.app.data.source.remote.dto.supplies.consumption

import com.squareup.moshi.Json

/**
 * Total and day average may be null here. toEntity turns a null into 0.0.
 */
data class SupplyConsumptionListResponse(
    @Json(name = "list")
    val consumptionList: List<Consumption>,
    @Json(name = "total")
    val totalUsage: Double?,
    @Json(name = "dayAverage")
    val dayAverageUsage: Double?
) {

    data class Consumption(
        @Json(name = "documentId") val id: String,
        @Json(name = "usageFromDate") val usageFromDateInMillis: Long,
        @Json(name = "usageToDate") val usageToDateInMillis: Long,
        @Json(name = "readType") val readType: String,
        @Json(name = "reads") val readList: List<Read>,
        @Json(name = "totalUsage") val totalUsage: Double,
        @Json(name = "averageUsage") val averageUsage: Double,
        @Json(name = "unit") val unit: String?
    ) {

        /**
         * The threshold is the only read field that may be absent, and it defaults to null.
         */
        data class Read(
            @Json(name = "type") val type: String,
            @Json(name = "value") val value: Double,
            @Json(name = "percentage") val percentage: Float,
            @Json(name = "threshold") val threshold: Double? = null
        )
    }
}
