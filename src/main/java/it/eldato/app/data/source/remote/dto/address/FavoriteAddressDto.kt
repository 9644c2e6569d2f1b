/*
 * Moshi-mapped favorite address; the street is held as address and the house number as
 * streetNumber, and only the number and suffix are nullable.
 */
package it.eldato.app.data.source.remote.dto.address

import com.squareup.moshi.Json

/**
 * Omitting id yields NOT_USED.
 */
data class FavoriteAddressDto(
    @Json(name = "id") val id: String = "NOT_USED",
    @Json(name = "cityName") val cityName: String,
    @Json(name = "provinceCode") val provinceCode: String,
    @Json(name = "address") val address: String,
    @Json(name = "postalCode") val postalCode: String,
    @Json(name = "streetNumber") val streetNumber: String?,
    @Json(name = "streetNumberSuffix") val streetNumberSuffix: String?,
)
