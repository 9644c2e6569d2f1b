/*
 * Holds the immutable state that HeraProfileCard.setUiState reads.
 */
package it.eldato.app.uikit.components.card.profile.uiState

import androidx.annotation.DrawableRes
import androidx.annotation.FloatRange

/**
 * Every field has a default, so an empty state hides all optional parts and flattens the card.
 */
data class HeraProfileCardUiState(
    val title: String? = null,
    val description: CharSequence? = null,
    val contentDescription: CharSequence? = null,
    @DrawableRes val imageLeft: Int? = null,
    @DrawableRes val imageRight: Int? = null,
    @DrawableRes val background: Int? = null,
    val isFavouriteProfile: Boolean = false,
    @FloatRange(from = 0.0) val elevation: Float = 0F,
)
