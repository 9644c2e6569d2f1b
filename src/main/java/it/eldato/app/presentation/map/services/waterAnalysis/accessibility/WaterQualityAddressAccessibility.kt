/*
 * Builds spoken content descriptions for the water-quality address views from string resources and
 * address data. Each function is stateless and lives in the companion object. Two functions fill a
 * localized template with the given strings, and the third either wraps a composed address line in
 * a favourite template or returns it bare.
 */
package it.eldato.app.presentation.map.services.waterAnalysis.accessibility

import android.content.res.Resources

import it.eldato.app.R
import it.eldato.app.presentation.map.uiState.AddressUiState

class WaterQualityAddressAccessibility {

    companion object {

        fun buildContentDescriptionContainerLocationFavourite(
            res: Resources,
            fullAddress: String
        ): String =
            res.getString(
                R.string.service_water_quality_address_favorite_location_content_description,
                fullAddress
            )

        fun buildContentDescriptionContainerLocation(
            res: Resources,
            label: String,
            fullAddress: String
        ): String =
            res.getString(
                R.string.service_water_quality_address_location_content_description,
                label,
                fullAddress
            )

        fun buildContentDescriptionAddress(res: Resources, uiState: AddressUiState): String  {
            // Fields are joined with ", " in a fixed order, e.g. "Main St 1, Home, Residential".
            val address = "${uiState.addressName}, ${uiState.profileName}, ${uiState.addressType}"
            // Only favourites get the template wrapper; other addresses return the joined text
            // unchanged.
            return when {
                uiState.isFavourite -> res.getString(
                    R.string.service_water_quality_address_list_favorite_content_description,
                    address
                )
                else -> address
            }
        }
    }
}
