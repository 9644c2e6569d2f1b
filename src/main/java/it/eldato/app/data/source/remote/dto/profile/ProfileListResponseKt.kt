/*
 * Maps each listed profile to a Profile.Plain entity. It picks a private or company variant from
 * clientType and records whether the registered account owns the profile.
 */
package it.eldato.app.data.source.remote.dto.profile

import com.ey.utils.strings.capitalizeWords
import it.eldato.app.entity.account.Account
import it.eldato.app.entity.profile.Profile

/**
 * Keeps the order and size of the list, so an empty list gives an empty result.
 */
internal fun ProfileListResponse.toEntity(account: Account.Registered): List<Profile.Plain> {
    return profileList.map { it.toEntity(account) }
}

@Suppress("DuplicatedCode")
internal fun ProfileListResponse.Profile.toEntity(account: Account.Registered): Profile.Plain {
    // Ownership is checked against the account using the profile's fiscal code and VAT number.
    val isAccountBoundToProfile =
        Profile.isProfileOwnedByAccount(profileFiscalCode = fiscalCode, profileVatNumber = vatNumber, account)

    // Only the exact value CASA gives a private profile, which drops vatNumber. Every other type,
    // including unknown ones, becomes a company.
    return when (clientType) {
        "CASA" -> Profile.Plain.Private(
            id = id,
            clientCode = clientCode,
            firstName = firstName.capitalizeWords(),
            lastName = lastName.capitalizeWords(),
            isFavourite = isDefault,
            fiscalCode = fiscalCode,
            isOwnedByAccount = isAccountBoundToProfile
        )
        else -> Profile.Plain.Company(
            id = id,
            clientCode = clientCode,
            // The legal entity name is a 'lastName' field
            businessName = lastName.capitalizeWords(),
            isFavourite = isDefault,
            fiscalCode = fiscalCode,
            vatNumber = vatNumber,
            isOwnedByAccount = isAccountBoundToProfile
        )
    }
}
