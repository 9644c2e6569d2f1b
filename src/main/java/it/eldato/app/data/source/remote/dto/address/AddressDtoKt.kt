/*
 * Converts a parsed address to the PlaceAddress entity.
 */
package it.eldato.app.data.source.remote.dto.address

import it.eldato.app.entity.places.PlaceAddress

/**
 * The caller supplies completeAddress, which the DTO lacks; province becomes provinceCode.
 */
fun AddressDto.toEntity(completeAddress: String) = PlaceAddress(
    city = city,
    provinceCode = province,
    street = street,
    houseNumber = houseNumber,
    houseNumberSuffix = houseNumberSuffix,
    postalCode = postalCode,
    completeAddress = completeAddress
)
