/*
 * Holds the data for one notification channel card, including its contact entries.
 */
package it.eldato.app.uikit.components.card.notification.uiState

data class HeraNotificationChannelCardUiState(
    val channelId: String,
    val title: String,
    val description: String,
    val isChannelEnabled: Boolean,
    val contactChannels: List<NotificationContactChannelUiState>,
)
