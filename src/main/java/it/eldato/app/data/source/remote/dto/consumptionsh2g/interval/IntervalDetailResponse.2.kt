package it.eldato.app.data.source.remote.dto.consumptionsh2g.interval

import it.eldato.app.entity.consumptionsh2g.Consumption2GDetails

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
