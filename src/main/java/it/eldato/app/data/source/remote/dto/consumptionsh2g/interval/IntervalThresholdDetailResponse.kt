/*
 * Moshi binds each JSON key to a field of this interval-threshold consumption response, including
 * the nested consumption details list. Dates are kept as raw strings and become LocalDate only
 * when requireStartDate or requireEndDate parse them.
 */
package it.eldato.app.data.source.remote.dto.consumptionsh2g.interval

import com.squareup.moshi.Json

import java.time.LocalDate

data class IntervalThresholdDetailResponse(
    @Json(name = "contract") val contract: String,
    @Json(name = "pod") val pod: String,
    @Json(name = "startDate") val startDate: String,
    @Json(name = "endDate") val endDate: String,
    @Json(name = "intervalKwhTotal") val intervalKwhTotal: Double,
    @Json(name = "offerFamilyId") val offerFamilyId: String,
    @Json(name = "intervalThresholdConsumptionDetails") val details: List<IntervalThresholdConsumptionDetailsDto>,
) {
    /**
     * LocalDate.parse expects ISO yyyy-MM-dd text and throws DateTimeParseException on any other
     * format, so callers get an exception rather than a null.
     */
    fun requireStartDate(): LocalDate = checkNotNull(LocalDate.parse(startDate)) { "date cannot be null" }
    fun requireEndDate(): LocalDate = checkNotNull(LocalDate.parse(endDate)) { "date cannot be null" }
}
