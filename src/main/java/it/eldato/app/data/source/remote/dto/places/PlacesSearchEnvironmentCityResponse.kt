/*
 * Maps a bare list of EnvironmentCityDto to the same PlaceCitySearchResult entity used for CityDto
 * searches.
 */
package it.eldato.app.data.source.remote.dto.places

import com.ey.utils.strings.capitalizeWords
import it.eldato.app.entity.places.PlaceCitySearchResult

fun List<EnvironmentCityDto>.toEntity() = map { dto ->
    PlaceCitySearchResult(dto.name.capitalizeWords(), dto.cityCode, dto.provinceCode)
}
