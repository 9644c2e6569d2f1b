/*
 * Converts consent types between the lowercase strings of remote data and the ConsentType enum,
 * both ways. The annotation limits strings to the five constants only through lint, so toEntity
 * must still reject other strings at runtime.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.consents

import androidx.annotation.StringDef
import it.eldato.app.entity.common.consentcontent.ConsentType

@StringDef(ConsentTypeDef.PROFILING, ConsentTypeDef.PRIVACY, ConsentTypeDef.GENERAL, ConsentTypeDef.COMMERCIAL,
    ConsentTypeDef.APPROVAL)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE, AnnotationTarget.FUNCTION)
annotation class ConsentTypeDef
{
    companion object
    {
        const val PROFILING = "profiling"
        const val PRIVACY = "privacy"
        const val GENERAL = "general"
        const val COMMERCIAL = "commercial"
        const val APPROVAL = "approval"

        // This has no else branch, so a new ConsentType value breaks compilation until it is
        // mapped here; MARKETING, for example, becomes "commercial".
        fun fromEntity(type: ConsentType): @ConsentTypeDef String = when (type)
        {
            ConsentType.PRIVACY_INFO -> PRIVACY
            ConsentType.MARKETING -> COMMERCIAL
            ConsentType.GENERAL_CONDITIONS -> GENERAL
            ConsentType.PROFILING -> PROFILING
            ConsentType.UNFAIR_CLAUSES -> APPROVAL
        }

        // This is the inverse of fromEntity for all five values. Matching is exact and
        // case-sensitive: "Privacy" or an empty string throws IllegalArgumentException.
        fun toEntity(def: @ConsentTypeDef String): ConsentType = when (def)
        {
            PROFILING -> ConsentType.PROFILING
            PRIVACY -> ConsentType.PRIVACY_INFO
            GENERAL -> ConsentType.GENERAL_CONDITIONS
            COMMERCIAL -> ConsentType.MARKETING
            APPROVAL -> ConsentType.UNFAIR_CLAUSES
            else -> throw IllegalArgumentException("Unknown value '$def' for ${ConsentTypeDef::class.java.name}")
        }
    }
}
