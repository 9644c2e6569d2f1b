/*
 * Username recovery request body, identifying the user by fiscal code or by VAT number; both
 * fields default to null.
 */
package it.eldato.app.data.source.remote.dto.authentication.recovercredentials

import com.squareup.moshi.Json

data class RecoverUsernameRequest(
    @Json(name = "fiscalCode") val fiscalCode: String? = null,
    @Json(name = "piva") val vatNumber: String? = null
)
