/*
 * Maps a remote account response to the domain registered account, choosing the private or company
 * subtype from the category string. The password-change date, consents, favourite address and
 * account type are computed once before the branch, so both subtypes receive the same values. The
 * company subtype also carries a VAT number, defaulted to empty when absent. A private helper
 * builds the favourite address only when its text and id are both present.
 */
package it.eldato.app.data.source.remote.dto.account

import com.ey.utils.datetime.fromMillisToLocalDate
import com.ey.utils.strings.capitalizeWords

import it.eldato.app.data.source.remote.dto.address.toEntity
import it.eldato.app.data.source.remote.dto.common.definitions.account.LoyaltyUserPortalDef
import it.eldato.app.data.source.remote.dto.consents.toEntity
import it.eldato.app.entity.account.Account
import it.eldato.app.entity.account.AccountType
import it.eldato.app.entity.address.AccountAddress

fun AccountResponse.toEntity(): Account.Registered {
    val lastPasswordChange = lastPasswordChangeMillis.fromMillisToLocalDate()
    val consent = consents.toEntity()
    val favouriteAddress = buildFavoriteAddressOrNull()
    // The when has no else branch, so isProspect must be a non-null Boolean: true gives Prospect,
    // false gives Client.
    val accountType = when(isProspect) {
        true -> AccountType.Prospect
        false -> AccountType.Client
    }

    // The match is exact and case-sensitive. Any other value, such as "private" or an empty
    // string, throws IllegalArgumentException, which callers have to handle.
    return when(accountCategory) {
        "PRIVATE" -> Account.Registered.Private(
            id = id,
            accountType = accountType,
            firstName = firstName.capitalizeWords(),
            lastName = lastName.capitalizeWords(),
            username = username,
            fiscalCode = fiscalCode,
            lastPasswordUpdateDate = lastPasswordChange,
            consents = consent,
            loyaltyAccountStatus = with(LoyaltyUserPortalDef) { toEntity(userPortal, accountType) },
            renewPasswordDays = renewPasswordDays,
            isAutoRegistered = isAutoRegistered,
            favoriteAddress = favouriteAddress
        )
        "COMPANY" -> Account.Registered.Company(
            id = id,
            accountType = accountType,
            firstName = firstName.capitalizeWords(),
            lastName = lastName.capitalizeWords(),
            username = username,
            fiscalCode = fiscalCode,
            lastPasswordUpdateDate = lastPasswordChange,
            consents = consent,
            loyaltyAccountStatus = with(LoyaltyUserPortalDef) { toEntity(userPortal, accountType) },
            vatNumber = vatNumber.orEmpty(),
            renewPasswordDays = renewPasswordDays,
            isAutoRegistered = isAutoRegistered,
            favoriteAddress = favouriteAddress
        )
        else -> throw IllegalArgumentException("AccountCategory $accountCategory not resolved")
    }
}

/**
 * Returns null unless both favoriteAddress and addressId are set. For example, address text with a
 * null addressId yields null. The structured detail stays optional, and its conversion receives
 * the full address text.
 */
private fun AccountResponse.buildFavoriteAddressOrNull(): AccountAddress? {
    return if (favoriteAddress != null && addressId != null) {
        AccountAddress(
            id = addressId,
            fullAddress = favoriteAddress,
            address = favoriteAddressDetail?.toEntity(favoriteAddress)
        )
    }
    else null
}
