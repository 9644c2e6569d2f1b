/*
 * Request body serialized to JSON with contract and date keys, usable wherever a BaseRequest is
 * expected.
 */
package it.eldato.app.data.source.remote.dto.consumptionsh2g.daily

import com.squareup.moshi.Json

import it.eldato.app.data.source.remote.dto.common.base.BaseRequest

data class DailyDetailRequest (
    @Json(name="contract") val contract: String,
    @Json(name="date") val date: String
): BaseRequest
