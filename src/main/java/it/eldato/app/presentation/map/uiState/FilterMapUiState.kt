/*
 * Builds the three filter chips for the map's point types, each with a fixed id, localized title,
 * icon and starting selection.
 */
package it.eldato.app.presentation.map.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.uikit.components.selector.chip.uiState.HeraChipSelectorItemUiState

class FilterMapUiState {
    companion object {
        /**
         * These ids are the values the chip selector carries, so code reading a selection has to
         * compare against these constants.
         */
        const val ID_HERA_POINT = "1"
        const val ID_GREEN_STATION = "2"
        const val ID_HERA_RECHARGE = "3"

        /**
         * The list order is Hera point, green station, recharge, which differs from the parameter
         * order where green station comes first. Calls should pass named arguments so each flag
         * reaches the right chip.
         */
        fun buildSelector(
            res: Resources,
            isGreenStationPreselected: Boolean,
            isHeraPointPreselected: Boolean,
            isHeraRechargePreselected: Boolean
        ) = listOf(
            HeraChipSelectorItemUiState(
                id = ID_HERA_POINT,
                title = res.getString(R.string.service_filter_map_hera_pont_label),
                image = R.drawable.ic_hera_point,
                isPreselected = isHeraPointPreselected
            ),
            HeraChipSelectorItemUiState(
                id = ID_GREEN_STATION,
                title = res.getString(R.string.service_filter_map_green_station_label),
                image = R.drawable.ic_eco_station,
                isPreselected = isGreenStationPreselected
            ),
            HeraChipSelectorItemUiState(
                id = ID_HERA_RECHARGE,
                title = res.getString(R.string.service_filter_map_hera_recharge_label),
                image = R.drawable.ic_hera_recharge,
                isPreselected = isHeraRechargePreselected
            )
        )
    }
}
