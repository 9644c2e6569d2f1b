/*
 * Immutable input for HeraCardDetailImage.setUiState. Every field defaults to null or false, so
 * the default state renders an empty card with all optional parts hidden.
 */
package it.eldato.app.uikit.components.card.detailImage.uiState

import androidx.annotation.DrawableRes
import it.eldato.app.uikit.components.label.uiState.HeraTagUiState

data class HeraDetailImageCardUiState(
    val title: String? = null,
    val description: String? = null,
    val actionButton: String? = null,
    val tagStatus: HeraTagUiState? = null,
    val leftDrawableHasCircleBackground: Boolean = false,
    @DrawableRes
    val leftDrawableRes: Int? = null,
    @DrawableRes
    val rightDrawableRes: Int? = null,
    @DrawableRes
    val imageDrawableRes: Int? = null
)
