/*
 * Models a notification contact channel as either SMS or email; both variants carry the same three
 * fields: an enabled flag, an updatable flag and the contact value.
 */
package it.eldato.app.entity.notification

/**
 * Being sealed, a when over channels can cover Sms and Email without an else branch.
 */
sealed interface NotificationContactChannel {
    val isEnabled: Boolean
    val canBeUpdated: Boolean
    val value: String

    data class Sms(
        override val isEnabled: Boolean,
        override val canBeUpdated: Boolean,
        override val value: String
    ) : NotificationContactChannel

    data class Email(
        override val isEnabled: Boolean,
        override val canBeUpdated: Boolean,
        override val value: String
    ) : NotificationContactChannel
}
