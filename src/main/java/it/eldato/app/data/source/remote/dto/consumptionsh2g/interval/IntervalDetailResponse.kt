/*
 * Holds the interval consumption payload decoded by Moshi and turns it into one of the
 * Consumption2GDetails.ConsumptionIntervalDetails2G variants. The extension toEntity picks the
 * variant from offerFamilyId: CSN gives Flat, PN gives PunHour, BD gives BandDiscount, PNB gives
 * PunBand, PNG gives PunDay, GG gives SpecialDay and PFV gives FixVar, and any other code,
 * including a change of letter case, returns null. Each branch copies the shared fields, converts
 * each details item with a converter specific to its variant, and parses both dates through
 * requireStartDate and requireEndDate. Nullable fields that a variant needs are forced with !!, so
 * a PN payload without intervalCost throws NullPointerException instead of returning null.
 */
package it.eldato.app.data.source.remote.dto.consumptionsh2g.interval

import com.squareup.moshi.Json
import java.time.LocalDate
import it.eldato.app.entity.consumptionsh2g.Consumption2GDetails

/**
 * The nullable fields are the ones that only some offer families need, while contract, pod, the
 * dates, intervalKwhTotal, offerFamilyId and details are declared non-null. In toEntity, PNB and
 * PNG require intervalKwhDiscount, intervalKwhNet, intervalAvgKwhTotal, intervalCost, isBonus and
 * intervalMaxKwh. CSN, BD and GG require the discount, net, average and max values. PFV requires
 * only the average and max values, and PN requires only intervalCost.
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
     * Parses startDate with LocalDate.parse, which accepts only ISO year-month-day text and throws
     * DateTimeParseException otherwise. A malformed date therefore makes every recognised toEntity
     * branch throw rather than return null.
     */
    fun requireStartDate(): LocalDate =
        checkNotNull(LocalDate.parse(startDate)) { "date cannot be null" }

    /**
     * Parses endDate with the same rule as requireStartDate. Nothing here checks that endDate
     * falls on or after startDate.
     */
    fun requireEndDate(): LocalDate =
        checkNotNull(LocalDate.parse(endDate)) { "date cannot be null" }
}

//0)BD_ConsumptionDetails
//1)GG_ConsumptionDetails
//2)PN_ConsumptionDetails
//3)CSN_ConsumptionDetails
//4)PFV_ConsumptionDetails
//5)PNB_ConsumptionDetails
//6)PNG_ConsumptionDetails

fun IntervalDetailResponse.toEntity(): Consumption2GDetails.ConsumptionIntervalDetails2G? =
    when (offerFamilyId) {

        "CSN" -> Consumption2GDetails.ConsumptionIntervalDetails2G.Flat(
            contract = contract,
            pod = pod,
            startDate = requireStartDate(),
            endDate = requireEndDate(),
            intervalKwhTotal = intervalKwhTotal,
            offerFamilyId = offerFamilyId,
            details = details.map { it.toEntityFlat() },
            intervalMaxKwh = intervalMaxKwh?.toEntity()!!,
            intervalKwhDiscount = intervalKwhDiscount!!,
            intervalKwhNet = intervalKwhNet!!,
            intervalAvgKwhTotal = intervalAvgKwhTotal!!
        )

        "PN" -> Consumption2GDetails.ConsumptionIntervalDetails2G.PunHour(
            contract = contract,
            pod = pod,
            startDate = requireStartDate(),
            endDate = requireEndDate(),
            intervalKwhTotal = intervalKwhTotal,
            offerFamilyId = offerFamilyId,
            details = details.map { it.toEntityPUN() },
            intervalCost = intervalCost!!
        )

        "BD" -> Consumption2GDetails.ConsumptionIntervalDetails2G.BandDiscount(
            contract = contract,
            pod = pod,
            startDate = requireStartDate(),
            endDate = requireEndDate(),
            intervalKwhTotal = intervalKwhTotal,
            offerFamilyId = offerFamilyId,
            details = details.map { it.toEntityBD() },
            intervalMaxKwh = intervalMaxKwh?.toEntity()!!,
            intervalKwhDiscount = intervalKwhDiscount!!,
            intervalKwhNet = intervalKwhNet!!,
            intervalAvgKwhTotal = intervalAvgKwhTotal!!
        )

        "PNB" -> Consumption2GDetails.ConsumptionIntervalDetails2G.PunBand(
            contract = contract,
            pod = pod,
            startDate = requireStartDate(),
            endDate = requireEndDate(),
            intervalKwhTotal = intervalKwhTotal,
            offerFamilyId = offerFamilyId,
            details = details.map { it.toEntityPNB() },
            intervalKwhDiscount = intervalKwhDiscount!!,
            intervalKwhNet = intervalKwhNet!!,
            intervalMaxKwh = intervalMaxKwh?.toEntity()!!,
            intervalAvgKwhTotal = intervalAvgKwhTotal!!,
            intervalCost = intervalCost!!,
            isBonus = isBonus!!
        )

        "PNG" -> Consumption2GDetails.ConsumptionIntervalDetails2G.PunDay(
            contract = contract,
            pod = pod,
            startDate = requireStartDate(),
            endDate = requireEndDate(),
            intervalKwhTotal = intervalKwhTotal,
            offerFamilyId = offerFamilyId,
            details = details.map { it.toEntityPNG() },
            intervalKwhDiscount = intervalKwhDiscount!!,
            intervalKwhNet = intervalKwhNet!!,
            intervalMaxKwh = intervalMaxKwh?.toEntity()!!,
            intervalAvgKwhTotal = intervalAvgKwhTotal!!,
            intervalCost = intervalCost!!,
            isBonus = isBonus!!
        )

        "GG" -> Consumption2GDetails.ConsumptionIntervalDetails2G.SpecialDay(
            contract = contract,
            pod = pod,
            startDate = requireStartDate(),
            endDate = requireEndDate(),
            intervalKwhTotal = intervalKwhTotal,
            offerFamilyId = offerFamilyId,
            details = details.map { it.toEntityGG() },
            intervalKwhDiscount = intervalKwhDiscount!!,
            intervalKwhNet = intervalKwhNet!!,
            intervalAvgKwhTotal = intervalAvgKwhTotal!!,
            intervalMaxKwh = intervalMaxKwh?.toEntity()!!,
        )

        "PFV" -> Consumption2GDetails.ConsumptionIntervalDetails2G.FixVar(
            contract = contract,
            pod = pod,
            startDate = requireStartDate(),
            endDate = requireEndDate(),
            intervalKwhTotal = intervalKwhTotal,
            offerFamilyId = offerFamilyId,
            details = details.map { it.toEntityFixVar() },
            intervalAvgKwhTotal = intervalAvgKwhTotal!!,
            intervalMaxKwh = intervalMaxKwh?.toEntity()!!
        )

        else -> null
    }
