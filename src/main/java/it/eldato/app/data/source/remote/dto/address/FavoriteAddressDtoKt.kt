/*
 * Converts between favorite-address DTOs and PlaceAddress, renaming fields each way.
 */
package it.eldato.app.data.source.remote.dto.address

import it.eldato.app.entity.places.PlaceAddress

/**
 * The caller supplies completeAddress, which the DTO lacks.
 */
fun FavoriteAddressDto.toEntity(completeAddress: String) = PlaceAddress(
    city = cityName,
    provinceCode = provinceCode,
    street = address,
    houseNumber = this.streetNumber,
    houseNumberSuffix = streetNumberSuffix,
    postalCode = postalCode,
    completeAddress = completeAddress
)

/**
 * The id becomes NOT_USED and completeAddress is dropped, so converting back needs it supplied
 * again.
 */
fun PlaceAddress.toFavoriteAddressDto() = FavoriteAddressDto(
    cityName = this.city,
    provinceCode = this.provinceCode,
    address = this.street,
    streetNumber = this.houseNumber,
    streetNumberSuffix = this.houseNumberSuffix,
    postalCode = this.postalCode
)
