/*
 * Defines the two-tab selector for the water quality screen, with general values and information.
 * The tab ids are exposed as constants so other code can tell which tab is selected.
 */
package it.eldato.app.presentation.map.services.waterAnalysis.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.uikit.components.selector.uiState.HeraSelectorItemUiState

data class WaterQualitySelectorUiState(
    val items: List<HeraSelectorItemUiState>,
) {

    companion object {
        /**
         * These are string ids, not list positions; the general values tab has id "1" but sits at
         * index 0 of `items`.
         */
        const val GENERAL_VALUES_TAB_INDEX = "1"
        const val INFORMATION_TAB_INDEX = "2"

        /**
         * Always returns the general values tab first, and it is the only tab marked as selected;
         * the information tab follows it, unselected.
         */
        fun buildDefault(res: Resources): WaterQualitySelectorUiState {
            val generalValues = res.getString(R.string.service_water_quality_selector_general_values)
            val information = res.getString(R.string.service_water_quality_selector_information)

            return WaterQualitySelectorUiState(
                items = listOf(
                    HeraSelectorItemUiState.Tab(
                        id = GENERAL_VALUES_TAB_INDEX,
                        title = generalValues,
                        isSelected = true,
                    ),
                    HeraSelectorItemUiState.Tab(
                        id = INFORMATION_TAB_INDEX,
                        title = information,
                        isSelected = false,
                    ),
                )
            )
        }
    }
}
