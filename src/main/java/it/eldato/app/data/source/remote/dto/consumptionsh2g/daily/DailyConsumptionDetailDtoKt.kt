/*
 * Extension functions that turn one hourly DTO row into the DailyConsumptionDetail variant for a
 * given tariff kind. Each copies hour and unwraps with !! the fields that variant needs, so a null
 * in any of them throws NullPointerException, while fields the variant doesn't use are ignored.
 * The caller chooses which mapper to apply.
 */
package it.eldato.app.data.source.remote.dto.consumptionsh2g.daily

import it.eldato.app.entity.consumptionsh2g.daily.DailyConsumptionDetail

fun DailyConsumptionDetailDto.toEntityBD() = DailyConsumptionDetail.DailyConsumptionBD(
    hour= hour,
    hourlyKwh= this.hourlyKwh!!,
    hourlyKwhDiscounted = this.hourlyKwhDiscounted!!
)

fun DailyConsumptionDetailDto.toEntityFlat() = DailyConsumptionDetail.DailyConsumptionFlat(
    hour= hour,
    hourlyKwh= this.hourlyKwh!!,
    hourlyKwhDiscounted = this.hourlyKwhDiscounted!!
)

fun DailyConsumptionDetailDto.toEntityGG() = DailyConsumptionDetail.DailyConsumptionGG(
    hour= hour,
    hourlyKwh= this.hourlyKwh!!,
    hourlyKwhDiscounted = this.hourlyKwhDiscounted!!
)

/**
 * Unlike the BD, Flat, GG and FixVar mappers, the PUN, PNB and PNG mappers also require hourlyCost
 * to be non-null.
 */
fun DailyConsumptionDetailDto.toEntityPUN() = DailyConsumptionDetail.DailyConsumptionPUN(
    hour= hour,
    hourlyCost = this.hourlyCost!!,
    hourlyKwh= this.hourlyKwh!!,
    hourlyKwhDiscounted = this.hourlyKwhDiscounted!!
)

/**
 * Reads only hour and hourlyPunIndex, so a row with null kWh and cost fields still maps here.
 */
fun DailyConsumptionDetailDto.toEntityPunCost() = DailyConsumptionDetail.DailyPUNIndex(
    hour= hour,
    hourlyPunIndex= this.hourlyPunIndex!!
)

fun DailyConsumptionDetailDto.toEntityPNB() = DailyConsumptionDetail.DailyConsumptionPNB(
    hour= hour,
    hourlyCost = this.hourlyCost!!,
    hourlyKwh= this.hourlyKwh!!,
    hourlyKwhDiscounted = this.hourlyKwhDiscounted!!
)

fun DailyConsumptionDetailDto.toEntityPNG() = DailyConsumptionDetail.DailyConsumptionPNG(
    hour=hour,
    hourlyCost = this.hourlyCost!!,
    hourlyKwh = this.hourlyKwh!!,
    hourlyKwhDiscounted = this.hourlyKwhDiscounted!!
)

fun DailyConsumptionDetailDto.toEntityPFV() = DailyConsumptionDetail.DailyConsumptionFixVar(
    hour=hour,
    hourlyKwh = this.hourlyKwh!!,
    hourlyKwhDiscounted = this.hourlyKwhDiscounted!!
)
