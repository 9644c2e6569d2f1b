/*
 * Holds an hour and its kWh value read from JSON by Moshi, then copies both into a DailyMaxKwh
 * entity.
 */
package it.eldato.app.data.source.remote.dto.consumptionsh2g.daily

import com.squareup.moshi.Json
import it.eldato.app.entity.consumptionsh2g.daily.DailyMaxKwh

class DailyMaxKwhDto(
    @Json(name = "hour") val hour: Int,
    @Json(name = "hourlyKwh") val hourlyKwh: Double,
)

/**
 * Copies both fields unchanged, with no validation or conversion.
 */
fun DailyMaxKwhDto.toEntity() = DailyMaxKwh(
    hour = hour,
    hourlyKwh = hourlyKwh,
)
