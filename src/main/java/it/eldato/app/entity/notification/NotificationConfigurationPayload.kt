/*
 * Payload form of the configuration, built by NotificationConfiguration.toPayload.
 */
package it.eldato.app.entity.notification

data class NotificationConfigurationPayload(
    val pushEnabled: Boolean,
    val channelPayloadList: List<ChannelPayload>,
)
