/*
 * Immutable state for the message action card. Only id and the button label are required; the
 * texts default to null (hidden) and the style defaults to SECONDARY.
 */
package it.eldato.app.uikit.components.card.message.action.uistate

data class HeraMessageActionCardUiState(
    val id: String,
    val actionButton: String,
    val message: CharSequence? = null,
    val header: CharSequence? = null,
    val title: CharSequence? = null,
    val footer: CharSequence? = null,
    val buttonStyle: ButtonStyle = ButtonStyle.SECONDARY,
) {
    enum class ButtonStyle {
        PRIMARY,
        SECONDARY,
    }
}
