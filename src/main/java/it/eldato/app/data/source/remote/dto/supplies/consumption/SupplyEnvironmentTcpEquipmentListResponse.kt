package it.eldato.app.data.source.remote.dto.supplies.consumption

import com.squareup.moshi.Json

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
         * Throws IllegalStateException when closingDateInMillis is null, so call it only where a
         * closing date must exist.
         */
        fun requireClosingDate() = checkNotNull(closingDateInMillis) { "required closingDateInMillis is null" }

        /**
         * Throws IllegalStateException with this message when blockDateInMillis is null.
         */
        fun requireBlockingDate() = checkNotNull(blockDateInMillis) { "required blockDateInMillis is null" }
    }
}
