/*
 * Moshi wrapper for a city search reply whose data array is mapped to PlaceCitySearchResult
 * entities.
 */
package it.eldato.app.data.source.remote.dto.places

import com.ey.utils.strings.capitalizeWords
import com.squareup.moshi.Json
import it.eldato.app.entity.places.PlaceCitySearchResult

data class PlacesSearchCityResponse(
    @Json(name = "data") val cities: List<CityDto>
)

/**
 * Keeps list order and passes each name through capitalizeWords; an empty data list gives an empty
 * result.
 */
fun PlacesSearchCityResponse.toEntity() = cities.map { dto ->
    PlaceCitySearchResult(dto.name.capitalizeWords(), dto.cityCode, dto.provinceCode)
}
