/*
 * Maps a ProfileLinkPayload entity to the profile link request DTO, deriving the reference type
 * from the code itself.
 */
package it.eldato.app.data.source.remote.dto.profile

import it.eldato.app.data.source.remote.dto.common.definitions.authentication.registration.ContractReferenceTypeDef
import it.eldato.app.entity.account.ProfileLinkPayload
import it.eldato.app.entity.authentication.registration.ContractReferenceType

/**
 * The payload's clientReferenceCode becomes the request's fiscalCode.
 */
internal fun ProfileLinkPayload.toRequest(): ProfileLinkRequest {
    // The source type is inferred from the contract reference code alone.
    val contractReferenceType = ContractReferenceType.from(code = contractReferenceCode)
    // The same contractReferenceCode string is sent as code, and its derived type is turned into
    // its wire string through ContractReferenceTypeDef.
    return ProfileLinkRequest(
        fiscalCode = clientReferenceCode,
        contractReferenceCode = ProfileLinkRequest.ContractReferenceCode(
            code = contractReferenceCode,
            type = ContractReferenceTypeDef.from(contractReferenceType)
        )
    )
}
