/*
 * Holds a banner's title, its generic service cards and an optional drawable resource for the
 * background.
 */
package it.eldato.app.uikit.components.banner.serviceGeneric.uiState

import androidx.annotation.DrawableRes
import it.eldato.app.uikit.components.card.genericService.uiState.HeraGenericServiceCardUiState

/**
 * The background defaults to null, so only a title and cards are required.
 */
data class HeraBannerServiceGenericListUiState (
    val title: String,
    val cards: List<HeraGenericServiceCardUiState>,
    @DrawableRes val backgroundRes: Int? = null,
)
