/*
 * Models the registration body and maps the collected RegistrationFlow payload onto it. The
 * top-level mapper reads email, password, anagraphic data, consents, contract reference and
 * favourite address from the flow. It hands each nested part to its own toRequestDto. Contract
 * reference and address are optional: a reference payload that is not Data gives a null
 * profileData, and a missing address payload gives a null favoriteAddress. The consents mapper
 * never sets approval, so it always keeps its default of true.
 */
package it.eldato.app.data.source.remote.dto.authentication.registration

import com.squareup.moshi.Json
import it.eldato.app.data.source.remote.dto.address.FavoriteAddressDto
import it.eldato.app.data.source.remote.dto.common.base.BaseRequest
import it.eldato.app.data.source.remote.dto.common.definitions.authentication.registration.ContractReferenceTypeDef
import it.eldato.app.entity.authentication.registration.ContractReferenceType
import it.eldato.app.entity.authentication.registration.step.RegistrationAddressStep
import it.eldato.app.entity.authentication.registration.step.RegistrationAnagraphicStep
import it.eldato.app.entity.authentication.registration.step.RegistrationConsentsStep
import it.eldato.app.entity.authentication.registration.step.RegistrationContractReferenceStep
import it.eldato.app.entity.authentication.registration.step.RegistrationFlow
import it.eldato.app.entity.common.error.CheckContractException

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
     * Sent only when the user gave contract reference data. Its fiscal code comes from the
     * anagraphic step, not from the contract step.
     */
    data class ProfileData(
        @Json(name = "fiscalCode") val fiscalCode: String,
        @Json(name = "supplyCode") val supplyCode: SupplyCode
    ) {

        /**
         * The type is the wire string for the contract reference kind. buildSupplyCode computes it
         * from the same code that fills the code field.
         */
        data class SupplyCode(
            @Json(name = "type") val type: String,
            @Json(name = "code") val code: String,
        )
    }
}

/**
 * All text is trimmed, and the email fills both username and confirmEmail. Residential users send
 * an empty vatCode rather than null. The profile's fiscal code is the same trimmed anagraphic one.
 */
@Throws(CheckContractException.Invalid::class)
internal fun RegistrationFlow.Payload.toRequestDto() = RegistrationRequest(
    username = emailPayload.email.trim(),
    password = passwordPayload.password.trim(),
    confirmEmail = emailPayload.email.trim(),
    confirmPassword = passwordPayload.passwordConfirm.trim(),
    firstName = anagraphicDataPayload.firstName.trim(),
    lastName = anagraphicDataPayload.lastName.trim(),
    fiscalCode = anagraphicDataPayload.fiscalCode.trim(),
    vatCode = (anagraphicDataPayload as? RegistrationAnagraphicStep.Payload.Business)
        ?.vatNumber?.trim() ?: "",
    consents = consentsPayload.toRequestDto(),
    profileData = (contractReferencePayload as? RegistrationContractReferenceStep.Payload.Data)
        ?.toRequestDto(anagraphicDataPayload.fiscalCode.trim()),
    favoriteAddress = favouriteAddressPayload?.toRequestDto()
)

/**
 * General conditions map to general and privacy info to privacy.
 */
internal fun RegistrationConsentsStep.Payload.toRequestDto() = RegistrationConsentsDto(
    general = isGeneralConditionsAccepted,
    privacy = isPrivacyInfoAccepted
)

/**
 * This overload is chosen by its String argument. The caller passes the anagraphic fiscal code
 * already trimmed, so the only thing read from this payload is its code.
 */
@Throws(CheckContractException.Invalid::class)
internal fun RegistrationContractReferenceStep.Payload.Data.toRequestDto(
    fiscalCode: String
) = RegistrationRequest.ProfileData(
    fiscalCode = fiscalCode,
    supplyCode = buildSupplyCode(this)
)

/**
 * Every field comes from the nested address.address. The completeAddress text becomes the address
 * line, and the house number and its suffix are sent as separate fields.
 */
internal fun RegistrationAddressStep.Payload.toRequestDto() = FavoriteAddressDto(
    cityName = address.address.city,
    provinceCode = address.address.provinceCode,
    address = address.address.completeAddress,
    streetNumber = address.address.houseNumber,
    postalCode = address.address.postalCode,
    streetNumberSuffix = address.address.houseNumberSuffix
)

/**
 * Uses the same type derivation as the contract check request, so for a given code both requests
 * send the same type string. The lookup is declared to raise CheckContractException.Invalid.
 */
@Throws(CheckContractException.Invalid::class)
private fun buildSupplyCode(payload: RegistrationContractReferenceStep.Payload.Data) =
    RegistrationRequest.ProfileData.SupplyCode(
        type = ContractReferenceTypeDef.from(ContractReferenceType.from(payload.code)),
        code = payload.code
    )
