package it.eldato.app.data.source.remote.dto.profile

import com.squareup.moshi.Json
import it.eldato.app.data.source.remote.dto.address.AddressDto
import it.eldato.app.data.source.remote.dto.consents.ConsentsDto

interface ProfileDetailDto {
    /**
     * Non-null properties with no defaults, so a response missing any of these keys cannot be
     * built. Several JSON keys differ from the property names, e.g. "csn" maps to clientCode,
     * "termsAndCond" to consents and "residentialAddress" to address.
     */
    data class Response(
        @Json(name = "id")
        val id: String,
        @Json(name = "type")
        val clientType: String,
        @Json(name = "csn")
        val clientCode: String,
        @Json(name = "firstName")
        val firstName: String,
        @Json(name = "lastName")
        val lastName: String,
        @Json(name = "fiscalCode")
        val fiscalCode: String,
        @Json(name = "vatNumber")
        override val vatNumber: String,
        @Json(name = "email")
        override val email: String,
        @Json(name = "fixedPhone1")
        override val phoneNumber: String,
        @Json(name = "fixedPhone2")
        override val phoneNumberSecondary: String,
        @Json(name = "mobilePhone1")
        override val mobilePhoneNumber: String,
        @Json(name = "mobilePhone2")
        override val mobilePhoneNumberSecondary: String,
        @Json(name = "fax")
        override val fax: String,
        @Json(name = "referent1")
        override val referentPrimary: String,
        @Json(name = "referent2")
        override val referentSecondary: String,
        @Json(name = "termsAndCond")
        val consents: ConsentsDto,
        @Json(name = "completeAddress")
        val completeAddress: String,
        @Json(name = "residentialAddress")
        val address: AddressDto,
        @Json(name = "segment")
        val segment: String,
        @Json(name = "zcode")
        val zCode: String,
        @Json(name = "sfdcMigrated")
        val isSalesforceMigrated: Boolean
    ) : ProfileDetailDto

    /**
     * Response overrides each of these contact fields, so callers can read them through the
     * interface alone.
     */
    val email: String
    val phoneNumber: String
    val phoneNumberSecondary: String
    val mobilePhoneNumber: String
    val mobilePhoneNumberSecondary: String
    val fax: String
    val vatNumber: String
    val referentPrimary: String
    val referentSecondary: String

    /**
     * Keys match Response's contact keys except the VAT number, which goes out as "piva" but comes
     * back as "vatNumber". contactChannel is "EMAIL" unless given.
     */
    data class UpdateContactsRequest(
        @Json(name = "email")
        val email: String,
        @Json(name = "fixedPhone1")
        val phoneNumber: String,
        @Json(name = "fixedPhone2")
        val phoneNumberSecondary: String,
        @Json(name = "mobilePhone1")
        val mobilePhoneNumber: String,
        @Json(name = "mobilePhone2")
        val mobilePhoneNumberSecondary: String,
        @Json(name = "fax")
        val fax: String,
        @Json(name = "referent1")
        val referentPrimary: String,
        @Json(name = "referent2")
        val referentSecondary: String,
        @Json(name = "piva")
        val vatNumber: String,
        @Json(name = "contactChannel")
        val contactChannel: String = "EMAIL"
    )

    /**
     * id defaults to "NOT_USED", so callers need not supply it. street is sent as "address" and
     * houseNumber as "streetNumber".
     */
    data class UpdateAddressRequest(
        @Json(name = "id")
        val id: String = "NOT_USED",
        @Json(name = "cityName")
        val cityName: String,
        @Json(name = "provinceCode")
        val provinceCode: String,
        @Json(name = "address")
        val street: String,
        @Json(name = "streetNumber")
        val houseNumber: String,
        @Json(name = "streetNumberSuffix")
        val houseNumberSuffix: String,
        @Json(name = "postalCode")
        val postalCode: String,
        @Json(name = "completeAddress")
        val completeAddress: String
    )
}
