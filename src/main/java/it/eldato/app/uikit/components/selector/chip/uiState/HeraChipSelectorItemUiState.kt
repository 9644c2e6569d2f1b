package it.eldato.app.uikit.components.selector.chip.uiState

import androidx.annotation.DrawableRes

/**
 * Data class for a single [HeraChipSelectorUiState], specifies all is needed to properly display the chip
 *
 * @param id chip unique id
 * @param title chip text content. Will be used for the accessibility content description too
 * @param image eventual image displayed absolute to the chip. Not displayed if set to null
 * @param isPreselected states whether the chip item is pre-selected by default
 */
data class HeraChipSelectorItemUiState(
    val id: String,
    val title: String,
    @DrawableRes val image: Int? = null,
    val isPreselected: Boolean = false,
)
