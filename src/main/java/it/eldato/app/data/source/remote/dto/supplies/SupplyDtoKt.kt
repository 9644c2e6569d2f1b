/*
 * Builds the Supply.Detail entity for one contract from a SupplyDto, picking the concrete class
 * first by supply type and then by status. toContractDetailEntity decodes the raw status and type
 * with their Def converters and replaces a missing commercial offer with an empty string. It then
 * hands these values to one private builder per type. Each builder returns an Active or Unactive
 * variant; for ACTIVATING it throws IllegalStateException through error(), so callers may only
 * pass supplies that already have a contract. Meter lists and Tcp advantages are converted by the
 * two private list extensions at the end of the file.
 */
package it.eldato.app.data.source.remote.dto.supplies

import com.ey.utils.datetime.fromMillisToLocalDate

import it.eldato.app.data.source.remote.dto.common.definitions.supply.SupplyMarketTypeDef
import it.eldato.app.data.source.remote.dto.common.definitions.supply.SupplyStatusDef
import it.eldato.app.data.source.remote.dto.common.definitions.supply.SupplyTypeDef
import it.eldato.app.data.source.remote.dto.supplies.meter.MeterDto
import it.eldato.app.data.source.remote.dto.supplies.meter.toEntity
import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.SupplyStatus
import it.eldato.app.entity.supply.SupplyType
import it.eldato.app.entity.supply.meter.Meter

/**
 * Status and type are decoded once here and passed to the builders as parameters. The ACTIVATING
 * branches put the decoded type into their error message, as in "supply detail not available for
 * GAS supplies".
 */
fun SupplyDto.toContractDetailEntity(): Supply.Detail =
    SupplyStatusDef.toEntity(status).let { status ->
        SupplyTypeDef.toEntity(type).let { type ->
            val commercialOffer = commercialOffer ?: ""
            // This when has no else branch. Adding a SupplyType value stops compilation here until
            // a matching builder is written.
            when (type) {
                SupplyType.ELECTRICITY -> buildContractDetailElectricity(status, commercialOffer, type)
                SupplyType.GAS -> buildContractDetailGas(status, commercialOffer, type)
                SupplyType.WATER -> buildContractDetailWater(status, type)
                SupplyType.HEATING -> buildContractDetailHeating(status, commercialOffer, type)
                SupplyType.ENVIRONMENT -> buildContractDetailEnvironment(status, commercialOffer, type)
            }
        }
    }

/**
 * The ACTIVE and INACTIVE electricity variants are built from the same DTO fields. Only the
 * Unactive variant adds deactivationDate. The pod value comes from requirePodPdr(), the same
 * accessor the gas and heating builders use for pdr.
 */
private fun SupplyDto.buildContractDetailElectricity(
    status: SupplyStatus,
    commercialOffer: String,
    type: SupplyType
): Supply.Detail {
    // Detail entities get their activation date from requireActivationDate() and convert it from
    // epoch millis with fromMillisToLocalDate. In the list mapper, a null activationDateInMills
    // simply stays null. A null meterList becomes an empty list through the private
    // MeterDtoListToEntity extension.
    return when (status) {
        SupplyStatus.ACTIVE -> Supply.Detail.Active.Electricity(
            id = getId(),
            contractNumber = requireContractNumber(),
            groupingId = requireGroupingId(),
            pod = requirePodPdr(),
            fullAddress = fullAddress,
            commercialOffer = commercialOffer,
            activationDate = requireActivationDate().fromMillisToLocalDate(),
            usage = requireUsage(),
            meterList = meterList.toEntity(),
            marketType = SupplyMarketTypeDef.toEntity(marketType)
        )
        // deactivationDateInMills is optional. When it is null, deactivationDate is null and no
        // require accessor is called.
        SupplyStatus.INACTIVE -> Supply.Detail.Unactive.Electricity(
            id = getId(),
            contractNumber = requireContractNumber(),
            groupingId = requireGroupingId(),
            pod = requirePodPdr(),
            fullAddress = fullAddress,
            activationDate = requireActivationDate().fromMillisToLocalDate(),
            deactivationDate = deactivationDateInMills?.fromMillisToLocalDate(),
            commercialOffer = commercialOffer,
            usage = requireUsage(),
            meterList = meterList.toEntity(),
            marketType = SupplyMarketTypeDef.toEntity(marketType)
        )
        // An activating supply has no contract detail. error() throws IllegalStateException, which
        // ends the whole toContractDetailEntity call.
        SupplyStatus.ACTIVATING -> error("supply detail not available for $type supplies")
    }
}

