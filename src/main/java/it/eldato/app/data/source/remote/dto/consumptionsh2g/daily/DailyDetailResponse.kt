/*
 * Turns one day's consumption detail, as received in JSON with Moshi key names, into one subtype
 * of ConsumptionDailyDetails2G. Moshi fills DailyDetailResponse, then toEntity picks the subtype
 * from offerFamilyId. It parses the date string through requireDate, maps each element of details
 * with a converter chosen for that family, and maps dailyMaxKwh through its own toEntity. The
 * response keeps every family's fields in one flat shape, so most numeric fields are nullable here
 * and only become required inside the branches that read them.
 */
package it.eldato.app.data.source.remote.dto.consumptionsh2g.daily

import com.squareup.moshi.Json
import java.time.LocalDate
import it.eldato.app.entity.consumptionsh2g.Consumption2GDetails.ConsumptionDailyDetails2G
import it.eldato.app.entity.consumptionsh2g.Consumption2GDetails.ConsumptionDailyDetails2G.BandDiscount
import it.eldato.app.entity.consumptionsh2g.Consumption2GDetails.ConsumptionDailyDetails2G.FixVar
import it.eldato.app.entity.consumptionsh2g.Consumption2GDetails.ConsumptionDailyDetails2G.Flat
import it.eldato.app.entity.consumptionsh2g.Consumption2GDetails.ConsumptionDailyDetails2G.PunBand
import it.eldato.app.entity.consumptionsh2g.Consumption2GDetails.ConsumptionDailyDetails2G.PunDay
import it.eldato.app.entity.consumptionsh2g.Consumption2GDetails.ConsumptionDailyDetails2G.PunHour
import it.eldato.app.entity.consumptionsh2g.Consumption2GDetails.ConsumptionDailyDetails2G.PunIndex
import it.eldato.app.entity.consumptionsh2g.Consumption2GDetails.ConsumptionDailyDetails2G.SpecialDay

/**
 * Each property maps to the JSON key of the same name. Only contract, pod, date, offerFamilyId,
 * details and isReal are declared non-null. Which nullable fields matter depends on the family.
 * The four hour-bound Ints are read only by INX. arrayValoreSoglie and arrayFasceSoglie are read
 * only by PFV. isBonus is read only by PNB and PNG. percDiscount is read by BD, CSN, PN and GG.
 * dailyKwhDiscount and dailyKwhNet are read by BD, CSN, GG, PNB and PNG. Fields a family does not
 * read are dropped, so a value sent for them is lost without error. date stays a raw String here,
 * and a malformed value surfaces only when a mapping branch parses it.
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
     * LocalDate.parse with no formatter accepts only the ISO local date form, year-month-day with
     * dashes. Anything else throws DateTimeParseException, including a value carrying a time or
     * zone part. Every known-family branch of toEntity calls this and parses again on each call,
     * because nothing is cached. The else branch does not call it, so an unknown family fails with
     * IllegalStateException and quotes the raw date string even when that string would not parse.
     * Callers outside toEntity get the same exception on a bad date, since no fallback value is
     * returned.
     */
    fun requireDate(): LocalDate = LocalDate.parse(date)
}

/**
 * Picks the entity subtype from offerFamilyId, and the match is exact and case-sensitive. Every
 * branch passes the same offerFamilyId on and maps details with its own family-specific
 * converter, so adding a family needs both a new branch and a matching detail mapper. Fields read
 * with !! are required only for the families that use them, and a null there throws
 * NullPointerException during mapping. INX needs all four PUN-index hour bounds. PNB needs
 * dailyCost, while PN and PNG pass it through unchecked. Every family except INX and PN needs
 * dailyMaxKwh. PFV never fails on missing threshold arrays and uses empty lists instead. Any other
 * id throws IllegalStateException, with the contract and date in the message.
 */
