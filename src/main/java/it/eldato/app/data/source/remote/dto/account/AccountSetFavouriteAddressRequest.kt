/*
 * Request body for setting the favourite address, serialized by Moshi with full text plus an
 * optional structured address.
 */
package it.eldato.app.data.source.remote.dto.account

import com.squareup.moshi.Json

import it.eldato.app.data.source.remote.dto.address.FavoriteAddressDto

data class AccountSetFavouriteAddressRequest(
    @Json(name = "completeAddress")
    val completeAddress: String?,
    @Json(name = "address")
    val address: FavoriteAddressDto?
)