/**
 * Gas follows the electricity builder field for field, but the supply identifier is named pdr.
 */
private fun SupplyDto.buildContractDetailGas(
    status: SupplyStatus,
    commercialOffer: String,
    type: SupplyType
): Supply.Detail {
    return when (status) {
        SupplyStatus.ACTIVE -> Supply.Detail.Active.Gas(
            id = getId(),
            contractNumber = requireContractNumber(),
            groupingId = requireGroupingId(),
            pdr = requirePodPdr(),
            fullAddress = fullAddress,
            commercialOffer = commercialOffer,
            activationDate = requireActivationDate().fromMillisToLocalDate(),
            usage = requireUsage(),
            meterList = meterList.toEntity(),
            marketType = SupplyMarketTypeDef.toEntity(marketType)
        )
        SupplyStatus.INACTIVE -> Supply.Detail.Unactive.Gas(
            id = getId(),
            contractNumber = requireContractNumber(),
            groupingId = requireGroupingId(),
            pdr = requirePodPdr(),
            fullAddress = fullAddress,
            activationDate = requireActivationDate().fromMillisToLocalDate(),
            deactivationDate = deactivationDateInMills?.fromMillisToLocalDate(),
            commercialOffer = commercialOffer,
            usage = requireUsage(),
            meterList = meterList.toEntity(),
            marketType = SupplyMarketTypeDef.toEntity(marketType)
        )
        SupplyStatus.ACTIVATING -> error("supply detail not available for $type supplies")
    }
}

/**
 * Neither water variant has a commercialOffer field, so this builder has no offer parameter.
 */
private fun SupplyDto.buildContractDetailWater(
    status: SupplyStatus,
    type: SupplyType
): Supply.Detail {
    return when (status) {
        SupplyStatus.ACTIVE -> Supply.Detail.Active.Water(
            id = getId(),
            contractNumber = requireContractNumber(),
            groupingId = requireGroupingId(),
            pod = requirePodPdr(),
            fullAddress = fullAddress,
            activationDate = requireActivationDate().fromMillisToLocalDate(),
            usage = requireUsage(),
            meterList = meterList.toEntity(),
            marketType = SupplyMarketTypeDef.toEntity(marketType)
        )
        SupplyStatus.INACTIVE -> Supply.Detail.Unactive.Water(
            id = getId(),
            contractNumber = requireContractNumber(),
            groupingId = requireGroupingId(),
            pod = requirePodPdr(),
            fullAddress = fullAddress,
            activationDate = requireActivationDate().fromMillisToLocalDate(),
            deactivationDate = deactivationDateInMills?.fromMillisToLocalDate(),
            usage = requireUsage(),
            meterList = meterList.toEntity(),
            marketType = SupplyMarketTypeDef.toEntity(marketType)
        )
        SupplyStatus.ACTIVATING -> error("supply detail not available for $type supplies")
    }
}

/**
 * Heating has the same shape as gas and also names its identifier pdr.
 */
private fun SupplyDto.buildContractDetailHeating(
    status: SupplyStatus,
    commercialOffer: String,
    type: SupplyType
): Supply.Detail {
    return when (status) {
        SupplyStatus.ACTIVE -> Supply.Detail.Active.Heating(
            id = getId(),
            contractNumber = requireContractNumber(),
            groupingId = requireGroupingId(),
            pdr = requirePodPdr(),
            fullAddress = fullAddress,
            commercialOffer = commercialOffer,
            activationDate = requireActivationDate().fromMillisToLocalDate(),
            usage = requireUsage(),
            meterList = meterList.toEntity(),
            marketType = SupplyMarketTypeDef.toEntity(marketType)
        )
        SupplyStatus.INACTIVE -> Supply.Detail.Unactive.Heating(
            id = getId(),
            contractNumber = requireContractNumber(),
            groupingId = requireGroupingId(),
            pdr = requirePodPdr(),
            fullAddress = fullAddress,
            activationDate = requireActivationDate().fromMillisToLocalDate(),
            deactivationDate = deactivationDateInMills?.fromMillisToLocalDate(),
            commercialOffer = commercialOffer,
            usage = requireUsage(),
            meterList = meterList.toEntity(),
            marketType = SupplyMarketTypeDef.toEntity(marketType)
        )
        SupplyStatus.ACTIVATING -> error("supply detail not available for $type supplies")
    }
}

