/*
 * Maps the supply list response into Supply.Plain entities for a listing, one per DTO and in
 * response order. Each DTO is routed by decoded type to a type builder, and then by decoded status
 * to an Activating, Unactive or Active variant. Unlike the detail mapper, this code supports
 * ACTIVATING supplies and allows a null activation date. Only the activating branches build
 * activation tracking, so the two injected transcoding functions run only for activating supplies.
 * Every mapper is a suspend function because those functions suspend, so a list can only be mapped
 * from a coroutine or another suspend function.
 */
package it.eldato.app.data.source.remote.dto.supplies

import com.squareup.moshi.Json
import com.ey.utils.datetime.fromMillisToLocalDate
import it.eldato.app.data.source.remote.dto.common.definitions.supply.SupplyActivationStatusDef
import it.eldato.app.data.source.remote.dto.common.definitions.supply.SupplyMarketTypeDef
import it.eldato.app.data.source.remote.dto.common.definitions.supply.SupplyStatusDef
import it.eldato.app.data.source.remote.dto.common.definitions.supply.SupplyTypeDef
import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.SupplyActivationTracking
import it.eldato.app.entity.supply.SupplyStatus
import it.eldato.app.entity.supply.SupplyType

data class SupplyListResponse(
    @Json(name = "list") val supplyList: List<SupplyDto>
)

/**
 * map is inline, so the suspending per-item calls run one after another in list order. An
 * exception from any item ends the whole call and returns no partial list. One example is an
 * active environment supply that is neither Tari nor Tcp. An empty list returns an empty result
 * without calling either transcoder.
 */
suspend fun SupplyListResponse.toEntity(
    statusTitleTranscodingFun: suspend (String, String) -> String,
    statusDescriptionTranscodingFun: suspend (String, String) -> String
): List<Supply.Plain> =
    supplyList.map {
        it.toEntity(
            statusTitleTranscodingFun = statusTitleTranscodingFun,
            statusDescriptionTranscodingFun = statusDescriptionTranscodingFun
        )
    }

/**
 * The dispatch has two levels: this when picks the builder by type, and each builder switches on
 * status. Neither when has an else branch, so a new type or status must be handled before the code
 * compiles. The transcoding functions are passed through unchanged.
 */
suspend fun SupplyDto.toEntity(
    statusTitleTranscodingFun: suspend (String, String) -> String,
    statusDescriptionTranscodingFun: suspend (String, String) -> String
): Supply.Plain =
    when (SupplyTypeDef.toEntity(type)) {
        SupplyType.ELECTRICITY -> buildElectricitySupplyListItem(
            statusTitleTranscodingFun = statusTitleTranscodingFun,
            statusDescriptionTranscodingFun = statusDescriptionTranscodingFun
        )

        SupplyType.GAS -> buildGasSupplyListItem(
            statusTitleTranscodingFun = statusTitleTranscodingFun,
            statusDescriptionTranscodingFun = statusDescriptionTranscodingFun
        )

        SupplyType.WATER -> buildWaterSupplyListItem(
            statusTitleTranscodingFun = statusTitleTranscodingFun,
            statusDescriptionTranscodingFun = statusDescriptionTranscodingFun
        )

        SupplyType.ENVIRONMENT -> buildEnvironmentSupplyListItem(
            statusTitleTranscodingFun = statusTitleTranscodingFun,
            statusDescriptionTranscodingFun = statusDescriptionTranscodingFun
        )

        SupplyType.HEATING -> buildHeatingSupplyListItem(
            statusTitleTranscodingFun = statusTitleTranscodingFun,
            statusDescriptionTranscodingFun = statusDescriptionTranscodingFun
        )
    }


