/*
 * Derives a loyalty status from a portal string and an account type. Only Client accounts can be
 * ENROLLED or ENROLLABLE, and the portal decides which of the two. The portal is uppercased before
 * it is compared, so the case of the input does not matter. Any account that is not a Client is
 * DISABLED.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.account

import it.eldato.app.entity.account.AccountType
import it.eldato.app.entity.account.LoyaltyAccountStatus
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE,
    AnnotationTarget.FUNCTION,
)
@Retention(AnnotationRetention.SOURCE)
annotation class LoyaltyUserPortalDef {
    companion object {
        const val HERA = "HERA"
        const val GL = "GL"

        const val HERA_GL = "HERA_GL"

        const val UNKNOWN = "UNKNOWN"

        /**
         * The checks run in order, and for a Client one of the first two always matches, so the
         * last two branches both give DISABLED. Example: portal "gl" becomes "GL", which is in the
         * set, so the result is ENROLLED. Portals "HERA" or "UNKNOWN" give ENROLLABLE.
         */
        fun toEntity(portal: String, account: AccountType) = when {
            isEnrolled(portal, account) -> LoyaltyAccountStatus.ENROLLED
            isEnrollable(portal, account) -> LoyaltyAccountStatus.ENROLLABLE
            isDisabled(account) -> LoyaltyAccountStatus.DISABLED
            else -> LoyaltyAccountStatus.DISABLED
        }

        private fun isEnrolled(
            @LoyaltyUserPortalDef
            portal: String,
            account: AccountType
        ) = account is AccountType.Client && portal.uppercase() in setOf(HERA_GL, GL)

        private fun isEnrollable(
            @LoyaltyUserPortalDef
            portal: String,
            account: AccountType
        ) = account is AccountType.Client && portal.uppercase() !in setOf(HERA_GL, GL)

        private fun isDisabled(
            account: AccountType
        ) = account !is AccountType.Client

    }
}
