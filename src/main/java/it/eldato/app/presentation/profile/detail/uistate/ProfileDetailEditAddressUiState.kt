/*
 * Copies a PlaceAddress's city, street and house number with its suffix into the three strings an
 * address edit form shows.
 */
package it.eldato.app.presentation.profile.detail.uistate

import it.eldato.app.entity.places.PlaceAddress

data class ProfileDetailEditAddressUiState(
    val city: String,
    val streetName: String,
    val houseNumber: String
) {
    companion object {
        fun build(address: PlaceAddress) = ProfileDetailEditAddressUiState(
            city = address.city,
            streetName = address.street,
            houseNumber = address.houseNumberWithSuffix
        )
    }
}
