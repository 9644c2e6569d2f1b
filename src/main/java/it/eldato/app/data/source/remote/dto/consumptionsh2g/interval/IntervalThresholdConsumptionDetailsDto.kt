/*
 * Holds Moshi-read threshold figures for an interval, including total kWh, an optional threshold,
 * the amount over it, a type string and a display position, and copies them field for field into
 * IntervalThresholdData2G.
 */
package it.eldato.app.data.source.remote.dto.consumptionsh2g.interval

import com.squareup.moshi.Json
import it.eldato.app.entity.consumptionsh2g.interval.IntervalThresholdData2G

class IntervalThresholdConsumptionDetailsDto(
    @Json(name = "kwhTotal") val kwhTotal: Double,
    @Json(name = "kwhThreshold") val kwhThreshold: Double?,
    @Json(name = "kwhOverThreshold") val kwhOverThreshold: Double,
    @Json(name = "thresholdType") val thresholdType: String,
    @Json(name = "showPosition") val showPosition: Int
)

fun IntervalThresholdConsumptionDetailsDto.toEntity() = IntervalThresholdData2G(
    kwhTotal = this.kwhTotal,
    kwhThreshold = this.kwhThreshold,
    kwhOverThreshold = this.kwhOverThreshold,
    thresholdType = this.thresholdType,
    showPosition = this.showPosition
)
