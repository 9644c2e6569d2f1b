/*
 * Converts a support request's status string from the remote service into a
 * SupportRequest.Status.Request value. The @StringDef is source-retained, so it gives lint checks
 * only.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.support

import androidx.annotation.StringDef
import it.eldato.app.entity.support.SupportRequest

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE,
    AnnotationTarget.FUNCTION,
)
@StringDef(
    SupportRequestStatusDef.NOT_VIEW,
    SupportRequestStatusDef.OPEN,
    SupportRequestStatusDef.CLOSED,
)
internal annotation class SupportRequestStatusDef {
    companion object {
        /**
         * The wire value uses a hyphen, "NOT-VIEW", unlike the constant name.
         */
        internal const val NOT_VIEW = "NOT-VIEW"
        internal const val OPEN = "OPEN"
        internal const val CLOSED = "CLOSED"

        /**
         * Each of the three strings maps to one status. Any other string, such as "NOT_VIEW" with
         * an underscore, throws IllegalStateException naming this class.
         */
        fun toEntity(@SupportRequestStatusDef def: String): SupportRequest.Status.Request {
            return when (def) {
                NOT_VIEW -> SupportRequest.Status.Request.NotView
                OPEN -> SupportRequest.Status.Request.Open
                CLOSED -> SupportRequest.Status.Request.Closed
                else -> throw IllegalStateException(
                    "Unknown value $def for ${SupportRequestStatusDef::class.java.name} class"
                )
            }
        }
    }
}
