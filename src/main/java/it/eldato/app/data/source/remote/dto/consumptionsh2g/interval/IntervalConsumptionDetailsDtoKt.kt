/*
 * Maps the day DTO to domain models. toEntity passes the nullable fields through unchanged. Each
 * other mapper builds one IntervalConsumptionData2G subtype and uses !! only on the fields that
 * subtype needs. Every mapper evaluates requireDate first, so a bad date fails before any null
 * check. The caller picks the mapper, since none of them looks at the data to choose.
 */
@file:JvmName("IntervalConsumptionDetailsDtoKt")

package it.eldato.app.data.source.remote.dto.consumptionsh2g.interval

import it.eldato.app.entity.consumptionsh2g.interval.IntervalConsumptionData2G
import it.eldato.app.entity.consumptionsh2g.interval.IntervalConsumptionDetails

/**
 * Conversione IntervalConsumptionDetailsDto → IntervalConsumptionDetails.
 *
 * Le conversioni per i singoli modelli richiedono non-null i campi
 * nullable che usano.
 */
fun IntervalConsumptionDetailsDto.toEntity(): IntervalConsumptionDetails =
    IntervalConsumptionDetails(
        date = requireDate(),
        dailyCost = dailyCost,
        dailyKwhTotal = dailyKwhTotal,
        dailyKwhDiscount = dailyKwhDiscount,
        dailyKwhNet = dailyKwhNet,
        isSpecialDay = isSpecialDay,
        isReal = isReal
    )

/**
 * Needs dailyCost, and a null there throws NullPointerException. The discount, net and special-day
 * fields are ignored even when present.
 */
fun IntervalConsumptionDetailsDto.toEntityPUN() =
    IntervalConsumptionData2G.IntervalConsumptionPUN(
        date = requireDate(),
        dailyKwhTotal = dailyKwhTotal,
        isReal = isReal,
        dailyCost = dailyCost!!
    )

/**
 * Needs discount, net and isSpecialDay but not dailyCost, so a missing cost is accepted.
 */
fun IntervalConsumptionDetailsDto.toEntityGG() =
    IntervalConsumptionData2G.IntervalConsumptionGG(
        date = requireDate(),
        dailyKwhTotal = dailyKwhTotal,
        isReal = isReal,
        dailyKwhDiscount = dailyKwhDiscount!!,
        dailyKwhNet = dailyKwhNet!!,
        isSpecialDay = isSpecialDay!!,
    )

/**
 * This is the strictest mapper: all four nullable fields must be non-null.
 */
fun IntervalConsumptionDetailsDto.toEntityPNG() =
    IntervalConsumptionData2G.IntervalConsumptionPNG(
        date = requireDate(),
        dailyKwhTotal = dailyKwhTotal,
        isReal = isReal,
        dailyKwhDiscount = dailyKwhDiscount!!,
        dailyKwhNet = dailyKwhNet!!,
        dailyCost = dailyCost!!,
        isSpecialDay = isSpecialDay!!,
    )

/**
 * Reads only non-null fields, so only the date parse can throw here.
 */
fun IntervalConsumptionDetailsDto.toEntityFixVar() =
    IntervalConsumptionData2G.IntervalConsumptionFixVar(
        date = requireDate(),
        dailyKwhTotal = dailyKwhTotal,
        isReal = isReal
    )

/**
 * Checks the same fields as toEntityPNG except isSpecialDay, which may stay null.
 */
fun IntervalConsumptionDetailsDto.toEntityPNB() =
    IntervalConsumptionData2G.IntervalConsumptionPNB(
        date = requireDate(),
        dailyKwhTotal = dailyKwhTotal,
        isReal = isReal,
        dailyKwhDiscount = dailyKwhDiscount!!,
        dailyKwhNet = dailyKwhNet!!,
        dailyCost = dailyCost!!,
    )

/**
 * Needs discount and net. A null dailyCost or isSpecialDay is accepted.
 */
fun IntervalConsumptionDetailsDto.toEntityBD() =
    IntervalConsumptionData2G.IntervalConsumptionBD(
        date = requireDate(),
        dailyKwhTotal = dailyKwhTotal,
        isReal = isReal,
        dailyKwhDiscount = dailyKwhDiscount!!,
        dailyKwhNet = dailyKwhNet!!,
    )

/**
 * Makes the same null checks as toEntityBD, and only the built subtype differs.
 */
fun IntervalConsumptionDetailsDto.toEntityFlat() =
    IntervalConsumptionData2G.IntervalConsumptionFlat(
        date = requireDate(),
        dailyKwhTotal = dailyKwhTotal,
        isReal = isReal,
        dailyKwhDiscount = dailyKwhDiscount!!,
        dailyKwhNet = dailyKwhNet!!,
    )
