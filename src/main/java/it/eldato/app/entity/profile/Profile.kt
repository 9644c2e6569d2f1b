/*
 * Models a customer profile as a sealed hierarchy: Profile sets the shared fields and display-name
 * contract, Type splits private persons from companies, and Plain and Detail hold the concrete
 * data classes for each kind. Type's default getters build the display names from the name fields,
 * and both Detail classes replace displayName with a capitalized value computed once, when the
 * object is built. The companion's permission checks compare a profile's fiscal code and VAT
 * number with a registered account, and the consent and manager checks both go through the same
 * ownership test.
 */
package it.eldato.app.entity.profile

import com.ey.utils.strings.capitalizeWords
import it.eldato.app.entity.account.Account
import it.eldato.app.entity.common.consents.Consents

interface Profile {
    val id: String
    val clientCode: String
    val displayName: String
    val displayNameDotted: String
    val displayFirstNameLastNameDotted: String
    val isOwnedByAccount: Boolean
    val isFavourite: Boolean

    /**
     * True for both Plain.Private and Detail.Private and false for every company profile, because
     * the check is on the Type.Private interface.
     */
    val isEligibleToDisplayFastCheckup: Boolean
        get() = this is Type.Private

    companion object {
        /**
         * Favourite can only be changed when there is more than one profile, so an empty or
         * single-entry list gives false.
         */
        fun canUpdateFavourite(profileList: List<Profile>): Boolean = profileList.size > 1

        fun canUpdateConsents(
            profileFiscalCode: String,
            profileVatNumber: String,
            account: Account.Registered
        ): Boolean = isProfileOwnedByAccount(profileFiscalCode, profileVatNumber, account)

        fun canManageProfileManagers(
            profileFiscalCode: String,
            profileVatNumber: String,
            account: Account.Registered
        ): Boolean =
            isProfileOwnedByAccount(profileFiscalCode, profileVatNumber, account)

        /**
         * Picks the comparison by account kind: a private account is matched on fiscal code only,
         * while a company account may also match on VAT number.
         */
        fun isProfileOwnedByAccount(
            profileFiscalCode: String,
            profileVatNumber: String,
            account: Account.Registered
        ): Boolean =
            when (account) {
                is Account.Registered.Private -> isProfileOwnedByPrivateAccount(account, profileFiscalCode)
                is Account.Registered.Company -> isProfileOwnedByCompanyAccount(account, profileFiscalCode, profileVatNumber)
            }

        private fun isProfileOwnedByCompanyAccount(
            account: Account.Registered.Company,
            profileFiscalCode: String,
            profileVatNumber: String
        ): Boolean {
            // Exact, case-sensitive string equality, with no trimming or normalisation.
            val isProfileFiscalCodeTheSameOfTheAccount = account.fiscalCode == profileFiscalCode
            // The blank guard stops two empty VAT numbers from counting as a match: with an
            // account VAT of "" and a profile VAT of "", this clause is false, so ownership then
            // rests on the fiscal code alone.
            val isProfileVatNumberTheSameOfTheAccount =
                account.vatNumber.isNotBlank() && (account.vatNumber == profileVatNumber)
            // A match on either identifier is enough for a company account to own the profile.
            return isProfileFiscalCodeTheSameOfTheAccount || isProfileVatNumberTheSameOfTheAccount
        }

        /**
         * Takes the wider Registered type, but only fiscalCode is used, so it would give the same
         * answer for a company account.
         */
        private fun isProfileOwnedByPrivateAccount(
            account: Account.Registered,
            profileFiscalCode: String
        ): Boolean = account.fiscalCode == profileFiscalCode

        /**
         * Returns true with no condition, whatever the profile or account.
         */
        fun canUpdateContacts(): Boolean = true
    }

    sealed interface Type : Profile {
        sealed interface Private : Type {
            val firstName: String
            val lastName: String
            val fiscalCode: String
            /**
             * An empty first name still leaves a leading space here, for example " Rossi", unlike
             * the dotted variants below.
             */
            override val displayName get() = "$firstName $lastName"
            /**
             * Only an exactly empty first name falls back to the bare last name; a first name of
             * spaces still goes through firstCharCapitalizedAndDotted.
             */
            override val displayNameDotted
                get() =
                    if (firstName == "") {
                        lastName
                    } else {
                        "${firstName.firstCharCapitalizedAndDotted()} $lastName"
                    }

