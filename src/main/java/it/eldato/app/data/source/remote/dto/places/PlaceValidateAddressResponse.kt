/*
 * Moshi model of an address-validation reply, plus a mapper that turns it into a PlaceAddress
 * entity.
 */
package it.eldato.app.data.source.remote.dto.places

import com.squareup.moshi.Json
import it.eldato.app.entity.places.PlaceAddress

data class PlaceValidateAddressResponse(
    @Json(name = "cityName") val cityName: String,
    @Json(name = "provinceCode") val region: String,
    @Json(name = "address") val street: String,
    @Json(name = "streetNumber") val houseNumber: String,
    @Json(name = "streetNumberSuffix") val houseNumberSuffix: String,
    @Json(name = "postalCode") val postCode: String,
    @Json(name = "completeAddress") val completeAddress: String
)

/**
 * Fields are passed by position, so this order must match PlaceAddress's constructor; reordering
 * either side would silently swap String values.
 */
fun PlaceValidateAddressResponse.toEntity() =
    PlaceAddress(cityName, region, street, houseNumber, houseNumberSuffix, postCode, completeAddress)
