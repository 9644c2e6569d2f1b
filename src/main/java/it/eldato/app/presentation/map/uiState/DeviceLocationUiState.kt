/*
 * Models the location shown on the map as one of three variants, each carrying the address text to
 * display.
 */
package it.eldato.app.presentation.map.uiState

import android.content.res.Resources
import it.eldato.app.R

sealed interface DeviceLocationUiState {

    val addressName: String

    companion object {
        /**
         * Reads the localized disabled-location message, so Unavailable shows that text in place
         * of an address.
         */
        fun buildUnavailable(res: Resources): Unavailable {
            return Unavailable(
                addressName = res.getString(R.string.services_address_search_location_disabled)
            )
        }
    }

    data class Unavailable(override val addressName: String) : DeviceLocationUiState

    data class Favourite(override val addressName: String) : DeviceLocationUiState

    data class Device(override val addressName: String) : DeviceLocationUiState
}
