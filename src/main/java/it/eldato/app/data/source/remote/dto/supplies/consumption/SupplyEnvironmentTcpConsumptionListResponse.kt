/*
 * Moshi-mapped consumption response: a total volume plus waste disposals, each with equipment
 * code, type, waste type, a volume kept as text and an epoch-millisecond date.
 */
package it.eldato.app.data.source.remote.dto.supplies.consumption

import com.squareup.moshi.Json

data class SupplyEnvironmentTcpConsumptionListResponse(
    @Json(name = "totalVolume") val totalVolume: Int,
    @Json(name = "wasteDisposals") val wasteDisposalList: List<WasteDisposal>,
) {
    data class WasteDisposal(
        @Json(name = "equipmentCode") val equipmentCode: String,
        @Json(name = "equipmentType") val equipmentType: String,
        @Json(name = "wasteType") val wasteType: String,
        @Json(name = "volume") val volumeLiters: String,
        @Json(name = "disposalDate") val disposalDateInMillis: Long,
    )
}
