/*
 * Per-channel payload: channel id, on/off flag and its contact channel payloads.
 */
package it.eldato.app.entity.notification

data class ChannelPayload(val id: String, val enabled: Boolean, val contactChannels: List<ContactChannelPayload>)
