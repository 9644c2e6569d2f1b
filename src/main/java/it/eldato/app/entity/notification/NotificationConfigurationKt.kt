/*
 * Converts a NotificationConfiguration into its payload form, keeping the push flag and turning
 * each channel and its contact channels into payload objects. List order is kept at both levels by
 * map.
 */
@file:JvmName("NotificationConfigurationKt")

package it.eldato.app.entity.notification

fun NotificationConfiguration.toPayload(): NotificationConfigurationPayload =
    NotificationConfigurationPayload(
        pushEnabled = pushEnabled,
        channelPayloadList = channels.map { channel ->
            ChannelPayload(
                id = channel.id,
                enabled = channel.isChannelEnabled,
                contactChannels = channel.contactChannels.map { contactChannel ->
                    contactChannel.toPayload()
                }
            )
        }
    )

/**
 * The when has no else branch, so it compiles only while Sms and Email cover every subtype; a new
 * subtype needs a branch here.
 */
private fun NotificationContactChannel.toPayload(): ContactChannelPayload =
    when (this) {
        is NotificationContactChannel.Sms -> ContactChannelPayload.SMS(
            enabled = isEnabled,
            value = value
        )

        is NotificationContactChannel.Email -> ContactChannelPayload.Email(
            enabled = isEnabled,
            value = value
        )
    }
