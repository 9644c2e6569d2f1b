/*
 * Builds the JSON body that opens a support chat, with Moshi keys set by the annotations. One
 * factory serves accounts without a profile detail and the other serves accounts with one. Neither
 * factory sets the channel, so it stays "APP". Both take the contact reason from the payload's
 * category name.
 */
package it.eldato.app.data.source.remote.dto.support.chat

import com.squareup.moshi.Json
import it.eldato.app.data.source.remote.dto.common.definitions.account.UserCategoryDef
import it.eldato.app.entity.account.Account
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.support.chat.ChatOpeningPayload

/**
 * Every field is a non-null String, so absent data is sent as an empty string and every key is
 * present in the body.
 */
data class ChatInitDataDto(
    @Json(name = "accountType")
    val accountType: String,
    @Json(name = "accountFirstName")
    val accountFirstName: String,
    @Json(name = "accountLastName")
    val accountLastName: String,
    @Json(name = "profileClientCode")
    val profileClientCode: String,
    @Json(name = "profileZCode")
    val profileZCode: String,
    @Json(name = "profileSegment")
    val profileSegment: String,
    @Json(name = "profileFirstName")
    val profileFirstName: String,
    @Json(name = "profileLastName")
    val profileLastName: String,
    @Json(name = "profileFiscalCode")
    val profileFiscalCode: String,
    @Json(name = "profileVatCode")
    val profileVatCode: String,
    @Json(name = "profileEmail")
    val profileEmail: String,
    @Json(name = "contactReason")
    val contactReason: String,
    @Json(name = "channel")
    val channel: String = "APP"
) {
    companion object {
        /**
         * Uses only the registered account and the chat payload, and sets all nine profile fields
         * to empty strings.
         */
        fun buildForProspect(
            account: Account.Registered,
            requestData: ChatOpeningPayload
        ): ChatInitDataDto {
            return ChatInitDataDto(
                accountType = UserCategoryDef.fromEntity(account),
                accountFirstName = account.firstName,
                accountLastName = account.lastName,
                profileClientCode = "",
                profileZCode = "",
                profileSegment = "",
                profileFirstName = "",
                profileLastName = "",
                profileFiscalCode = "",
                profileVatCode = "",
                profileEmail = "",
                contactReason = requestData.categoryName
            )
        }

        /**
         * Copies the client code, zCode, segment value and email straight from the profile,
         * whatever its subtype.
         */
        fun buildForClient(
            account: Account.Registered,
            profile: Profile.Detail,
            requestData: ChatOpeningPayload
        ): ChatInitDataDto {
            // Each safe cast gives null when the profile is not that subtype; if it is neither,
            // the name, fiscal and VAT fields all become "".
            val detailPrivate = profile as? Profile.Detail.Private
            // For a Company profile, profileFirstName is its businessName, profileLastName is "",
            // and its fiscalCode fills both profileFiscalCode and profileVatCode. For a Private
            // profile, profileVatCode is "".
            val detailCompany = profile as? Profile.Detail.Company
            // Private profiles supply personal data; company profiles fall back to business name and fiscal code
            return ChatInitDataDto(
                accountType = UserCategoryDef.fromEntity(account),
                accountFirstName = account.firstName,
                accountLastName = account.lastName,
                profileClientCode = profile.clientCode,
                profileZCode = profile.zCode,
                profileSegment = profile.profileSegment.value,
                profileFirstName = detailPrivate?.firstName ?: detailCompany?.businessName ?: "",
                profileLastName = detailPrivate?.lastName ?: "",
                profileFiscalCode = detailPrivate?.fiscalCode ?: detailCompany?.fiscalCode ?: "",
                profileVatCode = detailCompany?.fiscalCode ?: "",
                profileEmail = profile.contacts.email,
                contactReason = requestData.categoryName
            )
        }
    }
}
