/*
 * Maps the profile detail response into a Private or Company Profile.Detail entity, and builds the
 * contact and address update requests for that profile. toEntity combines the response with the
 * cached profile list and the registered account to work out permission flags and favourite state.
 * Contact updates lay the user's payload over the current response so every contact field is sent
 * again, and are dropped when no compared field differs. Address updates are built from the
 * payload alone.
 */
package it.eldato.app.data.source.remote.dto.profile

import it.eldato.app.data.source.remote.dto.address.toEntity
import it.eldato.app.data.source.remote.dto.common.definitions.profile.ProfileZCodeDef
import it.eldato.app.data.source.remote.dto.consents.toEntity
import it.eldato.app.entity.account.Account
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.profile.ProfileContacts
import it.eldato.app.entity.profile.ProfileContactsUpdatePayload
import it.eldato.app.entity.profile.ProfileSegment
import com.squareup.moshi.Json
import it.eldato.app.data.source.remote.dto.address.AddressDto
import it.eldato.app.data.source.remote.dto.consents.ConsentsDto

/**
 * The residential address is mapped first, using completeAddress as its text, then consents, then
 * the flags. Each flag is computed once and shared by both branches. profileList supplies
 * favourite state, and account is checked against fiscalCode and vatNumber for ownership and
 * permissions.
 */
fun ProfileDetailDto.Response.toEntity(
    profileList: List<Profile>,
    account: Account.Registered
) = address.toEntity(completeAddress).let { address ->
    consents.toEntity().let { consents ->
        val canUpdateFavourite = Profile.canUpdateFavourite(profileList)
        val canUpdateContacts = Profile.canUpdateContacts()
        val canUpdateConsents = Profile.canUpdateConsents(fiscalCode, vatNumber, account)
        val canManageProfileManagers =
            Profile.canManageProfileManagers(fiscalCode, vatNumber, account)
        val isProfileOwnedByAccount = Profile.isProfileOwnedByAccount(fiscalCode, vatNumber, account)
        // canUpdateEmail gets this negation, so the email is editable only on profiles the account
        // does not own.
        val isProfileManaged = !isProfileOwnedByAccount

        // Only the exact string "CASA" gives a private profile; every other type, including
        // unexpected ones, becomes a company. For a company, lastName is used as businessName and
        // firstName is dropped, while both contact types get the same fields.
        when (clientType) {
            "CASA" -> Profile.Detail.Private(
                id = id,
                clientCode = clientCode,
                soapType = ProfileZCodeDef.toEntity(zCode),
                contacts = ProfileContacts.Private(
                    email = email,
                    fiscalCode = fiscalCode,
                    phoneNumber = phoneNumber,
                    phoneNumberSecondary = phoneNumberSecondary,
                    mobilePhoneNumber = mobilePhoneNumber,
                    mobilePhoneNumberSecondary = mobilePhoneNumberSecondary,
                    address = address
                ),
                consents = consents,
                isOwnedByAccount = isProfileOwnedByAccount,
                canUpdateFavourite = canUpdateFavourite,
                canUpdateContacts = canUpdateContacts,
                canUpdateConsents = canUpdateConsents,
                canManageProfileManagers = canManageProfileManagers,
                canUpdateEmail = isProfileManaged,
                isFavourite = isFavourite(this.id, profileList),
                profileSegment = buildProfileSegment(segment),
                isSalesforceMigrated = isSalesforceMigrated,
                firstName = firstName,
                lastName = lastName,
                fiscalCode = this.fiscalCode,
                zCode = zCode
            )

            else -> Profile.Detail.Company(
                id = id,
                clientCode = clientCode,
                soapType = ProfileZCodeDef.toEntity(zCode),
                contacts = ProfileContacts.Business(
                    email = email,
                    fiscalCode = fiscalCode,
                    phoneNumber = phoneNumber,
                    phoneNumberSecondary = phoneNumberSecondary,
                    mobilePhoneNumber = mobilePhoneNumber,
                    mobilePhoneNumberSecondary = mobilePhoneNumberSecondary,
                    address = address
                ),
                consents = consents,
                isOwnedByAccount = isProfileOwnedByAccount,
                canUpdateFavourite = canUpdateFavourite,
                canUpdateContacts = canUpdateContacts,
                canUpdateConsents = canUpdateConsents,
                canManageProfileManagers = canManageProfileManagers,
                canUpdateEmail = isProfileManaged,
                isFavourite = isFavourite(this.id, profileList),
                profileSegment = buildProfileSegment(segment),
                isSalesforceMigrated = isSalesforceMigrated,
                businessName = lastName,
                fiscalCode = this.fiscalCode,
                vatNumber = vatNumber,
                zCode = zCode
            )
        }
    }
}

