/*
 * Pairs a carousel title with its ordered list of card states.
 */
package it.eldato.app.uikit.components.banner.offersCarousel.uiState

data class HeraOfferCarouselUiState(
    val titleCarousel: CharSequence,
    val cards: List<HeraOfferCarouselCardUiState>
)
