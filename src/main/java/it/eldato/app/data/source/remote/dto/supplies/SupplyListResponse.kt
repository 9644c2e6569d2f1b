package it.eldato.app.data.source.remote.dto.supplies

import com.squareup.moshi.Json

/**
 * Moshi reads the supplies from the JSON key "list".
 */
data class SupplyListResponse(
    @Json(name = "list") val supplyList: List<SupplyDto>
)