            /**
             * The reverse of displayNameDotted: the first name stays whole and the last name is
             * shortened, with the same fallback when the first name is empty.
             */
            override val displayFirstNameLastNameDotted
                get() =
                    if (firstName == "") {
                        lastName
                    } else {
                        "$firstName ${lastName.firstCharCapitalizedAndDotted()}"
                    }
        }

        sealed interface Company : Type {
            val businessName: String
            val fiscalCode: String
            val vatNumber: String
            /**
             * A company has no first and last name to shorten, so all three display variants are
             * the plain business name.
             */
            override val displayName get() = businessName
            override val displayNameDotted get() = businessName
            override val displayFirstNameLastNameDotted get() = businessName
        }
    }

    /**
     * Summary form with only identity, name and flag fields; it carries no contacts, consents or
     * permission flags.
     */
    sealed interface Plain : Profile, Type {
        data class Company(
            override val id: String,
            override val clientCode: String,
            override val isFavourite: Boolean,
            override val isOwnedByAccount: Boolean,
            override val businessName: String,
            override val fiscalCode: String,
            override val vatNumber: String
        ) : Plain, Type.Company

        data class Private(
            override val id: String,
            override val clientCode: String,
            override val isFavourite: Boolean,
            override val isOwnedByAccount: Boolean,
            override val firstName: String,
            override val lastName: String,
            override val fiscalCode: String
        ) : Plain, Type.Private
    }

    /**
     * Full form that adds contacts, consents, segment and the permission flags. These flags are
     * stored as given and are not recomputed from the companion's checks.
     */
    sealed interface Detail : Profile, Type {
        val soapType: ProfileSoapType
        val contacts: ProfileContacts
        val consents: Consents
        val canUpdateFavourite: Boolean
        val canUpdateContacts: Boolean
        val canUpdateConsents: Boolean
        val canManageProfileManagers: Boolean
        val canUpdateEmail: Boolean
        val zCode: String
        val profileSegment: ProfileSegment
        val isSalesforceMigrated: Boolean
        /**
         * Defaults to true, and neither Detail class below overrides it.
         */
        val canBeDisassociated: Boolean get() = true

        /**
         * Contacts are narrowed to the Business variant, so a company detail cannot hold private
         * contacts.
         */
        data class Company(
            override val id: String,
            override val clientCode: String,
            override val soapType: ProfileSoapType,
            override val contacts: ProfileContacts.Business,
            override val consents: Consents,
            override val isOwnedByAccount: Boolean,
            override val canUpdateFavourite: Boolean,
            override val canUpdateContacts: Boolean,
            override val canUpdateConsents: Boolean,
            override val canManageProfileManagers: Boolean,
            override val canUpdateEmail: Boolean,
            override val isFavourite: Boolean,
            override val profileSegment: ProfileSegment,
            override val isSalesforceMigrated: Boolean,
            override val businessName: String,
            override val fiscalCode: String,
            override val vatNumber: String,
            override val zCode: String
        ) : Detail, Type.Company {
            // Business name with every word capitalized
            override val displayName: String = businessName.capitalizeWords()
        }

        /**
         * Contacts are narrowed to the Private variant, and displayName capitalizes the whole full
         * name, while the dotted names keep Type.Private's getters on the raw fields.
         */
        data class Private(
            override val id: String,
            override val clientCode: String,
            override val soapType: ProfileSoapType,
            override val contacts: ProfileContacts.Private,
            override val consents: Consents,
            override val isOwnedByAccount: Boolean,
            override val canUpdateFavourite: Boolean,
            override val canUpdateContacts: Boolean,
            override val canUpdateConsents: Boolean,
            override val canManageProfileManagers: Boolean,
            override val canUpdateEmail: Boolean,
            override val isFavourite: Boolean,
            override val profileSegment: ProfileSegment,
            override val isSalesforceMigrated: Boolean,
            override val firstName: String,
            override val lastName: String,
            override val fiscalCode: String,
            override val zCode: String
        ) : Detail, Type.Private {
            // Full name with every word capitalized
            override val displayName: String = "$firstName $lastName".capitalizeWords()
        }
    }
}
