/*
 * Source-retention string constraint listing the consent type codes, so lint can check that
 * annotated properties, parameters, types and functions hold one of these values.
 */
package it.eldato.app.data.source.remote.dto.loyalty

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@Target(
  AnnotationTarget.PROPERTY,
  AnnotationTarget.VALUE_PARAMETER,
  AnnotationTarget.TYPE,
  AnnotationTarget.FUNCTION
)
@StringDef(
  LoyaltyConsentTypeDef.GENERAL,
  LoyaltyConsentTypeDef.APPROVAL,
  LoyaltyConsentTypeDef.PRIVACY,
  LoyaltyConsentTypeDef.PROFILING,
  LoyaltyConsentTypeDef.COMMERCIAL
)
annotation class LoyaltyConsentTypeDef {
  companion object {
    const val GENERAL = "general"
    /**
     * Entries of this type become the prizeRules consent in the list mapper.
     */
    const val APPROVAL = "approval"
    const val PRIVACY = "privacy"
    const val PROFILING = "profiling"
    const val COMMERCIAL = "commercial"
  }
}
