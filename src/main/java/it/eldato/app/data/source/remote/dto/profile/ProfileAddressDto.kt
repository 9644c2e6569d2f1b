/*
 * Models a profile payload read through Moshi: the owner's id and names, plus a list of addresses.
 * Each address has a default flag, a type string and full address text, and its structured address
 * may be absent.
 */
package it.eldato.app.data.source.remote.dto.profile

import com.ey.utils.strings.md5
import com.squareup.moshi.Json
import it.eldato.app.data.source.remote.dto.address.AddressDto

data class ProfileAddressDto(
    @Json(name = "profileId")
    val profileId: String,
    @Json(name = "firstname")
    val firstName: String,
    @Json(name = "lastname")
    val lastName: String,
    @Json(name = "addresses")
    val addressList: List<Address>,
) {
    data class Address(
        @Json(name = "isDefault")
        val isDefault: Boolean,
        @Json(name = "completeAddress")
        val completeAddress: String,
        @Json(name = "type")
        val type: String,
        @Json(name = "address")
        val address: AddressDto?,
    ) {

        /**
         * Recomputed on every read from completeAddress alone, so the id does not depend on type,
         * isDefault or the structured address.
         */
        val id: String get() = completeAddress.md5()

        /**
         * Use this when the structured address must exist: it throws NullPointerException rather
         * than returning null.
         */
        fun requireAddress(): AddressDto =
            address ?: throw NullPointerException("required address field cannon be null")
    }
}
