package it.eldato.app.data.source.remote.dto.profile

import it.eldato.app.data.source.remote.dto.address.toEntity
import it.eldato.app.data.source.remote.dto.common.definitions.profile.ProfileZCodeDef
import it.eldato.app.data.source.remote.dto.consents.toEntity
import it.eldato.app.entity.account.Account
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.profile.ProfileContacts
import it.eldato.app.entity.profile.ProfileContactsUpdatePayload
import it.eldato.app.entity.profile.ProfileSegment

/**
 * completeAddress becomes the name of the mapped address.
 */
fun ProfileDetailDto.Response.toEntity(
    profileList: List<Profile>,
    account: Account.Registered
) = address.toEntity(completeAddress).let { address ->
    consents.toEntity().let { consents ->
        val canUpdateFavourite = Profile.canUpdateFavourite(profileList)
        // This permission takes no profile or account data.
        val canUpdateContacts = Profile.canUpdateContacts()
        val canUpdateConsents = Profile.canUpdateConsents(fiscalCode, vatNumber, account)
        val canManageProfileManagers =
            Profile.canManageProfileManagers(fiscalCode, vatNumber, account)
        val isProfileOwnedByAccount = Profile.isProfileOwnedByAccount(fiscalCode, vatNumber, account)
        // A profile is managed exactly when the account does not own it.
        val isProfileManaged = !isProfileOwnedByAccount

        // Any clientType other than "CASA", unknown values included, maps to a company, whose
        // businessName is taken from lastName.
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
                isProfileOwnedByAccount = isProfileOwnedByAccount,
                canUpdateFavourite = canUpdateFavourite,
                canUpdateContacts = canUpdateContacts,
                canUpdateConsents = canUpdateConsents,
                canManageProfileManagers = canManageProfileManagers,
                isProfileManaged = isProfileManaged,
                isFavourite = isFavourite(this.id, profileList),
                segment = buildProfileSegment(segment),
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
                isProfileOwnedByAccount = isProfileOwnedByAccount,
                canUpdateFavourite = canUpdateFavourite,
                canUpdateContacts = canUpdateContacts,
                canUpdateConsents = canUpdateConsents,
                canManageProfileManagers = canManageProfileManagers,
                isProfileManaged = isProfileManaged,
                isFavourite = isFavourite(this.id, profileList),
                segment = buildProfileSegment(segment),
                isSalesforceMigrated = isSalesforceMigrated,
                businessName = lastName,
                fiscalCode = this.fiscalCode,
                vatNumber = vatNumber,
                zCode = zCode
            )
        }
    }
}

fun isFavourite(id: String, profileList: List<Profile>): Boolean {
    // A profile missing from the list counts as not favourite.
    return profileList.find { it.id == id }?.isFavourite ?: false
}

fun ProfileContactsUpdatePayload.Contacts.toRequestDtoOrNull(
    profileDetailDto: ProfileDetailDto.Response,
): ProfileDetailDto.UpdateContactsRequest? {
    // A null field in the payload keeps the current value, so null cannot clear a number.
    val phoneNumber = this.phoneNumber ?: profileDetailDto.phoneNumber
    val phoneNumberSecondary = this.phoneNumberSecondary ?: profileDetailDto.phoneNumberSecondary
    val mobilePhoneNumber = this.mobilePhoneNumber ?: profileDetailDto.mobilePhoneNumber
    val mobilePhoneNumberSecondary =
        this.mobilePhoneNumberSecondary ?: profileDetailDto.mobilePhoneNumberSecondary

    // Only the phone numbers come from the payload; email, fax, referents and vatNumber are resent
    // from the current profile.
    val requestDto = ProfileDetailDto.UpdateContactsRequest(
        email = profileDetailDto.email,
        phoneNumber = phoneNumber,
        phoneNumberSecondary = phoneNumberSecondary,
        mobilePhoneNumber = mobilePhoneNumber,
        mobilePhoneNumberSecondary = mobilePhoneNumberSecondary,
        fax = profileDetailDto.fax,
        referentPrimary = profileDetailDto.referentPrimary,
        referentSecondary = profileDetailDto.referentSecondary,
        vatNumber = profileDetailDto.vatNumber
    )

    // Returns null when none of the compared fields changed. Email is copied from the current
    // data, so only the four phone numbers can make this non-null.
    return requestDto.takeIf {
        it.isDataChanged(profileDetailDto)
    }
}

private fun ProfileDetailDto.UpdateContactsRequest.isDataChanged(
    currentData: ProfileDetailDto.Response
): Boolean = currentData.email != email
        || currentData.phoneNumber != phoneNumber
        || currentData.phoneNumberSecondary != phoneNumberSecondary
        || currentData.mobilePhoneNumber != mobilePhoneNumber
        || currentData.mobilePhoneNumberSecondary != mobilePhoneNumberSecondary

fun ProfileContactsUpdatePayload.Address.toRequestDto() =
    ProfileDetailDto.UpdateAddressRequest(
        city = placeAddress.city,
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
