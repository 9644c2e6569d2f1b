package it.eldato.app.data.source.remote.dto.offers.hera2g

import com.squareup.moshi.Json
import it.eldato.app.entity.offerh2g.Week

data class OfferConfigProgrammedResponse(
    @Json(name = "dateConfig")
    val dateConfig: String?,
    @Json(name = "startDateWeekConfig")
    val startDateWeekConfig: String?,
    @Json(name = "endDateWeekConfig")
    val endDateWeekConfig: String?,
    @Json(name = "isActiveToday")
    val isActiveToday: Boolean,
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
    @Json(name = "arrayValoreSoglie")
    val arrayValoreSoglie: Double?,
    @Json(name = "totalEnergyUse")
    val totalEnergyUse: Map<String, Double>?
)
