/*
 * Builds the server request from a notification configuration payload. The top-level push flag is
 * copied, and each payload channel becomes a request channel. Each channel's contact list starts
 * with PUSH and PULL entries, followed by one typed entry per payload contact.
 */
package it.eldato.app.data.source.remote.dto.notification

import it.eldato.app.entity.notification.ChannelPayload
import it.eldato.app.entity.notification.ContactChannelPayload
import it.eldato.app.entity.notification.NotificationConfigurationPayload

fun NotificationConfigurationPayload.toRequest(): ConfigurationRequest {
    return ConfigurationRequest(
        pushEnabled = pushEnabled,
        channelList = channelPayloadList.toChannelRequest(pushEnabled)
    )
}

/**
 * Every channel's PUSH entry mirrors the one top-level flag. For example, pushEnabled=false with
 * two channels gives two disabled PUSH entries.
 */
private fun List<ChannelPayload>.toChannelRequest(isPushEnabled: Boolean): List<ConfigurationRequest.Channel> {
    return map { entity ->
        val channels = buildList {
            // Each channel sends a PUSH entry (the user's push choice) and a fixed PULL entry
            // (enabled) ahead of its EMAIL/SMS entries.
            add(ConfigurationRequest.ContactChannel("PUSH", enabled = isPushEnabled, value = null))
            add(ConfigurationRequest.ContactChannel("PULL", enabled = true, value = null))
            addAll(entity.contactChannels.toContactChannelRequestRequest())
        }
        ConfigurationRequest.Channel(
            enabled = entity.enabled,
            id = entity.id,
            contactChannels = channels
        )
    }
}

private fun List<ContactChannelPayload>.toContactChannelRequestRequest(): List<ConfigurationRequest.ContactChannel> {
    // The when has no else branch and matches only Email and SMS. A new ContactChannelPayload
    // subtype won't compile here until it gets a type string.
    return map { entity ->
        ConfigurationRequest.ContactChannel(
            value = entity.value,
            type = when (entity) {
                is ContactChannelPayload.Email -> "EMAIL"
                is ContactChannelPayload.SMS -> "SMS"
            },
            enabled = entity.enabled
        )
    }
}
