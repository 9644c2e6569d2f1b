/*
 * Immutable display data for an equipment card: an id, optional top-left image, title, subtitle
 * prefix, subtitle and tag, plus label/value rows.
 */
package it.eldato.app.uikit.components.card.equipment.uiState

import it.eldato.app.uikit.components.common.uistate.ImageUiState
import it.eldato.app.uikit.components.label.uiState.HeraTagUiState

data class HeraEquipmentCardUiState(
    val id: String,
    val imageTopLeft: ImageUiState? = null,
    val title: CharSequence? = null,
    val subtitlePrefix: CharSequence? = null,
    val subtitle: CharSequence? = null,
    val subItemList: List<Item> = listOf(),
    val tagUiState: HeraTagUiState? = null,
) {
    /**
     * One row of the card; the label is required, while the value may be null.
     */
    data class Item(val label: CharSequence, val value: CharSequence?)
}
