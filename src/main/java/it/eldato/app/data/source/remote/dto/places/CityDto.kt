/*
 * Moshi model for one city entry; JSON key cityName fills the name property.
 */
package it.eldato.app.data.source.remote.dto.places

import com.squareup.moshi.Json

data class CityDto(
    @Json(name = "cityName") val name: String,
    @Json(name = "cityCode") val cityCode: String,
    @Json(name = "provinceCode") val provinceCode: String
)