private suspend fun SupplyDto.buildElectricitySupplyListItem(
    statusTitleTranscodingFun: suspend (String, String) -> String,
    statusDescriptionTranscodingFun: suspend (String, String) -> String
): Supply.Plain =
    when (SupplyStatusDef.toEntity(status)) {
        // Activating entities use the activation request id in place of a contract number. They
        // carry no groupingId, usage, activation date or marketType. Their tracking comes from
        // requireActivationTracking() and is converted with the injected transcoders.
        SupplyStatus.ACTIVATING ->
            Supply.Plain.Activating.Electricity(
                id = getId(),
                requestNumber = requireActivationRequestId(),
                pod = requirePodPdr(),
                supplyActivationTracking = requireActivationTracking()
                    .toEntity(
                        statusTitleTranscodingFun = statusTitleTranscodingFun,
                        statusDescriptionTranscodingFun = statusDescriptionTranscodingFun
                    ),
                fullAddress = fullAddress,
                commercialOffer = commercialOffer ?: ""
            )

        // Both dates are optional here. Null millis give a null LocalDate, and a present value is
        // converted with fromMillisToLocalDate.
        SupplyStatus.INACTIVE ->
            Supply.Plain.Unactive.Electricity(
                id = getId(),
                contractNumber = requireContractNumber(),
                groupingId = requireGroupingId(),
                pod = requirePodPdr(),
                fullAddress = fullAddress,
                usage = requireUsage(),
                activationDate = activationDateInMills?.fromMillisToLocalDate(),
                deactivationDate = deactivationDateInMills?.fromMillisToLocalDate(),
                commercialOffer = commercialOffer ?: "",
                marketType = SupplyMarketTypeDef.toEntity(marketType)
            )

        // Active list items have only an activation date; deactivationDate is not set.
        SupplyStatus.ACTIVE -> Supply.Plain.Active.Electricity(
            id = getId(),
            contractNumber = requireContractNumber(),
            groupingId = requireGroupingId(),
            pod = requirePodPdr(),
            fullAddress = fullAddress,
            usage = requireUsage(),
            activationDate = activationDateInMills?.fromMillisToLocalDate(),
            commercialOffer = commercialOffer ?: "",
            marketType = SupplyMarketTypeDef.toEntity(marketType)
        )
    }

/**
 * Gas mirrors the electricity builder branch for branch, but names the identifier taken from
 * requirePodPdr() as pdr.
 */
private suspend fun SupplyDto.buildGasSupplyListItem(
    statusTitleTranscodingFun: suspend (String, String) -> String,
    statusDescriptionTranscodingFun: suspend (String, String) -> String
): Supply.Plain =
    when (SupplyStatusDef.toEntity(status)) {
        SupplyStatus.ACTIVATING ->
            Supply.Plain.Activating.Gas(
                id = getId(),
                requestNumber = requireActivationRequestId(),
                pdr = requirePodPdr(),
                supplyActivationTracking = requireActivationTracking()
                    .toEntity(
                        statusTitleTranscodingFun = statusTitleTranscodingFun,
                        statusDescriptionTranscodingFun = statusDescriptionTranscodingFun
                    ),
                fullAddress = fullAddress,
                commercialOffer = commercialOffer ?: ""
            )

        SupplyStatus.INACTIVE ->
            Supply.Plain.Unactive.Gas(
                id = getId(),
                contractNumber = requireContractNumber(),
                groupingId = requireGroupingId(),
                pdr = requirePodPdr(),
                fullAddress = fullAddress,
                usage = requireUsage(),
                activationDate = activationDateInMills?.fromMillisToLocalDate(),
                deactivationDate = deactivationDateInMills?.fromMillisToLocalDate(),
                commercialOffer = commercialOffer ?: "",
                marketType = SupplyMarketTypeDef.toEntity(marketType)
            )

        SupplyStatus.ACTIVE -> Supply.Plain.Active.Gas(
            id = getId(),
            contractNumber = requireContractNumber(),
            groupingId = requireGroupingId(),
            pdr = requirePodPdr(),
            fullAddress = fullAddress,
            usage = requireUsage(),
            activationDate = activationDateInMills?.fromMillisToLocalDate(),
            commercialOffer = commercialOffer ?: "",
            marketType = SupplyMarketTypeDef.toEntity(marketType)
        )
    }

/**
 * Water list items keep commercialOffer (null becomes ""), unlike water detail entities, which
 * have no offer at all.
 */
