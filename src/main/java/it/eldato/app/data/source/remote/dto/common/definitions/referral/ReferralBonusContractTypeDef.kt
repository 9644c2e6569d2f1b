/*
 * Restricts referral bonus contract type strings to two wire values through a source-retained
 * StringDef, which lint checks but which leaves nothing at runtime, and maps them to SupplyType.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.referral

import androidx.annotation.StringDef
import it.eldato.app.entity.supply.SupplyType

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE,
    AnnotationTarget.FUNCTION
)
@StringDef(
    ReferralBonusContractTypeDef.ELECTRICITY,
    ReferralBonusContractTypeDef.GAS
)
annotation class ReferralBonusContractTypeDef {
    companion object {

        const val ELECTRICITY = "ELE"
        const val GAS = "GAS"

        /**
         * Any value other than the two constants after uppercasing throws
         * IllegalArgumentException, including an empty string; "gas" becomes "GAS" and gives
         * SupplyType.GAS.
         */
        fun toEntity(@ReferralBonusContractTypeDef def: String): SupplyType {
            // uppercase() uses the root locale, so "ele" or "Ele" match on any device locale.
            return when (def.uppercase()) {
                ELECTRICITY -> SupplyType.ELECTRICITY
                GAS -> SupplyType.GAS
                else -> throw IllegalArgumentException("Invalid referral bonus contract type: $def")
            }
        }
    }
}
