/*
 * Holds one day of interval consumption as Moshi reads it from JSON. The date stays as text and is
 * parsed only when a mapper calls requireDate.
 */
package it.eldato.app.data.source.remote.dto.consumptionsh2g.interval

import com.squareup.moshi.Json

import java.time.LocalDate

/**
 * Only date, dailyKwhTotal and isReal are non-null. The mappers that need any of the other fields
 * check them for null.
 */
class IntervalConsumptionDetailsDto(
    @param:Json(name = "date") val date: String,

    @param:Json(name = "dailyCost") val dailyCost: Double?,

    @param:Json(name = "dailyKwhTotal") val dailyKwhTotal: Double,

    @param:Json(name = "dailyKwhDiscount") val dailyKwhDiscount: Double?,

    @param:Json(name = "dailyKwhNet") val dailyKwhNet: Double?,

    @param:Json(name = "isSpecialDay") val isSpecialDay: Boolean?,

    @param:Json(name = "isReal") val isReal: Boolean
) {
    /**
     * Restituisce la data convertita in [LocalDate].
     */
    fun requireDate(): LocalDate {
        // Parsing expects the ISO year-month-day form. Any other text throws
        // DateTimeParseException, and that exception reaches every mapper.
        val parsed = LocalDate.parse(date)
            ?: error("date cannot be null")
        return parsed
    }
}
