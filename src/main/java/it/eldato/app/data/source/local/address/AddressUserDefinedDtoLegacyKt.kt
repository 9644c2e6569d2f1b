package it.eldato.app.data.source.local.address

import com.ey.utils.strings.generateRandomAlphaNumeric
import it.eldato.app.entity.places.PlaceAddress
import it.eldato.app.entity.profile.HeraAddress

/**
 * Legacy records carry no zip code, province or house number suffix, so those stay empty. The address is
 * favourite only when its id equals favouriteAddressId.
 */
fun AddressUserDefinedDtoLegacy.toEntity(
    favouriteAddressId: String,
    isNameEditable: Boolean,
): HeraAddress.UserDefined = HeraAddress.UserDefined(
    id = id,
    name = name,
    address = PlaceAddress(
        city = city,
        postalCode = "",
        street = streetName,
        houseNumber = houseNumber,
        provinceCode = "",
        houseNumberSuffix = null,
        completeAddress = completeAddress
    ),
    isFavourite = id == favouriteAddressId,
    isNameEditable = isNameEditable,
    canBeDeleted = true,
)

/**
 * Zip code, province and country are dropped, and addressIdentifier is written empty, so a round
 * trip through this DTO loses them.
 */
fun HeraAddress.UserDefined.toLegacyDto(): AddressUserDefinedDtoLegacy = AddressUserDefinedDtoLegacy(
    id = id,
    name = name,
    city = address.city,
    streetName = address.street,
    houseNumber = address.houseNumber.orEmpty(),
    addressIdentifier = "",
    completeAddress = address.completeAddress
)

// A new address has no id yet, so a random one is generated.
fun HeraAddress.UserDefined.New.toLegacyDto(): AddressUserDefinedDtoLegacy = AddressUserDefinedDtoLegacy(
    id = generateRandomAlphaNumeric(20),
    name = name,
    city = address.city,
    streetName = address.street,
    houseNumber = address.houseNumber.orEmpty(),
    addressIdentifier = "",
    completeAddress = address.completeAddress
)
