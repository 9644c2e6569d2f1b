/*
 * Builds the favourite-address request from each address variant; residence and user-defined
 * addresses also send a structured address.
 */
package it.eldato.app.data.source.remote.dto.account

import it.eldato.app.data.source.remote.dto.address.toFavoriteAddressDto
import it.eldato.app.entity.address.HeraAddress

fun HeraAddress.Profile.Residence.toAccountSetFavoriteAddressDto() = AccountSetFavouriteAddressRequest(
    completeAddress = address.completeAddress,
    address = address.toFavoriteAddressDto()
)

/**
 * Supply addresses send only their full text, leaving the structured address null.
 */
fun HeraAddress.Profile.Supply.toAccountSetFavoriteAddressDto() = AccountSetFavouriteAddressRequest(
    completeAddress = fullAddress,
    address = null
)

fun HeraAddress.UserDefined.toAccountSetFavoriteAddressDto() = AccountSetFavouriteAddressRequest(
    completeAddress = address.completeAddress,
    address = this.address.toFavoriteAddressDto()
)
