/*
 * Immutable display data for a meter reading detail card, combining a title, a status tag and
 * label-value rows.
 */
package it.eldato.app.uikit.components.card.supplyMeterReading.uiState

import it.eldato.app.uikit.components.common.uistate.LabelValueUiState
import it.eldato.app.uikit.components.label.uiState.HeraTagUiState

/**
 * subItemList defaults to empty, so the extra rows can be left out.
 */
data class HeraCardMeterReadingDetailUiState(
    val title: CharSequence,
    val statusUiState: HeraTagUiState,
    val date: LabelValueUiState<String>,
    val typology: LabelValueUiState<String>,
    val subItemList: List<LabelValueUiState<String>> = emptyList(),
)
