/*
 * Builds the view state for the address card on the water quality screen: a label, the address
 * text, its coordinates and a spoken content description. Favourite addresses always get a fixed
 * label from string resources and a favourite-specific description. Other addresses keep their own
 * label and get a description that combines the label with the address. The search-result overload
 * picks between these two paths by `isFavourite` and turns the result's latitude and longitude
 * into a `HeraLocation`.
 */
package it.eldato.app.presentation.map.services.waterAnalysis.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.location.HeraLocation
import it.eldato.app.presentation.map.services.waterAnalysis.accessibility.WaterQualityAddressAccessibility
import it.eldato.app.presentation.map.viewModel.uiState.AddressSearchSelectionResult

data class WaterQualityAddressUiState(
    val label: CharSequence,
    val address: CharSequence,
    val location: HeraLocation,
    val contentDescription: String,
) {

    companion object {
        /**
         * Placeholder state that needs no `Resources`, so it can be shown before any address is
         * chosen; label and address both show a dash.
         */
        fun buildEmpty(): WaterQualityAddressUiState = WaterQualityAddressUiState(
            label = "-",
            address = "-",
            location = HeraLocation.zero,
            contentDescription = "",
        )

        /**
         * Takes no label from the caller: the label always comes from a string resource, whatever
         * the favourite's own name is.
         */
        fun buildFavorite(
            res: Resources,
            fullAddress: String,
            location: HeraLocation,
        ): WaterQualityAddressUiState {
            val label = res.getString(R.string.service_water_quality_address_favoritelocation_label)

            val contentDescription = WaterQualityAddressAccessibility.buildContentDescriptionContainerLocationFavourite(
                res = res,
                fullAddress = fullAddress,
            )

            return WaterQualityAddressUiState(
                label = label,
                address = fullAddress,
                location = location,
                contentDescription = contentDescription,
            )
        }

        /**
         * Keeps the caller's label as given, but passes it to the description as a `String`, so
         * any styling spans on the label do not reach the description.
         */
        fun build(
            res: Resources,
            label: CharSequence,
            fullAddress: String,
            location: HeraLocation,
        ): WaterQualityAddressUiState {
            val contentDescription = WaterQualityAddressAccessibility.buildContentDescriptionContainerLocation(
                res = res,
                label = label.toString(),
                fullAddress = fullAddress,
            )

            return WaterQualityAddressUiState(
                label = label,
                address = fullAddress,
                location = location,
                contentDescription = contentDescription,
            )
        }

        fun build(
            res: Resources,
            address: AddressSearchSelectionResult,
        ): WaterQualityAddressUiState = if (address.isFavourite) {
            buildFavorite(
                res = res,
                fullAddress = address.fullAddress.toString(),
                location = HeraLocation(
                    latitude = address.latitude,
                    longitude = address.longitude,
                ),
            )
        } else {
            // Same output as the four-argument `build`, except that `address` keeps the original
            // `CharSequence` here instead of a converted `String`.
            WaterQualityAddressUiState(
                label = address.label,
                address = address.fullAddress,
                location = HeraLocation(
                    latitude = address.latitude,
                    longitude = address.longitude,
                ),
                contentDescription = WaterQualityAddressAccessibility.buildContentDescriptionContainerLocation(
                    res = res,
                    label = address.label.toString(),
                    fullAddress = address.fullAddress.toString(),
                ),
            )
        }
    }
}
