/*
 * Moshi city model whose JSON uses keys city and province instead of CityDto's cityName and
 * provinceCode.
 */
package it.eldato.app.data.source.remote.dto.places

import com.squareup.moshi.Json

data class EnvironmentCityDto(
    @Json(name = "cityCode") val cityCode: String,
    @Json(name = "city") val name: String,
    @Json(name = "province") val provinceCode: String
)
