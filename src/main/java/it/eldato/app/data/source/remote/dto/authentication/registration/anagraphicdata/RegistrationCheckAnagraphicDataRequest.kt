/*
 * Request body for the anagraphic-data check, serialized by Moshi as fiscalCode plus a nullable
 * vatNumber.
 */
package it.eldato.app.data.source.remote.dto.authentication.registration.anagraphicdata

import com.squareup.moshi.Json

import it.eldato.app.data.source.remote.dto.common.base.BaseRequest

data class RegistrationCheckAnagraphicDataRequest(
    @Json(name = "fiscalCode") val fiscalCode: String,
    @Json(name = "vatNumber") val vatNumber: String?
) : BaseRequest
