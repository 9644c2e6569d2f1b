/*
 * Immutable data for one offer carousel card; every field except id and drawableId has a default,
 * so callers set only what they show.
 */
package it.eldato.app.uikit.components.banner.offersCarousel.uiState

import androidx.annotation.DrawableRes

data class HeraOfferCarouselCardUiState(
    val id: String,
    @DrawableRes val drawableId: Int,
    val title: CharSequence = "",
    val description: CharSequence = "",
    val offer: String = "",
    val linkLabel: CharSequence = "",
    val linkContentDescription: CharSequence = "",
    val imageUrl: String? = null,
    @DrawableRes val imageShapeMask: Int? = null
)
