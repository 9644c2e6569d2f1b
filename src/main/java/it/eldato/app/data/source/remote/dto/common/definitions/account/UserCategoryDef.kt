/*
 * Source-retained annotation whose companion defines the PRIVATE and COMPANY category strings and
 * derives one of them from a registered account.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.account

import it.eldato.app.entity.account.Account
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE,
    AnnotationTarget.FUNCTION,
)
@Retention(AnnotationRetention.SOURCE)
annotation class UserCategoryDef {
    companion object {
        const val PRIVATE = "PRIVATE"
        const val COMPANY = "COMPANY"

        /**
         * This `when` is an expression with no else, so its two branches must cover every
         * Account.Registered subtype. Adding a subtype breaks compilation here until it is mapped.
         */
        fun fromEntity(account: Account.Registered) = when (account) {
            is Account.Registered.Company -> COMPANY
            is Account.Registered.Private -> PRIVATE
        }
    }
}
