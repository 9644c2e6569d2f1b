package it.eldato.app.presentation.main.uiState

import android.content.res.Resources

import it.eldato.app.R
import it.eldato.app.entity.pushNotification.PushNotificationMessage
import it.eldato.app.presentation.common.formatter.dateFormatter_dd_MMMM_YYYYSpaceSeparator
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

class MainUiState {
    companion object {
        /**
         * The formatted push date becomes the top title and the push title becomes the title. Only
         * the primary action label is set, read from resources.
         */
        fun buildPushNotificationBottomSheetConfig(
            res: Resources,
            pushNotificationMessage: PushNotificationMessage,
        ): HeraBottomSheetDialogMessage.Config {
            return HeraBottomSheetDialogMessage.Config(
                topImageResId = R.drawable.ic_rounded_notification,
                topTitle = pushNotificationMessage.date.format(dateFormatter_dd_MMMM_YYYYSpaceSeparator),
                title = pushNotificationMessage.title,
                message = pushNotificationMessage.message,
                firstActionLabel = res.getString(R.string.notification_bs_first_action_label),
            )
        }
    }
}
