/*
 * Maps domain notifications to list item view states and to the detail bottom sheet configuration.
 * Both list mappers format the date with the same formatter and build an accessibility description
 * that depends on read state. The second mapper hides the profile name in the visible item, but
 * its content description still includes that name. The bottom sheet reuses the formatter so the
 * sheet shows the same date text as the list item.
 */
package it.eldato.app.presentation.notifications.uiState.list

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.notification.Notification
import it.eldato.app.presentation.common.formatter.dateFormatter_dd_MMMM_YYYYSpaceSeparator
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.notifications.uiState.HeraNotificationViewUiState

internal fun List<Notification>.toUiState(res: Resources) = map { notification ->
    HeraNotificationViewUiState(
        id = notification.id,
        title = notification.title,
        message = notification.message,
        profileName = notification.profileName,
        contentDescription = buildContentDescriptionFrom(
            res = res,
            notification = notification,
        ),
        date = dateFormatter_dd_MMMM_YYYYSpaceSeparator.format(notification.date),
        isNotRead = notification.isUnread,
    )
}

/**
 * Same as toUiState except that profileName is null, so the item shows no profile. The spoken
 * description still carries the profile name from buildContentDescriptionFrom.
 */
internal fun List<Notification>.toUiStateWithoutProfileName(res: Resources) = map { notification ->
    HeraNotificationViewUiState(
        id = notification.id,
        title = notification.title,
        message = notification.message,
        profileName = null,
        contentDescription = buildContentDescriptionFrom(
            res = res,
            notification = notification,
        ),
        date = dateFormatter_dd_MMMM_YYYYSpaceSeparator.format(notification.date),
        isNotRead = notification.isUnread,
    )
}

/**
 * Picks the unread or read string resource. Both get the same four arguments in this order:
 * profile name, title, message and formatted date. So the two resources must declare matching
 * placeholders.
 */
fun buildContentDescriptionFrom(res: Resources, notification: Notification) = when (notification.isUnread) {
    true -> res.getString(
        R.string.notifications_list_content_description_unread,
        notification.profileName,
        notification.title,
        notification.message,
        dateFormatter_dd_MMMM_YYYYSpaceSeparator.format(notification.date),
    )
    false -> res.getString(
        R.string.notifications_list_content_description_read,
        notification.profileName,
        notification.title,
        notification.message,
        dateFormatter_dd_MMMM_YYYYSpaceSeparator.format(notification.date),
    )
}

/**
 * Builds the bottom sheet with the formatted date above the title and the message as its footer.
 * It sets one action label and no second one.
 */
internal fun Notification.toBottomSheetConfig(res: Resources) = HeraBottomSheetDialogMessage.Config(
    topImageResId = R.drawable.ic_rounded_notification,
    topTitle = date.format(dateFormatter_dd_MMMM_YYYYSpaceSeparator),
    title = title,
    footer = message,
    firstActionLabel = res.getString(R.string.notification_bs_first_action_label),
)
