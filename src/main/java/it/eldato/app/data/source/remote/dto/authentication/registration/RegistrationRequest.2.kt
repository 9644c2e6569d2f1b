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

internal data class RegistrationRequest(
    @Json(name = "username") val username: String,
    @Json(name = "password") val password: String,
    @Json(name = "email") val email: String,
    @Json(name = "confirmPassword") val confirmPassword: String,
    @Json(name = "name") val firstName: String,
    @Json(name = "lastname") val lastName: String,
    @Json(name = "fiscalCode") val fiscalCode: String,
    @Json(name = "vatNumber") val vatNumber: String,
    @Json(name = "privacyPolicies") val privacyPolicies: RegistrationConsentsDto,
    @Json(name = "profileData") val profileData: ProfileData?,
    @Json(name = "favouriteAddress") val favouriteAddress: FavoriteAddressDto?
) : BaseRequest {
    /**
     * Present only when the contract step produced a Data payload; null otherwise.
     */
    internal data class ProfileData(
        @Json(name = "fiscalCode") val fiscalCode: String,
        @Json(name = "supplyCode") val supplyCode: SupplyCode
    ) {
        internal data class SupplyCode(
            @Json(name = "type") val type: ContractReferenceTypeDef,
            @Json(name = "code") val code: String
        )
    }
}

/**
 * All text is trimmed, and the email fills both username and email. Residential users send an
 * empty vatNumber rather than null. The profile's fiscal code is the same trimmed anagraphic one.
 */
@Throws(CheckContractException.Invalid::class)
internal fun RegistrationFlow.Payload.toRequestDto() = RegistrationRequest(
    username = emailPayload.email.trim(),
    password = passwordPayload.password.trim(),
    email = emailPayload.email.trim(),
    confirmPassword = passwordPayload.passwordConfirm.trim(),
    firstName = anagraphicDataPayload.firstName.trim(),
    lastName = anagraphicDataPayload.lastName.trim(),
    fiscalCode = anagraphicDataPayload.fiscalCode.trim(),
    vatNumber = (anagraphicDataPayload as? RegistrationAnagraphicStep.Payload.Business)
        ?.vatNumber?.trim() ?: "",
    privacyPolicies = consentsPayload.toRequestDto(),
    profileData = (contractReferencePayload as? RegistrationContractReferenceStep.Payload.Data)
        ?.toRequestDto(anagraphicDataPayload.fiscalCode.trim()),
    favouriteAddress = favouriteAddressPayload?.toRequestDto()
)

/**
 * General conditions map to trackingAccepted and privacy info to sharingAccepted.
 */
internal fun RegistrationConsentsStep.Payload.toRequestDto() = RegistrationConsentsDto(
    trackingAccepted = isGeneralConditionsAccepted,
    sharingAccepted = isPrivacyInfoAccepted
)

/**
 * CheckContractException.Invalid can come from building the supply code.
 */
@Throws(CheckContractException.Invalid::class)
internal fun RegistrationContractReferenceStep.Payload.Data.toRequestDto(
    fiscalCode: String
) = RegistrationRequest.ProfileData(
    fiscalCode = fiscalCode,
    supplyCode = buildSupplyCode(this)
)

internal fun RegistrationAddressStep.Payload.toRequestDto() = FavoriteAddressDto(
    city = address.address.city,
    provinceCode = address.address.provinceCode,
    address = address.address.completeAddress,
    streetNumber = address.address.houseNumber,
    zipCode = address.address.postalCode,
    streetNumberExtension = address.address.houseNumberSuffix
)

/**
 * The type is derived from the code itself, then mapped to its wire definition. The code is sent
 * untrimmed.
 */
@Throws(CheckContractException.Invalid::class)
private fun buildSupplyCode(payload: RegistrationContractReferenceStep.Payload.Data) =
    RegistrationRequest.ProfileData.SupplyCode(
        type = ContractReferenceTypeDef.from(ContractReferenceType.from(payload.code)),
        code = payload.code
    )
