/*
 * Turns address data into display rows for the map's address search, each pairing a shown address
 * with a localized type label and a separate tracking category. Profile addresses come from a list
 * of HeraAddress values, and the device's own position has its own builder.
 */
package it.eldato.app.presentation.map.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.address.HeraAddress
import it.eldato.app.entity.analytics.event.service.AddressType

data class AddressUiState(
    val addressName: String,
    val isFavourite: Boolean,
    val profileName: String,
    val addressType: String,
    val addressTypeTrack: AddressType
) {

    companion object {
        /**
         * The device position is never a favourite and has no profile name. It is tracked as
         * CUSTOM, the same category as non-profile addresses, so the tracking value alone cannot
         * tell the two apart.
         */
        fun buildForDeviceLocation(
            res: Resources,
            fullAddress: String
        ) = AddressUiState(
            addressName = fullAddress,
            isFavourite = false,
            profileName = "",
            addressType = res.getString(R.string.service_search_address_your_position_label),
            addressTypeTrack = AddressType.CUSTOM
        )


        /**
         * Output has one row per input address, and an empty list gives an empty list.
         */
        fun build(res: Resources, address: List<HeraAddress>) = address
            .map {
                // Residence and Supply each get the recipient's name, their own label and their
                // own tracking type. Any other kind gets an empty name and label and is tracked as
                // CUSTOM.
                when (it) {
                    is HeraAddress.Profile.Residence -> AddressUiState(
                        addressName = it.fullAddress,
                        isFavourite = it.isFavorite,
                        profileName = it.recipientFullName,
                        addressType = res.getString(R.string.service_search_address_residence_type_label),
                        addressTypeTrack = AddressType.RESIDENCE
                    )

                    is HeraAddress.Profile.Supply -> AddressUiState(
                        addressName = it.fullAddress,
                        isFavourite = it.isFavorite,
                        profileName = it.recipientFullName,
                        addressType = res.getString(R.string.service_search_address_supply_type_label),
                        addressTypeTrack = AddressType.SUPPLY
                    )

                    else -> AddressUiState(
                        addressName = it.fullAddress,
                        isFavourite = it.isFavorite,
                        profileName = "",
                        addressType = "",
                        addressTypeTrack = AddressType.CUSTOM
                    )
                }
            }
            .sortedByDescending {
                // Descending on a Boolean puts true first, and the sort is stable, so favourites
                // lead and keep their input order: unfavoured A, favourite B, unfavoured C becomes
                // B, A, C.
                it.isFavourite
            }
    }
}
