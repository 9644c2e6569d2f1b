package it.eldato.app.data.source.remote.dto.consumptionsh2g.daily

import com.squareup.moshi.Json
import java.time.LocalDate

/**
 * Moshi rejects a payload where a non-null field such as date, details or isReal is missing or
 * null; nullable fields may be absent.
 */
data class DailyDetailResponse(
    @Json(name = "contract") val contract: String,
    @Json(name = "pod") val pod: String,
    @Json(name = "date") val date: String,
    @Json(name = "offerFamilyId") val offerFamilyId: String,
    @Json(name = "dailyKwhTotal") val dailyKwhTotal: Double?,
    @Json(name = "dailyKwhDiscount") val dailyKwhDiscount: Double?,
    @Json(name = "dailyKwhNet") val dailyKwhNet: Double?,
    @Json(name = "dailyMaxKwh") val dailyMaxKwh: DailyMaxKwhDto?,
    @Json(name = "dailyCost") val dailyCost: Double?,
    @Json(name = "details") val details: List<DailyConsumptionDetailDto>,
    @Json(name = "startHourIntervalPunIndex") val startHourIntervalPunIndex: Int?,
    @Json(name = "endHourIntervalPunIndex") val endHourIntervalPunIndex: Int?,
    @Json(name = "startHourLowerPunIndex") val startHourLowerPunIndex: Int?,
    @Json(name = "endHourLowerPunIndex") val endHourLowerPunIndex: Int?,
    @Json(name = "isReal") val isReal: Boolean,
    @Json(name = "isBonus") val isBonus: Boolean?,
    @Json(name = "percDiscount") val percDiscount: Double?,
    @Json(name = "arrayValoreSoglie") val arrayValoreSoglie: List<Long>?,
    @Json(name = "arrayFasceSoglie") val arrayFasceSoglie: List<String>?,
) {
    /**
     * LocalDate.parse accepts only ISO yyyy-MM-dd text and throws DateTimeParseException on any
     * other format, so callers fail here rather than receive a null.
     */
    fun requireDate(): LocalDate = LocalDate.parse(date).requireNotNull("date")
}
