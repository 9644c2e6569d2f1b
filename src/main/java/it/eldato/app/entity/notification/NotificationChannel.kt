/*
 * A notification channel with its display text and contact channels.
 */
package it.eldato.app.entity.notification

data class NotificationChannel(
    val id: String,
    val name: String,
    val description: String,
    val isChannelEnabled: Boolean,
    val contactChannels: List<NotificationContactChannel>,
)
