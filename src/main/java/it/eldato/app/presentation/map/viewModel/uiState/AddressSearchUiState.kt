/*
 * Builds the bottom sheet configuration shown when device location is disabled, pairing a fixed
 * location-disabled image with a title, message and single action label read from resources.
 */
package it.eldato.app.presentation.map.viewModel.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

/**
 * Holds no state; each call reads its strings from the passed Resources, so the text follows that
 * object's current configuration.
 */
object AddressSearchUiState {
    /**
     * Function to build the [HeraBottomSheetDialogMessage.Config] shown
     * when the device location is disabled
     * */
    fun buildDeviceLocationDisabledBottomSheet(res: Resources) =
        HeraBottomSheetDialogMessage.Config(
            topImageResId = R.drawable.ic_shape_location_disabled,
            title = res.getString(R.string.services_address_search_location_disabled_bs_title),
            message = res.getString(R.string.services_address_search_location_disabled_bs_message),
            secondActionLabel = res.getString(R.string.services_address_search_location_disabled_bs_cta)
        )
}
