/*
 * Models the request bodies for opening a partner session; each variant sends a profile id plus a
 * referer that defaults to its own code.
 */
package it.eldato.app.data.source.remote.dto.partnercontent

import com.squareup.moshi.Json

sealed interface PartnerSessionRequest {

    data class Loyalty(
        @Json(name = "profileId") val profileId: String,
        @Json(name = "referer") val referer: String = "GL",
    ) : PartnerSessionRequest

    data class FastCheckUp(
        @Json(name = "profileId") val profileId: String,
        @Json(name = "service") val supplyTypeDef: String,
        @Json(name = "contractId") val contractId: String,
        @Json(name = "referer") val referer: String = "FCU",
    ) : PartnerSessionRequest
}
