/*
 * Moshi-mapped result of the anagraphic-data check: whether contracts exist, and a required
 * alreadyRegisteredType string.
 */
package it.eldato.app.data.source.remote.dto.authentication.registration.anagraphicdata

import com.squareup.moshi.Json

import it.eldato.app.data.source.remote.dto.common.base.BaseRequest

data class RegistrationCheckAnagraphicDataResponse(
    @Json(name = "hasContracts") val hasContracts: Boolean,
    @Json(name = "alreadyRegisteredType") val alreadyRegisteredType: String
) : BaseRequest
