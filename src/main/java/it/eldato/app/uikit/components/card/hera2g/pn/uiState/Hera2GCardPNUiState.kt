/*
 * Immutable input for the PN card; a null icon hides the image, and a null callback hides the
 * arrow.
 */
package it.eldato.app.uikit.components.card.hera2g.pn.uiState

data class Hera2GCardPNUiState(
    val iconRes: Int? = null,
    val titleText: String,
    val subtitleText: String,
    val onButtonClick: (() -> Unit)?)
