/*
 * Shared banner fields that both state subclasses override and forward to this constructor.
 */
package it.eldato.app.uikit.components.banner.alert.uiState

sealed class HeraBannerAlertUiState(
    open val title: CharSequence? = null,
    open val message: CharSequence,
    open val action: CharSequence,
    open val hasCloseIcon: Boolean
)
