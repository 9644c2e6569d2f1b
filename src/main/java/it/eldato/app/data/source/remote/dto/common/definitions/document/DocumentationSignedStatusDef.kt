/*
 * Maps the remote documentation status strings onto DocumentationSignedStatus, in the
 * string-to-entity direction only.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.document

import androidx.annotation.StringDef
import it.eldato.app.entity.document.DocumentationSignedStatus

@StringDef(DocumentationSignedStatusDef.COMPLETE, DocumentationSignedStatusDef.INCOMPLETE)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE, AnnotationTarget.FUNCTION)
annotation class DocumentationSignedStatusDef {
    companion object {
        /**
         * The constant names differ from the wire strings, so comparisons must use these constants
         * rather than "COMPLETE" or "INCOMPLETE".
         */
        const val COMPLETE = "DOCUMENTAZIONE_COMPLETA"
        const val INCOMPLETE =
            "DOCUMENTAZIONE_INCOMPLETA"

        /**
         * Any other value, even one that differs only in case, throws IllegalStateException.
         */
        fun toEntity(def: @DocumentationSignedStatusDef String): DocumentationSignedStatus {
            return when (def) {
                COMPLETE -> DocumentationSignedStatus.COMPLETE
                INCOMPLETE -> DocumentationSignedStatus.INCOMPLETE
                else -> throw IllegalStateException("Unknown value $def for javaClass")
            }
        }
    }
}
