/*
 * Holds the view states of the notification list and whether the screen shows its empty-state
 * view.
 */
package it.eldato.app.presentation.notifications.uiState.list

import it.eldato.app.uikit.components.notifications.uiState.HeraNotificationViewUiState

data class NotificationListUiState(
    val notificationList: List<HeraNotificationViewUiState>,
    val showEmptyState: Boolean = notificationList.isEmpty(),
) {

    override fun toString(): String = this.javaClass.simpleName + "(" +
            "notificationList=${this.notificationList}, " +
            "showEmptyState=${this.showEmptyState}" +
            ")"

    companion object {
        /**
         * Unlike the default, an empty list here keeps the empty-state view hidden.
         */
        fun buildEmpty() = NotificationListUiState(
            notificationList = emptyList(),
            showEmptyState = false,
        )
        /**
         * Gives the same result as the default for an empty list, where showEmptyState is also
         * true.
         */
        fun buildEmptyState() = NotificationListUiState(
            notificationList = emptyList(),
            showEmptyState = true,
        )
    }
}
