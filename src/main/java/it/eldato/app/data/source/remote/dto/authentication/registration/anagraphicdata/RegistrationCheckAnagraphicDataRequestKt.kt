/*
 * Maps an anagraphic step payload to the check request. The when expression covers both
 * Residential and Business payloads, and only Business supplies a VAT number.
 */
@file:JvmName("RegistrationCheckAnagraphicDataRequestKt")

package it.eldato.app.data.source.remote.dto.authentication.registration.anagraphicdata

import it.eldato.app.entity.authentication.registration.step.RegistrationAnagraphicStep

/**
 * Residential payloads always build the request with a null vatNumber.
 */
internal fun RegistrationAnagraphicStep.Payload.toRequestDto() = when (this) {
    is RegistrationAnagraphicStep.Payload.Residential -> RegistrationCheckAnagraphicDataRequest(
        fiscalCode = fiscalCode,
        vatNumber = null
    )
    is RegistrationAnagraphicStep.Payload.Business -> RegistrationCheckAnagraphicDataRequest(
        fiscalCode = fiscalCode,
        vatNumber = vatNumber
    )
}
