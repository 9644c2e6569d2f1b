/*
 * Converts the three remote status strings into DocumentAttachmentSigned.Status values; only the
 * string-to-entity direction is present.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.document

import androidx.annotation.StringDef
import it.eldato.app.entity.document.DocumentAttachmentSigned

@StringDef(
    DocumentAttachmentSignedStatusDef.APPROVED,
    DocumentAttachmentSignedStatusDef.NOT_APPROVED,
    DocumentAttachmentSignedStatusDef.UNKNOWN
)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE, AnnotationTarget.FUNCTION)
annotation class DocumentAttachmentSignedStatusDef {
    companion object {
        const val APPROVED = "APPROVED"
        const val NOT_APPROVED = "NOT_APPROVED"
        const val UNKNOWN = "UNKNOWN"

        /**
         * The parameter is a plain String without the annotation, so lint does not limit callers.
         * Any string other than the three constants, including an empty one, throws
         * IllegalStateException through error.
         */
        fun toEntity(def: String) = when(def) {
            APPROVED -> DocumentAttachmentSigned.Status.APPROVED
            NOT_APPROVED -> DocumentAttachmentSigned.Status.NOT_APPROVED
            UNKNOWN -> DocumentAttachmentSigned.Status.UNKNOWN
            else -> error("Unknown value $def for javaClass")
        }
    }
}
