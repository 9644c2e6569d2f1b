/*
 * Defines the profile category strings as constants, with a source-only annotation for marking
 * Strings that must hold one of them.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.profile

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(
    AnnotationTarget.TYPE,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY
)
@Retention(AnnotationRetention.SOURCE)
annotation class ProfileCategoryDef {
    companion object {
        const val NONE = "NONE"
        /**
         * Constant names and sent values differ, so PRIVATE is the string CASA and BIG_CUSTOMERS
         * is GRANDI_CLIENTI; code must compare against the value, not the name.
         */
        const val PRIVATE = "CASA"
        const val PMI = "PMI"
        const val BIG_CUSTOMERS = "GRANDI_CLIENTI"
        const val PA_ADMINISTRATORS = "AMMINISTRATORI_PA"
        const val RESELLERS = "RESELLERS"
        const val PROFESSIONAL_COMMERCIAL_ACTIVITIES = "ATTIVITA_COMMERCIALI_PROFESSIONISTI"
    }
}
