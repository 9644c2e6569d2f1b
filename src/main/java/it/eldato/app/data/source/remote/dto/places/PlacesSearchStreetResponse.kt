/*
 * Moshi wrapper for a street search reply whose data array is mapped to PlaceStreetSearchResult
 * entities.
 */
package it.eldato.app.data.source.remote.dto.places

import com.ey.utils.strings.capitalizeWords
import com.squareup.moshi.Json
import it.eldato.app.entity.places.PlaceStreetSearchResult

data class PlacesSearchStreetResponse(
    @Json(name = "data") val streets: List<StreetNameDto>
)

/**
 * Each result takes the dto name after capitalizeWords and the dto id, in list order.
 */
fun PlacesSearchStreetResponse.toEntity() = streets.map { dto ->
    PlaceStreetSearchResult(dto.name.capitalizeWords(), dto.id)
}
