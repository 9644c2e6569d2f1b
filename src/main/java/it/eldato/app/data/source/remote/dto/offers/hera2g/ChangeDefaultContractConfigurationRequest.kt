/*
 * JSON body for changing a contract's default configuration, with the same three fields and wire
 * names as the non-default change request.
 */
package it.eldato.app.data.source.remote.dto.offers.hera2g

import com.squareup.moshi.Json
import it.eldato.app.data.source.remote.dto.common.base.BaseRequest

data class ChangeDefaultContractConfigurationRequest(
    @Json(name = "contract")
    val contract: String,
    @Json(name = "date")
    val date: String,
    @Json(name = "startHourBandDiscount")
    val startHourBandDiscount: Int,
) : BaseRequest
