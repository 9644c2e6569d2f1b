/*
 * Moshi JSON shape of a locally stored user-defined address. Each property maps to a key of the
 * same name, and only the two house-number fields may be null.
 */
package it.eldato.app.data.source.local.address

import com.squareup.moshi.Json

data class AddressUserDefinedDto(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "city") val city: String,
    @Json(name = "streetName") val streetName: String,
    @Json(name = "houseNumber") val houseNumber: String?,
    @Json(name = "houseNumberSuffix") val houseNumberSuffix: String?,
    @Json(name = "postalCode") val postalCode: String,
    @Json(name = "completeAddress") val completeAddress: String,
)
