/*
 * Builds the settings tag for location permission being on, pairing a localized label with a text
 * style and two colour resources from the UI kit.
 */
package it.eldato.app.presentation.settings.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.uikit.R as heraR
import it.eldato.app.uikit.components.label.uiState.HeraTagUiState

data class GeolocationPermissionOnUiState(
    val geolocationTagStatus: HeraTagUiState
) {
    companion object {
        /**
         * Depends on nothing but Resources, so every call yields an equal tag.
         */
        fun buildTagStatus(res: Resources) = GeolocationPermissionOnUiState(
            HeraTagUiState(
                res.getString(R.string.settings_geolocation_tag_label_permission_location_on),
                heraR.style.TextView_Body2_Medium,
                heraR.color.system_success_light,
                heraR.color.services_environment_green_2
            )
        )
    }
}
