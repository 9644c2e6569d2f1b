/*
 * Holds the card's title and rows; the list defaults to empty, which gives a card with no rows.
 */
package it.eldato.app.uikit.components.card.consumption.uiState

import it.eldato.app.uikit.components.common.uistate.LabelValueUiState
import it.eldato.app.uikit.components.common.uistate.ValueMetricUiState

data class HeraCardConsumptionDetailUiState(
    val title: CharSequence,
    val subItemList: List<LabelValueUiState<ValueMetricUiState>> = emptyList()
)
