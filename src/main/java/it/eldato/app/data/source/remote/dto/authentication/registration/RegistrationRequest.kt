package it.eldato.app.data.source.remote.dto.authentication.registration

import com.squareup.moshi.Json
import it.eldato.app.data.source.remote.dto.address.FavoriteAddressDto
import it.eldato.app.data.source.remote.dto.common.base.BaseRequest

/**
 * The Kotlin names differ from the wire keys: vatCode goes out as "piva" and consents as
 * "termsAndCond". profileData and favoriteAddress may be null.
 */
data class RegistrationRequest(
    @Json(name = "username") val username: String,
    @Json(name = "password") val password: String,
    @Json(name = "confirmEmail") val confirmEmail: String,
    @Json(name = "confirmPassword") val confirmPassword: String,
    @Json(name = "firstName") val firstName: String,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "fiscalCode") val fiscalCode: String,
    @Json(name = "piva") val vatCode: String,
    @Json(name = "termsAndCond") val consents: RegistrationConsentsDto,
    @Json(name = "profileData") val profileData: ProfileData?,
    @Json(name = "favoriteAddressDetail") val favoriteAddress: FavoriteAddressDto?,
) : BaseRequest {

    /**
     * Has its own fiscalCode, separate from the top-level fiscalCode.
     */
    data class ProfileData(
        @Json(name = "fiscalCode") val fiscalCode: String,
        @Json(name = "supplyCode") val supplyCode: SupplyCode
    ) {

        data class SupplyCode(
            @Json(name = "type") val type: String,
            @Json(name = "code") val code: String,
        )
    }
}
