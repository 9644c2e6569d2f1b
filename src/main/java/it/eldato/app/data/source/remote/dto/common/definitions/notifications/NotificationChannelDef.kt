/*
 * Limits annotated strings, properties, parameters and function results to the EMAIL or SMS
 * channel values, which Android lint checks at compile time.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.notifications

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@StringDef(
    NotificationChannelDef.EMAIL,
    NotificationChannelDef.SMS,
)
/**
 * SOURCE retention drops the annotation after compilation, so nothing is checked at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE, AnnotationTarget.FUNCTION)
annotation class NotificationChannelDef {
    companion object {
        const val EMAIL               = "EMAIL"
        const val SMS                 = "SMS"
    }
}
