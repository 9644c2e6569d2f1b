/*
 * Source-retained annotation whose companion holds the two API mode strings, "mw" and "bc", and
 * picks one from a business-continuity flag.
 */
package it.eldato.app.data.source.remote.dto.common.definitions

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.LOCAL_VARIABLE
)
@Retention(AnnotationRetention.SOURCE)
annotation class ApiMode {
    companion object {
        const val STANDARD_MIDDLEWARE = "mw"
        const val BUSINESS_CONTINUITY = "bc"

        /**
         * Maps true to BUSINESS_CONTINUITY and false to STANDARD_MIDDLEWARE. The `when` covers
         * both Boolean values, so it needs no else branch.
         */
        fun get(
            isBusinessContinuityEnabled: Boolean
        ) = when (isBusinessContinuityEnabled) {
            true -> BUSINESS_CONTINUITY
            false -> STANDARD_MIDDLEWARE
        }
    }
}
