/*
 * Lint-only typedef with MGM as its one permitted notification type string, checked by lint and
 * dropped after compilation.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.notification

import androidx.annotation.StringDef

@StringDef(
    NotificationTypeDef.MGM
)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.TYPE, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
@Retention(value = AnnotationRetention.SOURCE)
annotation class NotificationTypeDef {
    companion object {
        const val MGM = "MGM"
    }
}
