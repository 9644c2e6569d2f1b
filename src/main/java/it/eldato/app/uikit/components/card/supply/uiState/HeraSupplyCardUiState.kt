/*
 * Immutable display data for one supply card; no field has a default, so callers must provide
 * every value.
 */
package it.eldato.app.uikit.components.card.supply.uiState

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import it.eldato.app.uikit.components.label.uiState.HeraTagUiState

data class HeraSupplyCardUiState(
    val id: String,
    val title: CharSequence,
    val referenceNumber: CharSequence,
    @DrawableRes val drawableTitleLeft: Int,
    @DrawableRes val drawableTopRight: Int,
    val tagStatusUiState: HeraTagUiState,
    val address: CharSequence,
    @ColorRes val bandColorRes: Int
)
