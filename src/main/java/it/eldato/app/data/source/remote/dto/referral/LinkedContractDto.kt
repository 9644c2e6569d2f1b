/*
 * Holds the supply contract linked to an invited friend, as parsed by Moshi.
 */
package it.eldato.app.data.source.remote.dto.referral

import com.squareup.moshi.Json

data class LinkedContractDto(
    @Json(name = "type") val type: String,
    @Json(name = "offerName") val offerName: String,
    @Json(name = "code") val code: String,
    @Json(name = "address") val address: String,
)
