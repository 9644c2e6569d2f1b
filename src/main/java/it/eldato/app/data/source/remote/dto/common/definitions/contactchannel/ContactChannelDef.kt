/*
 * Maps the remote strings "SMS" and "EMAIL" to ContactChannel values, in the string-to-entity
 * direction only.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.contactchannel

import androidx.annotation.StringDef
import it.eldato.app.entity.common.contactchannel.ContactChannel

@StringDef(ContactChannelDef.SMS, ContactChannelDef.EMAIL)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE, AnnotationTarget.FUNCTION)
annotation class ContactChannelDef {
    companion object {
        const val SMS = "SMS"
        const val EMAIL = "EMAIL"

        /**
         * Any other string, such as lowercase "sms", throws IllegalArgumentException, since only
         * lint enforces the annotation.
         */
        fun toEntity(def: @ContactChannelDef String): ContactChannel = when (def) {
            SMS -> ContactChannel.SMS
            EMAIL -> ContactChannel.EMAIL
            else -> throw IllegalArgumentException("Unknown ${ContactChannelDef::class.java.name} -> $def")
        }
    }
}
