/*
 * Holds one programmed-offer configuration decoded by Moshi, with offer-specific fields nullable
 * so one shape serves several variants. Four extension functions project it onto entity types: BD
 * and PNB read a single day plus an hour band, while GG and PNG read a week range plus a special
 * day. The caller must pick the converter that matches the data received.
 */
package it.eldato.app.data.source.remote.dto.offers.hera2g

import com.squareup.moshi.Json
import it.eldato.app.entity.offerh2g.Week
import it.eldato.app.entity.offerh2g.hera2g.config.ProgrammedConfigBD
import it.eldato.app.entity.offerh2g.hera2g.config.ProgrammedConfigGG
import it.eldato.app.entity.offerh2g.hera2g.config.ProgrammedConfigPNB
import it.eldato.app.entity.offerh2g.hera2g.config.ProgrammedConfigPNG
import java.time.LocalDate

/**
 * Each property takes the JSON key named in its annotation; only isActiveToday is declared
 * non-null.
 */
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

/**
 * Requires dateConfig, both hour bounds and percDiscount; a null among them throws, and dateConfig
 * must be ISO local date text for LocalDate.parse.
 */
fun OfferConfigProgrammedResponse.toEntityBD(): ProgrammedConfigBD = ProgrammedConfigBD(
    isActiveToday = isActiveToday,
    dateConfig = LocalDate.parse(dateConfig),
    startHourBandDiscount = startHourBandDiscount!!,
    endHourBandDiscount = endHourBandDiscount!!,
    percDiscount = percDiscount!!
)

/**
 * Same day-and-hour-band inputs as toEntityBD, carrying contributionBonusFactor instead of
 * percDiscount.
 */
fun OfferConfigProgrammedResponse.toEntityPNB(): ProgrammedConfigPNB = ProgrammedConfigPNB(
    isActiveToday = isActiveToday,
    dateConfig = LocalDate.parse(dateConfig),
    startHourBandDiscount = startHourBandDiscount!!,
    endHourBandDiscount = endHourBandDiscount!!,
    contributionBonusFactor = contributionBonusFactor!!
)

/**
 * Requires both week dates as ISO local date text plus specialDay and percDiscount, otherwise it
 * throws.
 */
fun OfferConfigProgrammedResponse.toEntityGG(): ProgrammedConfigGG = ProgrammedConfigGG(
    isActiveToday = isActiveToday,
    startDateWeekConfig = LocalDate.parse(startDateWeekConfig),
    endDateWeekConfig = LocalDate.parse(endDateWeekConfig),
    specialDay = this.specialDay!!,
    percDiscount = this.percDiscount!!
)

/**
 * Week-range counterpart of toEntityPNB, requiring contributionBonusFactor rather than
 * percDiscount.
 */
fun OfferConfigProgrammedResponse.toEntityPNG(): ProgrammedConfigPNG = ProgrammedConfigPNG(
    isActiveToday = isActiveToday,
    startDateWeekConfig = LocalDate.parse(startDateWeekConfig!!),
    endDateWeekConfig = LocalDate.parse(endDateWeekConfig!!),
    specialDay = this.specialDay!!,
    contributionBonusFactor = this.contributionBonusFactor!!
)
