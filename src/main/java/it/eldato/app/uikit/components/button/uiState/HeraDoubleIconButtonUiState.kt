/*
 * Holds the optional title and drawable resource ids for a button with several icons.
 */
package it.eldato.app.uikit.components.button.uiState

data class HeraDoubleIconButtonUiState(
    val title: CharSequence? = null,
    val leftDrawableRes: Int? = null,
    val rightDrawableRes: Int? = null,
    val rightSecondaryDrawableRes: Int? = null
)
