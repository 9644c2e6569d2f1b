/*
 * Holds an address as parsed by Moshi; only the house number and its suffix may be null.
 */
package it.eldato.app.data.source.remote.dto.address

import com.squareup.moshi.Json

/**
 * The suffix comes from the JSON key streetNumberSuffix.
 */
data class AddressDto(
    @Json(name = "street") val street: String,
    @Json(name = "city") val city: String,
    @Json(name = "postalCode") val postalCode: String,
    @Json(name = "province") val province: String,
    @Json(name = "houseNumber") val houseNumber: String?,
    @Json(name = "streetNumberSuffix") val houseNumberSuffix: String?,
)
