/*
 * Limits annotated strings to the ALERT notification type, the only value lint accepts for them.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.notifications

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * A new type needs its constant added below and listed here, or lint flags it.
 */
@StringDef(
    NotificationTypeDef.ALERT
)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE, AnnotationTarget.FUNCTION)
annotation class NotificationTypeDef {
    companion object {
        const val ALERT = "ALERT"
    }
}
