package it.eldato.app.entity.loyalty

/**
 * The page of the loyalty programme to open.
 */
data class LoyaltyOpeningData(
    val url: String,
)
