/*
 * Maps supply activation status strings onto three coarse SupplyActivationStep values. The sixteen
 * declared values fall into three groups, and toEntity collapses each group into one step.
 * Unlisted strings also fall back to the in-progress step, so this mapping never throws.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.supply

import androidx.annotation.StringDef
import it.eldato.app.entity.supply.SupplyActivationStep

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE,
    AnnotationTarget.FUNCTION
)
@StringDef(
    SupplyActivationStatusDef.OPEN,
    SupplyActivationStatusDef.SENT,
    SupplyActivationStatusDef.ACCEPTED,
    SupplyActivationStatusDef.WAITING_CONFIRMATION,
    SupplyActivationStatusDef.MANAGED_KO,
    SupplyActivationStatusDef.KO,
    SupplyActivationStatusDef.MANAGED_PRACTICE,
    SupplyActivationStatusDef.IN_COMMUNICATION,
    SupplyActivationStatusDef.UNKNOWN,
    SupplyActivationStatusDef.PENDING_FE,
    SupplyActivationStatusDef.PENDING_AUTOM,
    SupplyActivationStatusDef.CANCELED,
    SupplyActivationStatusDef.IN_APPROVAL,
    SupplyActivationStatusDef.CREDIT_CHECK_INTERNAL_KO,
    SupplyActivationStatusDef.CREDIT_CHECK_INTERNAL_OK,
    SupplyActivationStatusDef.DEFINITIVE_KO
)
annotation class SupplyActivationStatusDef {
    companion object {
        const val OPEN = "OPEN"
        const val SENT = "SENT"
        const val ACCEPTED = "ACCEPTED"
        const val WAITING_CONFIRMATION = "WAITING_CONFIRMATION"
        const val MANAGED_KO = "MANAGED_KO"
        const val KO = "KO"
        const val MANAGED_PRACTICE = "MANAGED_PRACTICE"
        const val IN_COMMUNICATION = "IN_COMMUNICATION"
        const val UNKNOWN = "UNKNOWN"
        const val PENDING_FE = "PENDING_FE"
        const val PENDING_AUTOM = "PENDING_AUTOM"
        const val CANCELED = "CANCELED"
        const val IN_APPROVAL = "IN_APPROVAL"
        const val CREDIT_CHECK_INTERNAL_KO = "CREDIT_CHECK_INTERNAL_KO"
        const val CREDIT_CHECK_INTERNAL_OK = "CREDIT_CHECK_INTERNAL_OK"
        const val DEFINITIVE_KO = "DEFINITIVE_KO"

        /**
         * Matching is exact and case-sensitive, unlike the referral mappers, so "open" does not
         * match OPEN and ends in the else branch, giving IN_PROGRESS.
         */
        fun toEntity(@SupplyActivationStatusDef def: String): SupplyActivationStep {
            return when (def) {
                // Eight values count as still in progress, including UNKNOWN and both internal
                // credit check results, so a failed internal credit check does not end the
                // activation here.
                OPEN,
                SENT,
                IN_APPROVAL,
                PENDING_FE,
                PENDING_AUTOM,
                CREDIT_CHECK_INTERNAL_KO,
                CREDIT_CHECK_INTERNAL_OK,
                UNKNOWN -> SupplyActivationStep.IN_PROGRESS

                // Only these two values produce WAITING_CONFIRMATION.
                IN_COMMUNICATION,
                WAITING_CONFIRMATION -> SupplyActivationStep.WAITING_CONFIRMATION

                // Terminal outcomes, accepted or failed, all map to COMPLETE, so the step alone
                // cannot tell acceptance from rejection; any unlisted string reaches the else
                // branch and gives IN_PROGRESS.
                ACCEPTED,
                KO,
                MANAGED_KO,
                MANAGED_PRACTICE,
                CANCELED,
                DEFINITIVE_KO -> SupplyActivationStep.COMPLETE

                else -> SupplyActivationStep.IN_PROGRESS
            }
        }
    }
}
