/*
 * Turns the configuration response into a NotificationConfiguration entity. Only configurations of
 * type ALERT with a non-empty id are kept. Each becomes a NotificationChannel whose EMAIL and SMS
 * contact channels take their values from the profile email and first mobile number, not from the
 * channel data. Other configuration types and other contact channel types are dropped.
 */
package it.eldato.app.data.source.remote.dto.notification

import it.eldato.app.entity.notification.NotificationChannel
import it.eldato.app.entity.notification.NotificationConfiguration
import it.eldato.app.entity.notification.NotificationContactChannel

fun NotificationConfigurationResponse.toEntity(): NotificationConfiguration {
    return NotificationConfiguration(
        pushEnabled = pushEnabled,
        channels = configurations.toNotificationChannelEntity(
            email = profileEmail,
            mobilePhone = profileMobilePhone1
        )
    )
}

private fun List<Configuration>.toNotificationChannelEntity(
    email: String,
    mobilePhone: String
): List<NotificationChannel> {
    // mapNotNull drops both non-ALERT entries and ALERT entries that buildEntity rejects. For
    // example, [ALERT id "a", ALERT id "", INFO] yields one channel.
    return mapNotNull { channel ->
        if (channel.type == "ALERT") {
            buildEntity(
                channel = channel,
                email = email,
                mobilePhone = mobilePhone
            )
        } else {
            null
        }
    }
}

private fun buildEntity(
    channel: Configuration,
    email: String,
    mobilePhone: String,
): NotificationChannel? {
    if (!validateAlertConfiguration(channel)) {
        return null
    }
    // A null channels list gives a channel with no contact channels, not a dropped channel.
    return NotificationChannel(
        id = channel.id,
        description = channel.description,
        isChannelEnabled = channel.enabled,
        name = channel.name,
        contactChannels = channel.channels?.toNotificationContactChannelEntity(
            email = email,
            mobilePhone = mobilePhone
        ) ?: emptyList()
    )
}

private fun validateAlertConfiguration(configuration: Configuration): Boolean {
    // Validation for "ALERT" based NotificationChannel
    return configuration.id.isNotEmpty()
}

private fun List<Channel>.toNotificationContactChannelEntity(
    email: String,
    mobilePhone: String
): List<NotificationContactChannel> {
    // readOnly is inverted into canBeUpdated. Every EMAIL or SMS entry gets the same profile
    // value, whatever the channel holds.
    return mapNotNull { channel ->
        when (channel.type) {
            "EMAIL" -> NotificationContactChannel.Email(
                isEnabled = channel.enabled,
                canBeUpdated = !channel.readOnly,
                value = email
            )
            "SMS" -> NotificationContactChannel.Sms(
                isEnabled = channel.enabled,
                canBeUpdated = !channel.readOnly,
                value = mobilePhone
            )
            else -> null
        }
    }
}
