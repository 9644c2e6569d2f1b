/*
 * Holds one house-number search result; JSON id becomes addressId and streetNumber becomes value.
 */
package it.eldato.app.data.source.remote.dto.places

import com.squareup.moshi.Json

data class HouseNumberDto(
    @Json(name = "id") val addressId: String,
    @Json(name = "completeAddress") val completeAddress: String,
    @Json(name = "streetNumber") val value: String
)
