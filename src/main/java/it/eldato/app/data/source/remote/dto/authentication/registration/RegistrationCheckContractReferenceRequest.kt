/*
 * Request body for checking a contract reference; Moshi writes its type, value, tax code and user
 * type under fixed keys.
 */
package it.eldato.app.data.source.remote.dto.authentication.registration

import com.squareup.moshi.Json
import it.eldato.app.data.source.remote.dto.common.base.BaseRequest

data class RegistrationCheckContractReferenceRequest(
    @Json(name = "type") val type: String,
    @Json(name = "value") val value: String,
    @Json(name = "taxCode") val taxCode: String,
    @Json(name = "userType") val userType: String,
) : BaseRequest
