/*
 * Specific banner state that adds a background Type; unlike the generic state, it shows the close
 * icon by default.
 */
package it.eldato.app.uikit.components.banner.alert.uiState

data class HeraBannerAlertSpecificUiState(
    val type: Type = Type.PLAIN,
    override val title: CharSequence? = null,
    override val message: CharSequence,
    override val action: CharSequence,
    override val hasCloseIcon: Boolean = true
) : HeraBannerAlertUiState(
    title,
    message,
    action,
    hasCloseIcon
) {
    enum class Type {
        PLAIN, CARD
    }
}
