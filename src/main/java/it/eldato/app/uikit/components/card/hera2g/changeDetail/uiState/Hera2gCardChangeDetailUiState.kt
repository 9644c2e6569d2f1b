/*
 * Holds the display data for a card that shows a current discount band, an optional next band,
 * optional programmed discounts, a button callback and a band-change flag.
 */
package it.eldato.app.uikit.components.card.hera2g.changeDetail.uiState

/**
 * Only the current-band fields, onButtonClick and canChangeBand have no defaults, and the
 * data-class equality compares the lambda too; the next-band fields and programmedDiscountIcon are
 * var, so they can change after construction.
 */
data class Hera2gCardChangeDetailUiState(
    val cardTitle: String? = null,
    val offerName: String? = null,
    val currentDiscountBandIcon : Int,
    val currentDiscountBandTitleText : String,
    val currentDiscountBandText : String,
    var nextDiscountBandIcon : Int? = null,
    var nextDiscountBandTitleText : String? = null,
    var nextDiscountBandText : String? = null,
    val nextDiscountSubText : String? = null,
    var programmedDiscountIcon: Int? = null,
    val programmedDiscountTitleText : String? = null,
    val programmedDiscounts : List<String>? = null,
    val buttonText: String ? = null,
    val onButtonClick: () -> Unit,
    val canChangeBand: Boolean
)