/**
 * Environment details carry no meter list and no pod/pdr. Active environment supplies split into
 * Tari and Tcp, which also carry city, building surface and people count. The inactive environment
 * class has none of these extra fields.
 */
private fun SupplyDto.buildContractDetailEnvironment(
    status: SupplyStatus,
    commercialOffer: String,
    type: SupplyType
): Supply.Detail {
    return when (status) {
        SupplyStatus.ACTIVE -> {
            // isEnvironmentTari is checked first, so a DTO for which both checks hold becomes
            // Tari. If neither holds, the else branch throws.
            when {
                isEnvironmentTari() -> {
                    // buildingSurfaceMq is trimmed, parsed as a float and truncated to an Int: "
                    // 120.9 " gives 120.9f and then 120. A null or unparsable string gives null.
                    // peopleNumber accepts whole numbers only: "3" gives 3, while "3.5" gives
                    // null.
                    Supply.Detail.Active.Environment.Tari(
                        id = getId(),
                        contractNumber = requireContractNumber(),
                        groupingId = requireGroupingId(),
                        fullAddress = fullAddress,
                        city = city,
                        commercialOffer = commercialOffer,
                        activationDate = requireActivationDate().fromMillisToLocalDate(),
                        usage = requireUsage(),
                        buildingSurfaceMq = buildingSurfaceMq?.trim()?.toFloatOrNull()?.toInt(),
                        peopleNumber = peopleNumber?.toIntOrNull(),
                        marketType = SupplyMarketTypeDef.toEntity(marketType)
                    )
                }
                // Tcp also carries an advantage list. A null environmentTcpAdvantages gives an
                // empty list, and each advantage keeps only its name.
                isEnvironmentTcp() -> {
                    Supply.Detail.Active.Environment.Tcp(
                        id = getId(),
                        contractNumber = requireContractNumber(),
                        groupingId = requireGroupingId(),
                        fullAddress = fullAddress,
                        city = city,
                        commercialOffer = commercialOffer,
                        activationDate = requireActivationDate().fromMillisToLocalDate(),
                        usage = requireUsage(),
                        buildingSurfaceMq = buildingSurfaceMq?.trim()?.toFloatOrNull()?.toInt(),
                        peopleNumber = peopleNumber?.toIntOrNull(),
                        advantageList = environmentTcpAdvantages?.toEntity() ?: emptyList(),
                        marketType = SupplyMarketTypeDef.toEntity(marketType)
                    )
                }
                else -> error("cannot create Supply.Detail.Active.Environment entity")
            }
        }
        SupplyStatus.INACTIVE -> {
            Supply.Detail.Unactive.Environment(
                id = getId(),
                contractNumber = requireContractNumber(),
                groupingId = requireGroupingId(),
                fullAddress = fullAddress,
                activationDate = requireActivationDate().fromMillisToLocalDate(),
                deactivationDate = deactivationDateInMills?.fromMillisToLocalDate(),
                commercialOffer = commercialOffer,
                usage = requireUsage(),
                marketType = SupplyMarketTypeDef.toEntity(marketType)
            )
        }
        // Same as the other types: environment supplies that are still activating cannot produce a
        // detail.
        SupplyStatus.ACTIVATING -> error("supply detail not available for $type supplies")
    }
}

@JvmName("MeterDtoListToEntity")
private fun List<MeterDto>?.toEntity(): List<Meter> = this?.map { it.toEntity() } ?: emptyList()

/**
 * The receiver is non-null, so the caller applies ?: emptyList() for a missing advantage list.
 * Only the name is copied into each Advantage.
 */
@JvmName("SupplyEnvironmentTcpEquipmentToEntity")
private fun List<SupplyDto.EnvironmentTcpAdvantage>.toEntity(): List<Supply.Detail.Active.Environment.Tcp.Advantage> =
    map { Supply.Detail.Active.Environment.Tcp.Advantage(it.name) }
