/*
 * Moshi shape of one profile's address list: the owner's names plus its addresses. Each address
 * gets an id by hashing its complete address text, and it has an accessor that fails when the
 * structured address is missing.
 */
package it.eldato.app.data.source.remote.dto.profile

import com.ey.utils.strings.md5
import com.squareup.moshi.Json
import it.eldato.app.data.source.remote.dto.address.AddressDto

data class ProfileAddressListDto(
    @Json(name = "profileId") val profileId: String,
    @Json(name = "firstname") val firstName: String,
    @Json(name = "lastname") val lastName: String,
    @Json(name = "addresses") val addressList: List<Address>,
) {
    data class Address(
        @Json(name = "isDefault") val isDefault: Boolean,
        @Json(name = "completeAddress") val completeAddress: String,
        @Json(name = "type") val type: String,
        @Json(name = "address") val address: AddressDto?
    ) {
        /**
         * Computed on every read, so two entries with the same complete address text get the same
         * id.
         */
        val id: String
            get() = completeAddress.md5()

        /**
         * The residence mapping calls this, so a residence entry without a structured address
         * fails there.
         */
        fun requireAddress(): AddressDto = address
            ?: throw NullPointerException("required address field cannon be null")
    }
}
