/*
 * Turns a referral bonus status string into a flag that is true only for the one declared value,
 * compared case-insensitively.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.referral

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE,
    AnnotationTarget.FUNCTION
)
@StringDef(
    ReferralBonusStatusTypeDef.ACTIVE
)
annotation class ReferralBonusStatusTypeDef {
    companion object {
        const val ACTIVE = "COMPLETATO"

        /**
         * Never throws: null, empty or any other string gives false, while a lowercase form of
         * ACTIVE still matches and gives true.
         */
        fun toEntity(@ReferralBonusStatusTypeDef def: String?): Boolean {
            return when (def?.uppercase()) {
                ACTIVE -> true
                else -> false
            }
        }
    }
}
