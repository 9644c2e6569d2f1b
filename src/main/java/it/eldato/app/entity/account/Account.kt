/*
 * Models a user account as a closed hierarchy with four concrete cases: private or company guests
 * and private or company registered users. The role checks on the base type test which subtype an
 * instance is, and for registered accounts they also test its AccountType, so callers can branch
 * without casting. Guests carry no data and always report a disabled loyalty status. Registered
 * variants hold identity, password, consent and address data, and they derive a display name when
 * constructed.
 */
package it.eldato.app.entity.account

import it.eldato.app.entity.address.AccountAddress
import it.eldato.app.entity.common.consents.Consents
import java.time.LocalDate

sealed interface Account {
    val loyaltyAccountStatus: LoyaltyAccountStatus

    val isGuest: Boolean get() = this is Guest

    /**
     * Guests give false here and in isClient, because accountType is read only after the smart
     * cast to Registered succeeds.
     */
    val isProspect: Boolean get() = this is Registered && accountType == AccountType.Prospect

    val isClient: Boolean get() = this is Registered && accountType == AccountType.Client

    sealed interface Guest : Account {
        /**
         * This is a getter, so both guest objects return DISABLED without storing the value.
         */
        override val loyaltyAccountStatus: LoyaltyAccountStatus
            get() = LoyaltyAccountStatus.DISABLED

        data object Private : Guest
        data object Company : Guest
    }

    sealed interface Registered : Account {
        val id: String
        val displayName: String
        val accountType: AccountType
        val firstName: String
        val lastName: String
        val username: String
        val fiscalCode: String
        val lastPasswordUpdateDate: LocalDate

        val renewPasswordDays: Int

        val consents: Consents
        val canUpdateConsents: Boolean

        val isAutoRegistered: Boolean

        val favoriteAddress: AccountAddress?

        data class Private(
            override val id: String,
            override val accountType: AccountType,
            override val firstName: String,
            override val lastName: String,
            override val username: String,
            override val fiscalCode: String,
            override val lastPasswordUpdateDate: LocalDate,
            override val consents: Consents,
            override val loyaltyAccountStatus: LoyaltyAccountStatus,
            override val renewPasswordDays: Int,
            override val isAutoRegistered: Boolean,
            override val favoriteAddress: AccountAddress?
        ) : Registered {
            // The name is computed once at construction and sits in the class body, so it is not
            // part of equals or copy; for example, "Anna" and "Rossi" give "Anna Rossi".
            override val displayName: String = "$firstName $lastName"
            override val canUpdateConsents: Boolean = true
        }

        /**
         * Company has the same fields as Private plus vatNumber, which does take part in equals,
         * hashCode and copy.
         */
        data class Company(
            override val id: String,
            override val accountType: AccountType,
            override val firstName: String,
            override val lastName: String,
            override val username: String,
            override val fiscalCode: String,
            override val lastPasswordUpdateDate: LocalDate,
            override val consents: Consents,
            override val loyaltyAccountStatus: LoyaltyAccountStatus,
            val vatNumber: String,
            override val renewPasswordDays: Int,
            override val isAutoRegistered: Boolean,
            override val favoriteAddress: AccountAddress?
        ) : Registered {
            override val displayName: String = "$firstName $lastName"
            override val canUpdateConsents: Boolean = true
        }
    }
}
