/*
 * Describes one contact entry on a notification card, with its display text, kind and flags.
 */
package it.eldato.app.uikit.components.card.notification.uiState

data class NotificationContactChannelUiState(
    val label: CharSequence,
    val labelValue: CharSequence,
    val contactChanneltype: NotificationContactChannelType,
    val isEnabled: Boolean,
    val canBeUpdated: Boolean,
)
