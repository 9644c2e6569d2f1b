/*
 * Immutable input for the badge card: a required top-left image and title, plus an optional
 * subtitle prefix, subtitle, tag and bottom-right image.
 */
package it.eldato.app.uikit.components.card.emerald.uiState

import it.eldato.app.uikit.components.common.uistate.ImageUiState
import it.eldato.app.uikit.components.label.uiState.HeraTagUiState

data class HeraEquipmentBadgeCardUiState(
    val id: String,
    val topLeftImage: ImageUiState,
    val title: CharSequence,
    val subtitlePrefix: CharSequence? = null,
    val subtitle: CharSequence? = null,
    val tagUiState: HeraTagUiState? = null,
    val bottomRightImage: ImageUiState? = null
)
