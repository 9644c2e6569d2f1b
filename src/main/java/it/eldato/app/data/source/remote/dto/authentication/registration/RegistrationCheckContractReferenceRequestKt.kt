/*
 * Builds the contract-reference check request from the contract step's data and the anagraphic
 * step's payload. The code gives both the value and its derived type. Whether the user is business
 * or residential picks the tax identifier and the user type.
 */
@file:JvmName("RegistrationCheckContractReferenceRequestKt")

package it.eldato.app.data.source.remote.dto.authentication.registration

import it.eldato.app.data.source.remote.dto.common.definitions.authentication.registration.ContractReferenceTypeDef
import it.eldato.app.entity.authentication.registration.ContractReferenceType
import it.eldato.app.entity.authentication.registration.step.RegistrationAnagraphicStep
import it.eldato.app.entity.authentication.registration.step.RegistrationContractReferenceStep
import it.eldato.app.entity.common.error.CheckContractException

/**
 * Declared to throw CheckContractException.Invalid. This overload takes the whole anagraphic
 * payload, unlike the one in RegistrationRequest.kt, which takes a fiscal code string.
 */
@Throws(CheckContractException.Invalid::class)
fun RegistrationContractReferenceStep.Payload.Data.toRequestDto(
    anagraphicDataPayload: RegistrationAnagraphicStep.Payload
) = RegistrationCheckContractReferenceRequest(
    type = ContractReferenceTypeDef.from(ContractReferenceType.from(code)),
    value = code,
    taxCode = when (anagraphicDataPayload) {
        is RegistrationAnagraphicStep.Payload.Business -> {
            // Businesses are checked by VAT number, not fiscal code. Neither when has an else
            // branch, so a new Payload subtype needs a branch in both.
            anagraphicDataPayload.vatNumber
        }
        is RegistrationAnagraphicStep.Payload.Residential -> {
            anagraphicDataPayload.fiscalCode
        }
    },
    userType = when (anagraphicDataPayload) {
        is RegistrationAnagraphicStep.Payload.Business -> {
            "COMPANY"
        }
        is RegistrationAnagraphicStep.Payload.Residential -> {
            "PRIVATE"
        }
    }
)
