package it.eldato.app.uikit.components.card.offer.uiState

/**
 * Data class representing the UI state for Hera's offer card product.
 *
 * This class encapsulates all the data required to display a card with a title,
 * an optional subtitle, and the  Hera's offer card product UI state.
 *
 * @property title The main title of the card.
 * @property subtitle An optional subtitle providing additional information.
 * @property heraOfferCardUiState The [HeraOfferCardUiState] object that defines the state of the offer card.
 */
data class HeraOfferCardTitleUiState(
    val title: CharSequence,
    val subtitle: CharSequence? = null,
    val hasBackground: Boolean = false,
    val heraOfferCardUiState: HeraOfferCardUiState
)
