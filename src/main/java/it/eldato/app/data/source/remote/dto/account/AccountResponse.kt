/*
 * Maps the account JSON onto Kotlin properties through Moshi @Json names, several of which differ
 * from the property names, such as type becoming accountCategory and sfdcConsent becoming
 * isAutoRegistered. Nullable properties accept a JSON null, and isAutoRegistered falls back to
 * false when sfdcConsent is absent. addressId is derived once at construction by hashing
 * favoriteAddress, so it is null whenever no favorite address is set.
 */
package it.eldato.app.data.source.remote.dto.account

import com.ey.utils.strings.md5
import com.squareup.moshi.Json
import it.eldato.app.data.source.remote.dto.address.FavoriteAddressDto
import it.eldato.app.data.source.remote.dto.consents.ConsentsDto

/**
 * Equality, hashCode and copy cover only the constructor properties, so the derived addressId is
 * never compared on its own.
 */
data class AccountResponse(
    @Json(name = "id") val id: String,
    @Json(name = "type") val accountCategory: String,
    @Json(name = "prospect") val isProspect: Boolean,
    @Json(name = "firstName") val firstName: String,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "businessName") val businessName: String,
    @Json(name = "userName") val username: String,
    @Json(name = "fiscalCode") val fiscalCode: String,
    @Json(name = "vatNumber") val vatNumber: String?,
    @Json(name = "email") val email: String,
    @Json(name = "pwdChangedTime") val lastPasswordChangeMillis: Long,
    @Json(name = "telephoneNumber") val telephoneNumber: String?,
    @Json(name = "termsAndCond") val consents: ConsentsDto,
    @Json(name = "newConditionsAcceptance") val isNewTermsAndConditionsAccepted: Boolean,
    @Json(name = "userPortal") val userPortal: String,
    @Json(name = "renewPasswordDays") val renewPasswordDays: Int,
    @Json(name = "renewPassword") val needRenewPassword: Boolean,
    @Json(name = "sfdcConsent") val isAutoRegistered: Boolean = false,
    @Json(name = "favoriteAddress") val favoriteAddress: String?,
    @Json(name = "favoriteAddressDetail") val favoriteAddressDetail: FavoriteAddressDto?,
) {
    // MD5 of the favorite address, null when there is none
    val addressId = favoriteAddress?.md5()
}
