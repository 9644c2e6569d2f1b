/*
 * Lint-only typedef restricting annotated notification fields to the uppercase channel strings SMS
 * or EMAIL. It leaves no trace at runtime.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.notification

import androidx.annotation.StringDef

@StringDef(
    NotificationChannelDef.SMS,
    NotificationChannelDef.EMAIL
)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.TYPE, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
@Retention(value = AnnotationRetention.SOURCE)
annotation class NotificationChannelDef {
    companion object {
        const val SMS = "SMS"
        const val EMAIL = "EMAIL"
    }
}
