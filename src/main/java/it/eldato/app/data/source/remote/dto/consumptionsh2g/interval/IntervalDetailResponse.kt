package it.eldato.app.data.source.remote.dto.consumptionsh2g.interval

import com.squareup.moshi.Json

import java.time.LocalDate

/**
 * Dates stay raw strings and are parsed only on demand. Non-nullable fields must be present in the
 * JSON; only the nullable ones may be missing or null.
 */
data class IntervalDetailResponse(
    @Json(name = "contract") val contract: String,
    @Json(name = "pod") val pod: String,
    @Json(name = "startDate") val startDate: String,
    @Json(name = "endDate") val endDate: String,
    @Json(name = "intervalKwhTotal") val intervalKwhTotal: Double,
    @Json(name = "intervalKwhDiscount") val intervalKwhDiscount: Double?,
    @Json(name = "intervalKwhNet") val intervalKwhNet: Double?,
    @Json(name = "intervalAvgKwhTotal") val intervalAvgKwhTotal: Double?,
    @Json(name = "intervalCost") val intervalCost: Double?,
    @Json(name = "intervalMaxKwh") val intervalMaxKwh: IntervalMaxKwhDto?,
    @Json(name = "offerFamilyId") val offerFamilyId: String,
    @Json(name = "details") val details: List<IntervalConsumptionDetailsDto>,
    @Json(name = "isBonus") val isBonus: Boolean?
) {
    /**
     * Expects ISO yyyy-MM-dd text; any other form throws DateTimeParseException rather than
     * returning null.
     */
    fun requireStartDate(): LocalDate =
        checkNotNull(LocalDate.parse(startDate)) { "date cannot be null" }

    /**
     * Same parsing rule as the start date.
     */
    fun requireEndDate(): LocalDate =
        checkNotNull(LocalDate.parse(endDate)) { "date cannot be null" }
}
