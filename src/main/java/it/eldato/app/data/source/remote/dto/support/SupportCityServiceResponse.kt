/*
 * Moshi-mapped response holding a coverage code string and the list of contracts.
 */
package it.eldato.app.data.source.remote.dto.support

import com.squareup.moshi.Json

import it.eldato.app.data.source.remote.dto.supplies.SupplyDto

data class SupportCityServiceResponse(
    @Json(name = "coverage") val coverage: String,
    @Json(name = "contractList") val contractList: List<SupplyDto>
)
