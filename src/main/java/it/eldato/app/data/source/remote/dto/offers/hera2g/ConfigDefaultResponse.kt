/*
 * Holds a contract's default offer configuration as received in JSON; only the start date is
 * required, and each offer kind reads its own subset of the nullable fields.
 */
package it.eldato.app.data.source.remote.dto.offers.hera2g

import com.squareup.moshi.Json
import it.eldato.app.entity.offerh2g.Week
import java.time.LocalDate

data class ConfigDefaultResponse(
    @Json(name = "startDateConfig")
    val startDateConfig: String,
    @Json(name = "startHourBandDiscount")
    val startHourBandDiscount: Int?,
    @Json(name = "endHourBandDiscount")
    val endHourBandDiscount: Int?,
    @Json(name = "specialDay")
    val specialDay: Week?,
    @Json(name = "percDiscount")
    val percDiscount: Double?,
    @Json(name = "contributionBonusFactor")
    val contributionBonusFactor: Double?,
) {

    /**
     * Parsed again on every read; throws DateTimeParseException unless the text is an ISO
     * yyyy-MM-dd date.
     */
    val startDateContract: LocalDate
        get() = LocalDate.parse(startDateConfig)

}
