/*
 * Lint-only typedef whose single allowed value is ALERT, so annotated option-type fields and
 * parameters accept only that string.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.notification

import androidx.annotation.StringDef

@StringDef(
    NotificationOptionTypeDef.ALERT
)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.TYPE, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
@Retention(value = AnnotationRetention.SOURCE)
annotation class NotificationOptionTypeDef {
    companion object {
        const val ALERT = "ALERT"
    }
}
