/*
 * Lists the two kinds of contact a notification channel can use.
 */
package it.eldato.app.uikit.components.card.notification.uiState

enum class NotificationContactChannelType {
    EMAIL,
    SMS
}