private suspend fun SupplyDto.buildWaterSupplyListItem(
    statusTitleTranscodingFun: suspend (String, String) -> String,
    statusDescriptionTranscodingFun: suspend (String, String) -> String
): Supply.Plain =
    when (SupplyStatusDef.toEntity(status)) {
        SupplyStatus.ACTIVATING ->
            Supply.Plain.Activating.Water(
                id = getId(),
                requestNumber = requireActivationRequestId(),
                pod = requirePodPdr(),
                supplyActivationTracking = requireActivationTracking()
                    .toEntity(
                        statusTitleTranscodingFun = statusTitleTranscodingFun,
                        statusDescriptionTranscodingFun = statusDescriptionTranscodingFun
                    ),
                fullAddress = fullAddress,
                commercialOffer = commercialOffer ?: ""
            )

        SupplyStatus.INACTIVE -> Supply.Plain.Unactive.Water(
            id = getId(),
            contractNumber = requireContractNumber(),
            groupingId = requireGroupingId(),
            pod = requirePodPdr(),
            fullAddress = fullAddress,
            usage = requireUsage(),
            activationDate = activationDateInMills?.fromMillisToLocalDate(),
            deactivationDate = deactivationDateInMills?.fromMillisToLocalDate(),
            commercialOffer = commercialOffer ?: "",
            marketType = SupplyMarketTypeDef.toEntity(marketType)
        )

        SupplyStatus.ACTIVE -> Supply.Plain.Active.Water(
            id = getId(),
            contractNumber = requireContractNumber(),
            groupingId = requireGroupingId(),
            pod = requirePodPdr(),
            fullAddress = fullAddress,
            usage = requireUsage(),
            activationDate = activationDateInMills?.fromMillisToLocalDate(),
            commercialOffer = commercialOffer ?: "",
            marketType = SupplyMarketTypeDef.toEntity(marketType)
        )
    }

private suspend fun SupplyDto.buildEnvironmentSupplyListItem(
    statusTitleTranscodingFun: suspend (String, String) -> String,
    statusDescriptionTranscodingFun: suspend (String, String) -> String
): Supply.Plain =
    when (SupplyStatusDef.toEntity(status)) {
        // Activating environment supplies have no pod/pdr, so this branch never calls
        // requirePodPdr().
        SupplyStatus.ACTIVATING -> Supply.Plain.Activating.Environment(
            id = getId(),
            requestNumber = requireActivationRequestId(),
            supplyActivationTracking = requireActivationTracking()
                .toEntity(
                    statusTitleTranscodingFun = statusTitleTranscodingFun,
                    statusDescriptionTranscodingFun = statusDescriptionTranscodingFun
                ),
            fullAddress = fullAddress,
            commercialOffer = commercialOffer ?: ""
        )

        // The Unactive environment list item has no city, surface, people count or Tari/Tcp split.
        SupplyStatus.INACTIVE -> Supply.Plain.Unactive.Environment(
            id = getId(),
            contractNumber = requireContractNumber(),
            groupingId = requireGroupingId(),
            fullAddress = fullAddress,
            usage = requireUsage(),
            activationDate = activationDateInMills?.fromMillisToLocalDate(),
            deactivationDate = deactivationDateInMills?.fromMillisToLocalDate(),
            commercialOffer = commercialOffer ?: "",
            marketType = SupplyMarketTypeDef.toEntity(marketType)
        )

        // The Tari check runs before the Tcp check, so a DTO that passes both becomes Tari. If
        // neither passes, the else branch throws IllegalStateException, the same exception error()
        // throws in the detail mapper.
        SupplyStatus.ACTIVE ->
            when {
                // Surface is trimmed, parsed as a float and truncated, so " 75.5 " becomes 75 and
                // unparsable text becomes null. peopleNumber must be a whole-number string,
                // otherwise it becomes null.
                isEnvironmentTari() -> Supply.Plain.Active.Environment.Tari(
                    id = getId(),
                    contractNumber = requireContractNumber(),
                    groupingId = requireGroupingId(),
                    fullAddress = fullAddress,
                    usage = requireUsage(),
                    activationDate = activationDateInMills?.fromMillisToLocalDate(),
                    commercialOffer = commercialOffer ?: "",
                    city = city,
                    buildingSurfaceMq = buildingSurfaceMq?.trim()?.toFloatOrNull()?.toInt(),
                    peopleNumber = peopleNumber?.toIntOrNull(),
                    marketType = SupplyMarketTypeDef.toEntity(marketType)
                )
                // The Tcp list item takes the same fields as Tari. It has no advantage list, which
                // only the detail entity carries.
                isEnvironmentTcp() -> Supply.Plain.Active.Environment.Tcp(
                    id = getId(),
                    contractNumber = requireContractNumber(),
                    groupingId = requireGroupingId(),
                    fullAddress = fullAddress,
                    usage = requireUsage(),
                    activationDate = activationDateInMills?.fromMillisToLocalDate(),
                    commercialOffer = commercialOffer ?: "",
                    city = city,
                    buildingSurfaceMq = buildingSurfaceMq?.trim()?.toFloatOrNull()?.toInt(),
                    peopleNumber = peopleNumber?.toIntOrNull(),
                    marketType = SupplyMarketTypeDef.toEntity(marketType)
                )
                else -> throw IllegalStateException("cannot create Supply.Detail.Active.Environment entity")
            }
    }