fun DailyDetailResponse.toEntity(): ConsumptionDailyDetails2G = when (offerFamilyId) {
    "INX" -> PunIndex(
        contract = contract,
        pod = pod,
        date = requireDate(),
        offerFamilyId = offerFamilyId,
        details = details.map { it.toEntityPunCost() },
        isReal = isReal,
        startHourIntervalPunIndex = startHourIntervalPunIndex!!,
        endHourIntervalPunIndex = endHourIntervalPunIndex!!,
        startHourLowerPunIndex = startHourLowerPunIndex!!,
        endHourLowerPunIndex = endHourLowerPunIndex!!,
    )

    "BD" -> BandDiscount(
        contract = contract,
        pod = pod,
        date = requireDate(),
        offerFamilyId = offerFamilyId,
        details = details.map { it.toEntityBD() },
        dailyKwhTotal = dailyKwhTotal,
        dailyKwhDiscount = dailyKwhDiscount,
        dailyKwhNet = dailyKwhNet,
        dailyMaxKwh = dailyMaxKwh!!.toEntity(),
        isReal = isReal,
        percDiscount = percDiscount,

        )

    "CSN" -> Flat(
        contract = contract,
        pod = pod,
        date = requireDate(),
        offerFamilyId = offerFamilyId,
        details = details.map { it.toEntityFlat() },
        dailyKwhTotal = dailyKwhTotal,
        dailyKwhDiscount = dailyKwhDiscount,
        dailyKwhNet = dailyKwhNet,
        dailyMaxKwh = dailyMaxKwh!!.toEntity(),
        isReal = isReal,
        percDiscount = percDiscount,
    )

    "PN" -> PunHour(
        contract = contract,
        pod = pod,
        date = requireDate(),
        offerFamilyId = offerFamilyId,
        details = details.map { it.toEntityPUN() },
        isReal = isReal,
        dailyKwhTotal = dailyKwhTotal,
        dailyCost = dailyCost,
        percDiscount = percDiscount,
    )

    "GG" -> SpecialDay(
        contract = contract,
        pod = pod,
        date = requireDate(),
        offerFamilyId = offerFamilyId,
        details = details.map { it.toEntityGG() },
        isReal = isReal,
        dailyKwhTotal = dailyKwhTotal,
        dailyKwhDiscount = dailyKwhDiscount,
        dailyKwhNet = dailyKwhNet,
        dailyMaxKwh = dailyMaxKwh!!.toEntity(),
        percDiscount = percDiscount,
    )

    "PNB" -> PunBand(
        contract = contract,
        pod = pod,
        date = requireDate(),
        offerFamilyId = offerFamilyId,
        details = details.map { it.toEntityPNB() },
        isReal = isReal,
        dailyKwhTotal = dailyKwhTotal,
        dailyKwhDiscount = dailyKwhDiscount,
        dailyKwhNet = dailyKwhNet,
        dailyMaxKwh = dailyMaxKwh!!.toEntity(),
        dailyCost = dailyCost!!,
        isBonus = isBonus,
    )

    "PFV" -> FixVar(
        contract = contract,
        pod = pod,
        date = requireDate(),
        offerFamilyId = offerFamilyId,
        details = details.map { it.toEntityPFV() },
        isReal = isReal,
        dailyKwhTotal = dailyKwhTotal,
        dailyMaxKwh = dailyMaxKwh!!.toEntity(),
        arrayValoreSoglie = arrayValoreSoglie ?: emptyList(),
        arrayFasceSoglie = arrayFasceSoglie ?: emptyList(),
    )

    "PNG" -> PunDay(
        contract = contract,
        pod = pod,
        date = requireDate(),
        offerFamilyId = offerFamilyId,
        details = details.map { it.toEntityPNG() },
        isReal = isReal,
        dailyKwhTotal = dailyKwhTotal,
        dailyKwhDiscount = dailyKwhDiscount,
        dailyKwhNet = dailyKwhNet,
        dailyMaxKwh = dailyMaxKwh!!.toEntity(),
        dailyCost = dailyCost,
        isBonus = isBonus,
    )

    else -> throw IllegalStateException("Unknown offerFamilyId '$offerFamilyId' for DailyDetailResponse with contract '$contract' and date '$date'")
}
