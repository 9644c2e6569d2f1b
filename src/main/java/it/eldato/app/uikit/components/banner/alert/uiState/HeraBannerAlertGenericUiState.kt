/*
 * Generic banner state; the close icon stays hidden unless hasCloseIcon is set, and the title may
 * be omitted.
 */
package it.eldato.app.uikit.components.banner.alert.uiState

data class HeraBannerAlertGenericUiState(
    override val title: CharSequence? = null,
    override val message: CharSequence,
    override val action: CharSequence,
    override val hasCloseIcon: Boolean = false
) : HeraBannerAlertUiState(
    title,
    message,
    action,
    hasCloseIcon
)
