/*
 * Describes the device-location row as one of three variants, each carrying only the text to show.
 */
package it.eldato.app.presentation.map.uiState

import android.content.res.Resources
import it.eldato.app.R

sealed interface DeviceAddressUiState {
    val addressName: String

    data class Unavailable(override val addressName: String) : DeviceAddressUiState
    data class Device(override val addressName: String) : DeviceAddressUiState
    data class Favourite(override val addressName: String) : DeviceAddressUiState

    companion object {
        /**
         * Only the unavailable variant has a builder, which fills its text from resources.
         */
        fun buildUnavailable(res: Resources) = Unavailable(
            addressName = res.getString(R.string.services_address_search_location_disabled)
        )
    }
}
