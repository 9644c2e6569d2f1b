/*
 * Holds one day's kWh total as read by Moshi from the JSON keys date and dailyKwhTotal, and maps
 * it to the IntervalMaxKwh entity with the date text turned into a LocalDate.
 */
package it.eldato.app.data.source.remote.dto.consumptionsh2g.interval

import com.squareup.moshi.Json
import it.eldato.app.entity.consumptionsh2g.interval.IntervalMaxKwh
import java.time.LocalDate

class IntervalMaxKwhDto(
    @Json(name = "date") val date: String,
    @Json(name = "dailyKwhTotal") val dailyKwhTotal: Double
) {
    /**
     * Parses ISO-8601 year-month-day text, so malformed text makes LocalDate.parse throw and
     * toEntity fail for that record.
     */
    fun requireDate(): LocalDate = LocalDate.parse(this.date) ?: error("date cannot be null")
}

fun IntervalMaxKwhDto.toEntity() = IntervalMaxKwh(
    date = this.requireDate(),
    dailyKwhTotal = this.dailyKwhTotal
)
