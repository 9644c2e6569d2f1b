package it.eldato.app.presentation.supplies.detail.h2g.uistate

import it.eldato.app.uikit.components.selector.uiState.HeraSelectorItemUiState

class H2GInnerFragmentUiState {
    companion object {
        /**
         * DAY is the only tab built active. The itemId strings equal the names of
         * SupplyConsumptionsPeriod2G DAY, WEEK and MONTH; labels are display text only.
         */
        fun buildPeriodSelectorUiState(): List<HeraSelectorItemUiState.Tab> {
            return listOf(
                HeraSelectorItemUiState.Tab(
                    label = "Giorno",
                    itemId = "DAY",
                    isActive = true
                ),
                HeraSelectorItemUiState.Tab(
                    label = "Settimana",
                    itemId = "WEEK",
                    isActive = false
                ),
                HeraSelectorItemUiState.Tab(
                    label = "Mese",
                    itemId = "MONTH",
                    isActive = false
                ),
            )
        }
    }
}
