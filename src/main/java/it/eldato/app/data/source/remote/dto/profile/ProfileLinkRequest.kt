/*
 * Moshi request body for linking a profile, pairing a fiscal code with a typed contract reference.
 */
package it.eldato.app.data.source.remote.dto.profile

import com.squareup.moshi.Json

data class ProfileLinkRequest(
    @Json(name = "fiscalCode") val fiscalCode: String,
    @Json(name = "supplyCode") val contractReferenceCode: ContractReferenceCode,
) {
    data class ContractReferenceCode(
        @Json(name = "code") val code: String,
        @Json(name = "type") val type: String
    )
}
