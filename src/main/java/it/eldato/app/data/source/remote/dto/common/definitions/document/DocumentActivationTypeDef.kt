/*
 * Declares the two allowed string values for document activation type, with no conversion to an
 * entity.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.document

import androidx.annotation.StringDef

@StringDef(DocumentActivationTypeDef.CONTRACT, DocumentActivationTypeDef.ESTIMATION)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE, AnnotationTarget.FUNCTION)
annotation class DocumentActivationTypeDef {
    companion object {
        const val CONTRACT = "CONTRACT"
        /**
         * The wire value is "ESTIMATE", which differs from the constant name.
         */
        const val ESTIMATION = "ESTIMATE"
    }
}
