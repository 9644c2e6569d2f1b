/*
 * Converts between the stored JSON DTO and the HeraAddress.UserDefined entity. When a list is
 * read, the same editability and deletability flags go to every entry, and the entity's province
 * code and favorite flag are fixed to empty and false. Writing copies the fields back and drops
 * those flags and the province code. A New address gets a freshly generated 20-character
 * alphanumeric id.
 */
@file:JvmName("AddressUserDefinedDtoKt")

package it.eldato.app.data.source.local.address

import com.ey.utils.strings.generateRandomAlphaNumeric
import it.eldato.app.entity.address.HeraAddress
import it.eldato.app.entity.places.PlaceAddress

fun List<AddressUserDefinedDto>.toEntityList(
    isNameEditable: Boolean,
    canBeDeleted: Boolean
): List<HeraAddress.UserDefined>{
    // An empty list maps to an empty list, and the DTO stores no flags per entry, so callers
    // choose them for the whole list.
    return map { dto -> dto.toEntity(isNameEditable, canBeDeleted) }
}

private fun AddressUserDefinedDto.toEntity(
    isNameEditable: Boolean,
    canBeDeleted: Boolean
): HeraAddress.UserDefined{
    return HeraAddress.UserDefined(
        id = id,
        name = name,
        address = PlaceAddress(
            city = city,
            provinceCode = "",
            street = streetName,
            houseNumber = houseNumber,
            houseNumberSuffix = houseNumberSuffix,
            postalCode = postalCode,
            completeAddress = completeAddress,
        ),
        isNameEditable = isNameEditable,
        isFavorite = false,
        isDeletable = canBeDeleted
    )
}


fun HeraAddress.UserDefined.toDto(): AddressUserDefinedDto {
    return AddressUserDefinedDto(
        id = id,
        name = name,
        city = address.city,
        streetName = address.street,
        houseNumber = address.houseNumber,
        houseNumberSuffix = address.houseNumberSuffix,
        postalCode = address.postalCode,
        completeAddress = address.completeAddress,
    )
}


fun HeraAddress.UserDefined.New.toDto(): AddressUserDefinedDto{
    return AddressUserDefinedDto(
        id = generateRandomAlphaNumeric(length = 20),
        name = name,
        city = address.city,
        streetName = address.street,
        houseNumber = address.houseNumber,
        houseNumberSuffix = address.houseNumberSuffix,
        postalCode = address.postalCode,
        completeAddress = address.completeAddress,
    )
}
