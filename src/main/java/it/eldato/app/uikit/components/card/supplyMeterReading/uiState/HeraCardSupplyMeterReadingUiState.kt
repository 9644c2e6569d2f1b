/*
 * Immutable display data for one meter reading entry, with an id, a status tag, label-value rows
 * and an arrow flag.
 */
package it.eldato.app.uikit.components.card.supplyMeterReading.uiState

import it.eldato.app.uikit.components.common.uistate.LabelValueUiState
import it.eldato.app.uikit.components.label.uiState.HeraTagUiState

/**
 * channelLabelValue may be null, and subItemsDescription and subItemList default to null and empty
 * when left out.
 */
data class HeraCardSupplyMeterReadingUiState(
    val id: String,
    val title: CharSequence,
    val typologyLabelValue: LabelValueUiState<String>,
    val channelLabelValue: LabelValueUiState<String>?,
    val statusUiState: HeraTagUiState,
    val showArrow: Boolean,
    val subItemsDescription: CharSequence? = null,
    val subItemList: List<LabelValueUiState<String>> = emptyList(),
)
