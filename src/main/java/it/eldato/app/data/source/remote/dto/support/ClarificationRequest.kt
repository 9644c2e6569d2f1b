/*
 * Holds the JSON body that a clarification support request sends to the server; contractStatus is
 * the only field that may be null.
 */
package it.eldato.app.data.source.remote.dto.support

import com.squareup.moshi.Json

data class ClarificationRequest(
    @Json(name = "contractId") val contractId: String,
    @Json(name = "contractStatus") val contractStatus: String?,
    @Json(name = "service") val service: String,
    @Json(name = "phoneNumber") val phoneNumber: String,
    @Json(name = "reason") val reason: String,
    @Json(name = "detail") val detail: String
)
