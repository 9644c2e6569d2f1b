/*
 * Lint-only typedef of the lowercase consent type strings used by loyalty DTOs. The five companion
 * constants are the only values @StringDef accepts, and source retention means nothing checks them
 * at runtime.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.loyalty

import androidx.annotation.StringDef

@StringDef(
    LoyaltyConsentTypeDef.GENERAL,
    LoyaltyConsentTypeDef.COMMERCIAL,
    LoyaltyConsentTypeDef.PRIVACY,
    LoyaltyConsentTypeDef.PROFILING,
    LoyaltyConsentTypeDef.APPROVAL,
)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.TYPE, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
@Retention(value = AnnotationRetention.SOURCE)
annotation class LoyaltyConsentTypeDef {
    companion object {
        const val GENERAL = "general"
        const val COMMERCIAL = "commercial"
        const val PRIVACY = "privacy"
        const val PROFILING = "profiling"
        const val APPROVAL = "approval"
    }
}
