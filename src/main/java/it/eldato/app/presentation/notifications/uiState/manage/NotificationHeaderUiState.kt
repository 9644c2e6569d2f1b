/*
 * Builds the header state for the notification management screen: a profile name, a title and a
 * message card whose look depends on whether device notifications are enabled. The companion
 * factory reads the card strings from the given Resources and passes the click listener through as
 * the card's link action, so callers get one immutable value back.
 */
package it.eldato.app.presentation.notifications.uiState.manage

import android.content.res.Resources
import android.view.View

import it.eldato.app.R
import it.eldato.app.uikit.components.card.message.simple.uiState.HeraCardMessageUiState

/**
 * profileName is nullable and is stored as given, with no fallback.
 */
data class NotificationHeaderUiState(
    val profileName: String?,
    val title: String,
    val deviceNotificationCardUiState: HeraCardMessageUiState
) {
    companion object {
        fun buildFrom(
            res: Resources,
            title: String,
            profileName: String?,
            areNotificationsEnabled: Boolean,
            onClickListener: View.OnClickListener
        ): NotificationHeaderUiState {
            // The two branches differ only in card type and title. Enabled gives a SUCCESS card
            // with the active title, disabled gives an INFO card with the inactive title. Message,
            // link text and listener are shared.
            val deviceNotificationCardUiState = when (areNotificationsEnabled) {
                true -> {
                    HeraCardMessageUiState.Link(
                        type = HeraCardMessageUiState.Type.SUCCESS,
                        title = res.getString(R.string.notification_manage_info_card_title_active),
                        message = res.getString(R.string.notification_manage_info_card_message),
                        link = res.getString(R.string.notification_manage_info_card_link),
                        linkAction = onClickListener,
                    )
                }

                false -> {
                    HeraCardMessageUiState.Link(
                        type = HeraCardMessageUiState.Type.INFO,
                        title = res.getString(R.string.notification_manage_info_card_title_inactive),
                        message = res.getString(R.string.notification_manage_info_card_message),
                        link = res.getString(R.string.notification_manage_info_card_link),
                        linkAction = onClickListener,
                    )
                }
            }

            return NotificationHeaderUiState(
                profileName = profileName,
                title = title,
                deviceNotificationCardUiState = deviceNotificationCardUiState,
            )
        }
    }
}