/**
 * Heating mirrors gas and maps the identifier to pdr.
 */
private suspend fun SupplyDto.buildHeatingSupplyListItem(
    statusTitleTranscodingFun: suspend (String, String) -> String,
    statusDescriptionTranscodingFun: suspend (String, String) -> String
): Supply.Plain =
    when (SupplyStatusDef.toEntity(status)) {
        // As for the other types, this is the only heating branch that calls the transcoding
        // functions.
        SupplyStatus.ACTIVATING ->
            Supply.Plain.Activating.Heating(
                id = getId(),
                requestNumber = requireActivationRequestId(),
                pdr = requirePodPdr(),
                supplyActivationTracking = requireActivationTracking()
                    .toEntity(
                        statusTitleTranscodingFun = statusTitleTranscodingFun,
                        statusDescriptionTranscodingFun = statusDescriptionTranscodingFun
                    ),
                fullAddress = fullAddress,
                commercialOffer = commercialOffer ?: ""
            )

        SupplyStatus.INACTIVE ->
            Supply.Plain.Unactive.Heating(
                id = getId(),
                contractNumber = requireContractNumber(),
                groupingId = requireGroupingId(),
                pdr = requirePodPdr(),
                fullAddress = fullAddress,
                usage = requireUsage(),
                activationDate = activationDateInMills?.fromMillisToLocalDate(),
                deactivationDate = deactivationDateInMills?.fromMillisToLocalDate(),
                commercialOffer = commercialOffer ?: "",
                marketType = SupplyMarketTypeDef.toEntity(marketType)
            )

        SupplyStatus.ACTIVE ->
            Supply.Plain.Active.Heating(
                id = getId(),
                contractNumber = requireContractNumber(),
                groupingId = requireGroupingId(),
                pdr = requirePodPdr(),
                fullAddress = fullAddress,
                usage = requireUsage(),
                activationDate = activationDateInMills?.fromMillisToLocalDate(),
                commercialOffer = commercialOffer ?: "",
                marketType = SupplyMarketTypeDef.toEntity(marketType)
            )
    }

/**
 * The raw status string is decoded into the tracking status by SupplyActivationStatusDef. The same
 * raw string is also passed to both transcoders, each time with the fixed first argument
 * "CONTRACT_TRACKING". The title transcoder runs and completes before the description transcoder
 * starts, because the constructor arguments are evaluated in order. A failure in either transcoder
 * propagates and aborts the mapping of the whole list.
 */
private suspend fun SupplyActivationTrackingDto.toEntity(
    statusTitleTranscodingFun: suspend (String, String) -> String,
    statusDescriptionTranscodingFun: suspend (String, String) -> String
): SupplyActivationTracking =
    SupplyActivationTracking(
        status = SupplyActivationStatusDef.toEntity(def = status),
        statusTitle = statusTitleTranscodingFun("CONTRACT_TRACKING", status),
        statusDescription = statusDescriptionTranscodingFun("CONTRACT_TRACKING", status)
    )
