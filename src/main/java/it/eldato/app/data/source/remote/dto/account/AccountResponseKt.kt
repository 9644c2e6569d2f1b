package it.eldato.app.data.source.remote.dto.account

import com.ey.utils.datetime.fromMillisToLocalDate
import com.ey.utils.strings.capitalizeWords

import it.eldato.app.data.source.remote.dto.address.toEntity
import it.eldato.app.data.source.remote.dto.common.definitions.account.LoyaltyUserPortalDef
import it.eldato.app.data.source.remote.dto.consents.toEntity
import it.eldato.app.entity.account.Account
import it.eldato.app.entity.account.AccountType
import it.eldato.app.entity.address.AccountAddress

/**
 * Picks Private or Company from accountCategory. Any other category throws
 * IllegalArgumentException, so callers must handle it.
 */
fun AccountResponse.toEntity(): Account.Registered {
    val lastPasswordChange = lastPasswordChangeMillis.fromMillisToLocalDate()
    val consent = consents.toEntity()
    val favouriteAddress = buildFavoriteAddressOrNull()
    // The same prospect/client type is also passed into the status mapping below.
    val accountType = when(isProspect) {
        true -> AccountType.Prospect
        false -> AccountType.Client
    }

    // Only the exact strings "PRIVATE" and "COMPANY" match, and the comparison is case-sensitive.
    // A null vatNumber becomes orEmpty() for Company.
    return when(accountCategory) {
        "PRIVATE" -> Account.Registered.Private(
            id = id,
            type = accountType,
            firstName = firstName.capitalizeWords(),
            lastName = lastName.capitalizeWords(),
            username = username,
            fiscalCode = fiscalCode,
            lastPasswordChange = lastPasswordChange,
            consents = consent,
            status = with(LoyaltyUserPortalDef) { userPortal.toEntity(accountType) },
            renewPasswordDays = renewPasswordDays,
            autoRegistered = isAutoRegistered,
            favouriteAddress = favouriteAddress
        )
        "COMPANY" -> Account.Registered.Company(
            id = id,
            type = accountType,
            firstName = firstName.capitalizeWords(),
            lastName = lastName.capitalizeWords(),
            username = username,
            fiscalCode = fiscalCode,
            lastPasswordChange = lastPasswordChange,
            consents = consent,
            status = with(LoyaltyUserPortalDef) { userPortal.toEntity(accountType) },
            vatNumber = vatNumber.orEmpty(),
            renewPasswordDays = renewPasswordDays,
            autoRegistered = isAutoRegistered,
            favouriteAddress = favouriteAddress
        )
        else -> throw IllegalArgumentException("AccountCategory $accountCategory not resolved")
    }
}

/**
 * Needs both favoriteAddress and addressId; if either is null there is no favourite. The place
 * detail is optional.
 */
private fun AccountResponse.buildFavoriteAddressOrNull(): AccountAddress? {
    return if (favoriteAddress != null && addressId != null) {
        AccountAddress(
            accountId = addressId,
            address = favoriteAddress,
            placeAddress = favoriteAddressDetail?.toEntity(favoriteAddress)
        )
    }
    else null
}
