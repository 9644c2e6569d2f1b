/*
 * Models an app notification as a sealed interface with Generic and MemberGetMember variants
 * carrying identical fields, so callers tell the kind apart only by type.
 */
package it.eldato.app.entity.notification

import java.time.LocalDate

sealed interface Notification {
    val id: String
    val title: String
    val message: String
    val profileName: String
    val date: LocalDate
    /**
     * Being a constructor var, isUnread is part of each variant's equals and hashCode, so flipping
     * it changes both.
     */
    var isUnread: Boolean

    data class Generic(
        override val id: String,
        override val title: String,
        override val message: String,
        override val profileName: String,
        override val date: LocalDate,
        override var isUnread: Boolean,
    ) : Notification

    data class MemberGetMember(
        override val id: String,
        override val title: String,
        override val message: String,
        override val profileName: String,
        override val date: LocalDate,
        override var isUnread: Boolean,
    ) : Notification
}
