/*
 * Maps a notification configuration into card states for display. Each channel becomes one channel
 * card, and each channel's contact entries become labelled switch rows. The outer mapping calls
 * the list extension for the nested contacts, so both use the same Resources. The JvmName
 * annotation fixes the class name Java callers see for these top-level functions.
 */
@file:JvmName("NotificationManageUiStateKt")

package it.eldato.app.presentation.notifications.uiState.manage

import android.content.res.Resources

import it.eldato.app.R
import it.eldato.app.entity.notification.NotificationConfiguration
import it.eldato.app.entity.notification.NotificationContactChannel
import it.eldato.app.uikit.components.card.notification.uiState.HeraNotificationChannelCardUiState
import it.eldato.app.uikit.components.card.notification.uiState.NotificationContactChannelType
import it.eldato.app.uikit.components.card.notification.uiState.NotificationContactChannelUiState

/**
 * Keeps channel order and count, so an empty channels list yields an empty list. Id, name,
 * description and the enabled flag are copied unchanged.
 */
fun NotificationConfiguration.toUiState(res: Resources): List<HeraNotificationChannelCardUiState> {
    return this.channels.map { channel ->
        HeraNotificationChannelCardUiState(
            channelId = channel.id,
            title = channel.name,
            description = channel.description,
            isChannelEnabled = channel.isChannelEnabled,
            contactChannels = channel.contactChannels.toUiState(res)
        )
    }
}

fun List<NotificationContactChannel>.toUiState(res: Resources): List<NotificationContactChannelUiState> {
    return this.map {
        // This when is used as a value, so it must be exhaustive, and Email and Sms must cover
        // every NotificationContactChannel. The two rows differ only in label string and channel
        // type. Value, enabled and updatable flags pass through.
        when (it) {
            is NotificationContactChannel.Email -> {
                NotificationContactChannelUiState(
                    label = res.getString(R.string.notification_manage_switch_email_label),
                    labelValue = it.value,
                    contactChanneltype = NotificationContactChannelType.EMAIL,
                    isEnabled = it.isEnabled,
                    canBeUpdated = it.canBeUpdated,
                )
            }

            is NotificationContactChannel.Sms -> {
                NotificationContactChannelUiState(
                    label = res.getString(R.string.notification_manage_switch_sms_label),
                    labelValue = it.value,
                    contactChanneltype = NotificationContactChannelType.SMS,
                    isEnabled = it.isEnabled,
                    canBeUpdated = it.canBeUpdated,
                )
            }
        }
    }
}
