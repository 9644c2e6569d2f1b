/*
 * Immutable data for one notification row, where a null profileName hides the name and
 * contentDescription defaults to null.
 */
package it.eldato.app.uikit.components.notifications.uiState

data class HeraNotificationViewUiState(
    val id: String,
    val title: CharSequence,
    val message: CharSequence,
    val profileName: CharSequence?,
    val contentDescription: CharSequence? = null,
    val date: CharSequence,
    val isNotRead: Boolean
)
