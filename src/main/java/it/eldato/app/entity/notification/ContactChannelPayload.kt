/*
 * Contact channel payload types; the sealed interface means code that switches on it must handle
 * exactly SMS and Email.
 */
package it.eldato.app.entity.notification

sealed interface ContactChannelPayload {
    val enabled: Boolean
    val value: String

    data class SMS(
        override val enabled: Boolean,
        override val value: String,
    ) : ContactChannelPayload

    data class Email(
        override val enabled: Boolean,
        override val value: String,
    ) : ContactChannelPayload
}
