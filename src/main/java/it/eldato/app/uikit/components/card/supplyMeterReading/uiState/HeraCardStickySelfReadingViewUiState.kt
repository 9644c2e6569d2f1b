/*
 * Immutable display data that pairs an image with a title text.
 */
package it.eldato.app.uikit.components.card.supplyMeterReading.uiState

import it.eldato.app.uikit.components.common.uistate.ImageUiState

data class HeraCardStickySelfReadingViewUiState(
    val image: ImageUiState,
    val title: CharSequence,
)
