/*
 * Supplies the fixed legend for the service map, where each entry pairs a marker drawable with the
 * string that describes it.
 */
package it.eldato.app.presentation.map.viewModel.uiState

import it.eldato.app.R
import it.eldato.app.uikit.components.bottomsheet.legendinfo.uiState.ServiceLegendUiState

class ServiceLegendUiStateBuilder {
    companion object {
        /**
         * Builds a new list of six entries on each call. Two cover desk points that can or cannot
         * be booked, one covers environment points, and three cover recharge markers that are
         * available, unavailable or disabled.
         */
        fun build() = listOf(
            ServiceLegendUiState(
                icon = R.drawable.hera_marker_desk_information_booking,
                description = R.string.service_marker_legend_hera_point_bookable
            ),
            ServiceLegendUiState(
                icon = R.drawable.hera_marker_desk_information,
                description = R.string.service_marker_legend_hera_point_unbookable
            ),
            ServiceLegendUiState(
                icon = R.drawable.hera_marker_green_station,
                description = R.string.service_marker_legend_environment_point
            ),
            ServiceLegendUiState(
                icon = R.drawable.hera_marker_recharge_online,
                description = R.string.service_marker_legend_hera_recharge_available
            ),
            ServiceLegendUiState(
                icon = R.drawable.hera_marker_recharge_offline,
                description = R.string.service_marker_legend_hera_recharge_unavailable
            ), ServiceLegendUiState(
                icon = R.drawable.hera_marker_recharge,
                description = R.string.service_marker_legend_hera_recharge_disabled
            )
        )
    }
}
