/*
 * Supplies the period selector tabs as a new three-item list each call: day, week and month, in
 * that order, with the day tab selected.
 */
package it.eldato.app.presentation.supplies.detail.h2g.uistate

import it.eldato.app.uikit.components.selector.uiState.HeraSelectorItemUiState

class H2GInnerFragmentUiState {
    companion object {
        /**
         * Titles are literal Italian strings rather than resources, and exactly one tab starts
         * selected. The ids are spelled the same as the DAY, WEEK and MONTH period constants.
         */
        fun buildPeriodSelectorUiState(): List<HeraSelectorItemUiState.Tab> {
            return listOf(
                HeraSelectorItemUiState.Tab(
                    title = "Giorno",
                    id = "DAY",
                    isSelected = true
                ),
                HeraSelectorItemUiState.Tab(
                    title = "Settimana",
                    id = "WEEK",
                    isSelected = false
                ),
                HeraSelectorItemUiState.Tab(
                    title = "Mese",
                    id = "MONTH",
                    isSelected = false
                ),
            )
        }
    }
}
