/*
 * Holds the factory for the reminder bottom sheet's config on the notification management screen.
 * Every field is filled from string resources.
 */
package it.eldato.app.presentation.notifications.uiState.manage

import android.content.res.Resources

import it.eldato.app.R
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

class NotificationManageUiState {
    companion object {
        /**
         * Keeps no state. Each call reads four strings from res, so the text follows that
         * Resources' configuration.
         */
        fun buildReminderBottomSheetConfig(res: Resources): HeraBottomSheetDialogMessage.Config {
            return HeraBottomSheetDialogMessage.Config(
                title = res.getString(R.string.notification_manage_bs_title),
                message = res.getString(R.string.notification_manage_bs_message),
                firstActionLabel = res.getString(R.string.notification_manage_bs_first_action_label),
                secondActionLabel = res.getString(R.string.notification_manage_bs_second_action_label),
            )
        }
    }

}