/**
 * Looks up the profile by id in the cached list and returns false when it is absent. With
 * duplicate ids, find uses the first match.
 */
fun isFavourite(id: String, profileList: List<Profile>): Boolean {
    return profileList.find { it.id == id }?.isFavourite ?: false
}

/**
 * Each null field in the payload falls back to the current server value. For example, a payload
 * with email "a@x" over a current "b@x" and null phones gives a request whose four phone numbers
 * equal the current ones and whose email differs. That request is returned.
 */
fun ProfileContactsUpdatePayload.Contacts.toRequestDtoOrNull(
    profileDetailDto: ProfileDetailDto.Response,
): ProfileDetailDto.UpdateContactsRequest? {
    val email = this.email ?: profileDetailDto.email
    val phoneNumber = this.phoneNumber ?: profileDetailDto.phoneNumber
    val phoneNumberSecondary = this.phoneNumberSecondary ?: profileDetailDto.phoneNumberSecondary
    val mobilePhoneNumber = this.mobilePhoneNumber ?: profileDetailDto.mobilePhoneNumber
    val mobilePhoneNumberSecondary =
        this.mobilePhoneNumberSecondary ?: profileDetailDto.mobilePhoneNumberSecondary

    // The email and phone numbers come from the payload; fax, referents and vatNumber are resent
    // from the current profile.
    val requestDto = ProfileDetailDto.UpdateContactsRequest(
        email = email,
        phoneNumber = phoneNumber,
        phoneNumberSecondary = phoneNumberSecondary,
        mobilePhoneNumber = mobilePhoneNumber,
        mobilePhoneNumberSecondary = mobilePhoneNumberSecondary,
        fax = profileDetailDto.fax,
        referentPrimary = profileDetailDto.referentPrimary,
        referentSecondary = profileDetailDto.referentSecondary,
        vatNumber = profileDetailDto.vatNumber
    )

    // Returns null when none of the compared fields changed.
    return requestDto.takeIf {
        it.isDataChanged(profileDetailDto)
    }
}

/**
 * Compares only the email and the four phone numbers. fax, referents and vatNumber are copied from
 * currentData when the request is built, so they could not differ here. Equality is string
 * equality, so a payload value equal to the current one counts as unchanged.
 */
private fun ProfileDetailDto.UpdateContactsRequest.isDataChanged(
    currentData: ProfileDetailDto.Response
): Boolean = currentData.email != email
        || currentData.phoneNumber != phoneNumber
        || currentData.phoneNumberSecondary != phoneNumberSecondary
        || currentData.mobilePhoneNumber != mobilePhoneNumber
        || currentData.mobilePhoneNumberSecondary != mobilePhoneNumberSecondary

/**
 * A null house number or suffix is sent as an empty string. The request id is never set here, so
 * it keeps its default.
 */
fun ProfileContactsUpdatePayload.Address.toRequestDto() =
    ProfileDetailDto.UpdateAddressRequest(
        cityName = placeAddress.city,
        provinceCode = placeAddress.provinceCode,
        street = placeAddress.street,
        houseNumber = placeAddress.houseNumber.orEmpty(),
        houseNumberSuffix = placeAddress.houseNumberSuffix.orEmpty(),
        postalCode = placeAddress.postalCode,
        completeAddress = placeAddress.completeAddress
    )

fun buildProfileSegment(segment: String): ProfileSegment {
    return ProfileSegment(segment)
}

/**
 * Groups the profile-detail wire shapes. Its properties are the contact fields that Response
 * overrides, so Response can be read through this interface. UpdateContactsRequest and
 * UpdateAddressRequest do not implement it.
 */
interface ProfileDetailDto {
    /**
     * The profile detail received from the server; Moshi maps JSON names such as csn, fixedPhone1
     * and termsAndCond onto these properties. Every field is non-null, so the fallbacks in
     * toRequestDtoOrNull always produce a value.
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
     * Body of a contact update. vatNumber is sent under the JSON name piva, and contactChannel is
     * "EMAIL" unless a caller passes another value.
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
     * Body of an address update. street is sent as address, and houseNumber and its suffix as
     * streetNumber and streetNumberSuffix. id has a fixed default because toRequestDto never sets
     * it.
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
