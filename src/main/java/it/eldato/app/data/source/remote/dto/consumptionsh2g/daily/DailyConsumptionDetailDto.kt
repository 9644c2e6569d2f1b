/*
 * Moshi JSON shape of one hourly row in a daily consumption response; every field except hour may
 * be absent or null.
 */
package it.eldato.app.data.source.remote.dto.consumptionsh2g.daily

import com.squareup.moshi.Json

class DailyConsumptionDetailDto(
    @Json(name="hour") val hour: Int,
    @Json(name="hourlyCost") val hourlyCost: Double?,
    @Json(name="hourlyKwh") val hourlyKwh: Double?,
    @Json(name="hourlyKwhDiscounted") val hourlyKwhDiscounted: Boolean?,
    @Json(name="hourlyPunIndex") val hourlyPunIndex: Double?
)
