/*
 * Holds the text, text style, tint and an optional icon that default to null for a chip.
 */
package it.eldato.app.uikit.components.chip.uiState

data class HeraChipUiState2G(
    val text: CharSequence,
    val textStyle: Int,
    val tint: Int,
    val icon: Int? = null
)
