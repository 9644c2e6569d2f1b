/*
 * Parses a list of assigned waste equipment and turns each item into a
 * SupplyEnvironmentTcpEquipment variant. toEntity resolves a display name through the supplied
 * transcoding function and converts the assignment date. It then picks a builder by type for keys,
 * cards, bags or bins, and each builder picks again by status. Closing and block dates are
 * nullable in the DTO, and only the returned, deactivated and blocked branches demand them,
 * through the require helpers. An unknown type or status throws IllegalArgumentException, which
 * stops the mapping of the whole list.
 */
package it.eldato.app.data.source.remote.dto.supplies.consumption

import com.squareup.moshi.Json
import com.ey.utils.datetime.fromMillisToLocalDate
import it.eldato.app.entity.supply.consumption.SupplyEnvironmentTcpEquipment
import java.time.LocalDate

data class SupplyEnvironmentTcpEquipmentListResponse(
    @Json(name = "list") val equipments: List<EquipmentDto>,
) {
    data class EquipmentDto(
        @Json(name = "equipmentCode") val id: String,
        @Json(name = "assignmentDate") val assignmentDateInMills: Long,
        @Json(name = "closingDate") val closingDateInMillis: Long?,
        @Json(name = "blockDate") val blockDateInMillis: Long?,
        @Json(name = "description") val description: String,
        @Json(name = "status") val status: String,
        @Json(name = "type") val type: String,
        @Json(name = "volume") val volume: String,
        @Json(name = "materialCode") val materialCode: String,
    ) {
        /**
         * Throws IllegalStateException with this message when the closing date is missing; used
         * for returned and deactivated equipment.
         */
        fun requireClosingDate() = checkNotNull(closingDateInMillis) { "required closingDateInMillis is null" }

        /**
         * The same check for the block date, used only by blacklisted keys and cards.
         */
        fun requireBlockingDate() = checkNotNull(blockDateInMillis) { "required blockDateInMillis is null" }
    }
}

/**
 * Suspends because the name lookup may suspend; the lookup runs once per item with category
 * TCP_EQUIPMENT, and a null result becomes an empty name.
 */
suspend fun SupplyEnvironmentTcpEquipmentListResponse.toEntity(nameTranscodingFun: suspend (category: String, value: String) -> String?): List<SupplyEnvironmentTcpEquipment> =
    equipments.map { equipmentDto ->
        val name = nameTranscodingFun("TCP_EQUIPMENT", equipmentDto.type) ?: ""
        val assignmentDate = equipmentDto.assignmentDateInMills.fromMillisToLocalDate()
        // Types are matched exactly and case-sensitively, and each branch chooses the builder for
        // that kind of equipment.
        when (equipmentDto.type) {
            "CHIAVETTA" -> equipmentDto.buildKeyEntity(name, assignmentDate)
            "TESSERA" -> equipmentDto.buildCardEntity(name, assignmentDate)
            "SACCO" -> equipmentDto.buildBagEntity(name, assignmentDate)
            "BIDONE" -> equipmentDto.buildRecyclerBinEntity(name, assignmentDate)
            else -> throw IllegalArgumentException("unhandled type ${equipmentDto.type} for $equipmentDto")
        }
    }

/**
 * Bags accept only ACTIVE. The volume text is parsed as a float and truncated, so "120.5" becomes
 * 120, and text that cannot be parsed becomes 0.
 */
private fun SupplyEnvironmentTcpEquipmentListResponse.EquipmentDto.buildBagEntity(
    name: String,
    assignmentDate: LocalDate
) =
    when (status) {
        "ACTIVE" -> SupplyEnvironmentTcpEquipment.Bag.Active(
            id = id,
            name = name,
            assignmentDate = assignmentDate,
            volume = volume.toFloatOrNull()?.toInt() ?: 0,
            material = materialCode
        )

        else -> throw IllegalArgumentException("unhandled type $type for $this")
    }


/**
 * Bins support ACTIVE and RETURNED, and the returned variant also needs a closing date, which is
 * converted like the assignment date.
 */
private fun SupplyEnvironmentTcpEquipmentListResponse.EquipmentDto.buildRecyclerBinEntity(
    name: String,
    assignmentDate: LocalDate
) =
    when (status) {
        "ACTIVE" -> SupplyEnvironmentTcpEquipment.RecyclerBin.Active(
            id = id,
            name = name,
            assignmentDate = assignmentDate,
            volume = volume.toFloatOrNull()?.toInt() ?: 0,
            material = materialCode
        )

        "RETURNED" -> SupplyEnvironmentTcpEquipment.RecyclerBin.Returned(
            id = id,
            name = name,
            assignmentDate = assignmentDate,
            volume = volume.toFloatOrNull()?.toInt() ?: 0,
            material = materialCode,
            returnDate = requireClosingDate().fromMillisToLocalDate()
        )

        else -> throw IllegalArgumentException("unhandled type $type for $this")
    }

/**
 * Keys carry no volume or material. Besides ACTIVE, they map RETURNED with a closing date and
 * BLACK_LIST with a block date.
 */
private fun SupplyEnvironmentTcpEquipmentListResponse.EquipmentDto.buildKeyEntity(
    name: String,
    assignmentDate: LocalDate
) = when (status) {
    "ACTIVE" -> SupplyEnvironmentTcpEquipment.Key.Active(
        id = id,
        name = name,
        assignmentDate = assignmentDate
    )

    "RETURNED" -> SupplyEnvironmentTcpEquipment.Key.Returned(
        id = id,
        name = name,
        assignmentDate = assignmentDate,
        returnDate = requireClosingDate().fromMillisToLocalDate()
    )

    "BLACK_LIST" -> SupplyEnvironmentTcpEquipment.Key.Blocked(
        id = id,
        name = name,
        assignmentDate = assignmentDateInMills.fromMillisToLocalDate(),
        blockDate = requireBlockingDate().fromMillisToLocalDate()
    )

    else -> throw IllegalArgumentException("unhandled type $type for $this")
}

/**
 * Cards use DEACTIVE instead of RETURNED for the closing-date variant, mapped to Card.Inactive,
 * and BLACK_LIST needs a block date.
 */
private fun SupplyEnvironmentTcpEquipmentListResponse.EquipmentDto.buildCardEntity(
    name: String,
    assignmentDate: LocalDate
) = when (status) {
    "ACTIVE" -> SupplyEnvironmentTcpEquipment.Card.Active(
        id = id,
        name = name,
        assignmentDate = assignmentDate
    )

    "DEACTIVE" -> SupplyEnvironmentTcpEquipment.Card.Inactive(
        id = id,
        name = name,
        assignmentDate = assignmentDate,
        returnDate = requireClosingDate().fromMillisToLocalDate()
    )

    "BLACK_LIST" -> SupplyEnvironmentTcpEquipment.Card.Blocked(
        id = id,
        name = name,
        assignmentDate = assignmentDate,
        blockDate = requireBlockingDate().fromMillisToLocalDate()
    )

    else -> throw IllegalArgumentException("unhandled status $status for $this")
}
