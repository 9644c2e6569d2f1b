/*
 * Models push notifications that share title, message and date, as a sealed set of a generic
 * variant and a member-get-member variant.
 */
package it.eldato.app.entity.pushNotification

import java.time.LocalDate

sealed interface PushNotificationMessage {
    val title: String
    val message: String
    val date: LocalDate

    data class Generic(
        override val title: String,
        override val message: String,
        override val date: LocalDate,
    ): PushNotificationMessage

    /**
     * Differs from Generic only by carrying the profileId of the profile concerned.
     */
    data class MemberGetMember(
        override val title: String,
        override val message: String,
        override val date: LocalDate,
        val profileId: String,
    ): PushNotificationMessage
}
