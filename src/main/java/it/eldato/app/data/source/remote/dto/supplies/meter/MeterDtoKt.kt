package it.eldato.app.data.source.remote.dto.supplies.meter

import com.ey.utils.datetime.fromMillisToLocalDate

import it.eldato.app.data.source.remote.dto.common.definitions.supply.SupplyTypeDef
import it.eldato.app.data.source.remote.dto.common.definitions.supply.meter.MeterStatusDef
import it.eldato.app.entity.supply.meter.Meter

/**
 * isSelfReadingAvailable inverts isTgl, so a TGL meter maps to false; type and status strings go through the
 * Def mappers.
 */
fun MeterDto.toEntity() = Meter(
    id = id,
    supplyType = SupplyTypeDef.toEntity(supplyType),
    installationDate = installationDateInMillis.fromMillisToLocalDate(),
    isSelfReadingAvailable = !isTgl,
    status = MeterStatusDef.toEntity(status),
    power = power,
    unit = unit
)
