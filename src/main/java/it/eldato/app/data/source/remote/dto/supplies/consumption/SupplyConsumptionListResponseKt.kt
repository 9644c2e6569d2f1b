/*
 * Turns a consumption list reply into the SupplyConsumptions variant that matches the supply's
 * kind. toEntity picks the variant and unit, then maps each period through toEntityTrialBand for
 * electricity or toEntityMonoBand for the others. Both convert millis to LocalDateTime and the
 * read type through SupplyConsumptionReadTypeDef. Band reads are found by type string through
 * requireRead, which puts a zeroed read in place of an absent band.
 */
@file:JvmName("SupplyConsumptionListResponseKt")

package it.eldato.app.data.source.remote.dto.supplies.consumption

import com.ey.utils.datetime.fromMillisToLocalDateTime
import it.eldato.app.data.source.remote.dto.common.definitions.supply.SupplyConsumptionReadTypeDef
import it.eldato.app.entity.common.consumption.ConsumptionUnit
import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.consumption.SupplyConsumptions

/**
 * Totals missing from the reply become 0.0. A supply that is not one of the four handled kinds
 * throws UnsupportedOperationException, so a new kind needs its own branch.
 */
internal fun SupplyConsumptionListResponse.toEntity(supply: Supply) = when (supply) {
    is Supply.Type.Electricity -> SupplyConsumptions.Electricity(
        consumptionList = consumptionList.map {
            // Electricity is the only kind mapped with separate F0 to F3 band reads.
            it.toEntityTrialBand(
                consumptionUnit = ConsumptionUnit.ELECTRICITY
            )
        },
        totalUsage = totalUsage ?: 0.0,
        dayAverageUsage = dayAverageUsage ?: 0.0
    )
    is Supply.Type.Gas -> SupplyConsumptions.Gas(
        consumptionList = consumptionList.map { it.toEntityMonoBand(consumptionUnit = ConsumptionUnit.GAS) },
        totalUsage = totalUsage ?: 0.0,
        dayAverageUsage = dayAverageUsage ?: 0.0
    )
    is Supply.Type.Water -> SupplyConsumptions.Water(
        consumptionList = consumptionList.map { it.toEntityMonoBand(consumptionUnit = ConsumptionUnit.WATER) },
        totalUsage = totalUsage ?: 0.0,
        dayAverageUsage = dayAverageUsage ?: 0.0
    )
    is Supply.Type.Heating -> SupplyConsumptions.Heating(
        consumptionList = consumptionList.map { it.toEntityMonoBand(consumptionUnit = ConsumptionUnit.HEATING) },
        totalUsage = totalUsage ?: 0.0,
        dayAverageUsage = dayAverageUsage ?: 0.0
    )
    else -> throw UnsupportedOperationException("cannot handle ${SupplyConsumptionListResponse::class} for supply $supply")
}

// Falls back to an empty read when no read of the given band is present
private fun SupplyConsumptionListResponse.Consumption.requireRead(type: String) =
    readList.find { it.type == type }?.toEntity() ?: SupplyConsumptions.Consumption.Read(
        type = "",
        value = 0.0,
        percentage = 0.0f
    )

/**
 * Copies each field as is, including a null threshold.
 */
internal fun SupplyConsumptionListResponse.Consumption.Read.toEntity() =
    SupplyConsumptions.Consumption.Read(
        type = type,
        value = value,
        percentage = percentage,
        threshold = threshold
    )

/**
 * Each band is looked up by its type string. For example, reads of only F0 and F1 leave F2 and F3
 * as zero reads with an empty type. If two reads share a type, the first one in the list wins.
 */
internal fun SupplyConsumptionListResponse.Consumption.toEntityTrialBand(consumptionUnit: ConsumptionUnit) =
    SupplyConsumptions.Consumption.TrialBand(
        id = id,
        usageFromDate = usageFromDateInMillis.fromMillisToLocalDateTime(),
        usageToDate = usageToDateInMillis.fromMillisToLocalDateTime(),
        readType = SupplyConsumptionReadTypeDef.toEntity(readType),
        totalUsage = totalUsage,
        averageUsage = averageUsage,
        unit = consumptionUnit,
        f0Read = requireRead("F0"),
        f1Read = requireRead("F1"),
        f2Read = requireRead("F2"),
        f3Read = requireRead("F3")
    )

/**
 * Only the F0 read is kept, so reads of any other type are dropped.
 */
internal fun SupplyConsumptionListResponse.Consumption.toEntityMonoBand(consumptionUnit: ConsumptionUnit) =
    SupplyConsumptions.Consumption.MonoBand(
        id = id,
        usageFromDate = usageFromDateInMillis.fromMillisToLocalDateTime(),
        usageToDate = usageToDateInMillis.fromMillisToLocalDateTime(),
        readType = SupplyConsumptionReadTypeDef.toEntity(readType),
        totalUsage = totalUsage,
        averageUsage = averageUsage,
        unit = consumptionUnit,
        read = requireRead("F0")
    )
