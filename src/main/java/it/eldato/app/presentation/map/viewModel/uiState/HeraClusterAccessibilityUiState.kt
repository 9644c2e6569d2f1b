/*
 * Holds the pair of accessibility string resources that describe a service category on the map,
 * one for a single marker and one for a cluster of them. Each factory returns the pair for one
 * category.
 */
package it.eldato.app.presentation.map.viewModel.uiState

import androidx.annotation.StringRes
import it.eldato.app.R

data class HeraClusterAccessibilityUiState(
    @StringRes
    val markerText: Int,
    @StringRes
    val clusterText: Int
) {
    companion object {
        /**
         * Each factory builds a new instance, and the three differ only in which resource IDs they
         * pair.
         */
        fun buildForHeraPoint() = HeraClusterAccessibilityUiState(
            markerText = R.string.service_map_marker_hera_point_description,
            clusterText = R.string.service_map_cluster_hera_point_description
        )

        fun buildForEnvironment() = HeraClusterAccessibilityUiState(
            markerText = R.string.service_map_marker_environment_description,
            clusterText = R.string.service_map_cluster_environment_description
        )

        fun buildForHeraRecharge() = HeraClusterAccessibilityUiState(
            markerText = R.string.service_map_marker_hera_recharge_description,
            clusterText = R.string.service_map_cluster_hera_recharge_description
        )
    }
}
