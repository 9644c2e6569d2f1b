/*
 * Request body for resetting a contract configuration; Moshi writes contract and date under keys
 * of the same names.
 */
package it.eldato.app.data.source.remote.dto.offers.hera2g

import com.squareup.moshi.Json

import it.eldato.app.data.source.remote.dto.common.base.BaseRequest

data class ResetContractConfigurationRequest(
    @Json(name = "contract") val contract: String,
    @Json(name = "date") val date: String
) : BaseRequest
