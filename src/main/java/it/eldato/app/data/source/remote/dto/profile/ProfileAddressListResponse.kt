/*
 * Converts profile address DTOs into HeraAddress.Profile entities. Both list functions pass the
 * owning profile's first and last names to the per-address mapper. That mapper capitalizes the
 * words of the address and names, then picks Supply or Residence from the type string.
 */
package it.eldato.app.data.source.remote.dto.profile

import com.ey.utils.strings.capitalizeWords
import it.eldato.app.data.source.remote.dto.address.toEntity
import it.eldato.app.entity.address.HeraAddress

fun ProfileAddressListDto.toAddressListEntity(): List<HeraAddress.Profile> {
    return addressList.map { address ->
        address.toEntity(firstName, lastName)
    }
}

fun List<ProfileAddressListDto>.toEntity(): List<HeraAddress.Profile> {
    // Merges the addresses of every profile into one list, keeping input order; an empty input
    // gives an empty list.
    return flatMap { addressListDto ->
        addressListDto.addressList.map { address ->
            address.toEntity(addressListDto.firstName, addressListDto.lastName)
        }
    }
}

fun ProfileAddressListDto.Address.toEntity(
    ownerFirstName: String,
    ownerLastName: String
): HeraAddress.Profile {
    val addressName = completeAddress.capitalizeWords()
    val firstName = ownerFirstName.capitalizeWords()
    val lastName = ownerLastName.capitalizeWords()

    // Only the types "supply" and "residence" map; any other type throws, which fails the whole
    // list conversion. Residence also passes the capitalized address text into the structured
    // address mapping. isFavorite always starts false.
    return when (type) {
        "supply" -> HeraAddress.Profile.Supply(
            id = id,
            fullAddress = addressName,
            ownerFirstName = firstName,
            ownerLastName = lastName,
            isFavorite = false,
            isDefault = isDefault
        )

        "residence" -> HeraAddress.Profile.Residence(
            id = id,
            ownerFirstName = firstName,
            ownerLastName = lastName,
            isFavorite = false,
            isDefault = isDefault,
            address = requireAddress().toEntity(addressName)
        )

        else -> throw IllegalArgumentException("Unhandled '$type' address type")
    }
}
