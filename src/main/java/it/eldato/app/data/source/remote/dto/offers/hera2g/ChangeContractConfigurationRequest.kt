/*
 * JSON body for changing a contract's configuration; Moshi writes the contract, the date as text
 * and the discount band's start hour.
 */
package it.eldato.app.data.source.remote.dto.offers.hera2g

import com.squareup.moshi.Json
import it.eldato.app.data.source.remote.dto.common.base.BaseRequest

data class ChangeContractConfigurationRequest(
    @Json(name = "contract")
    val contract: String,
    @Json(name = "date")
    val date: String,
    @Json(name = "startHourBandDiscount")
    val startHourBandDiscount: Int,
) : BaseRequest
