/*
 * JSON body that names, by contract alone, which offer configuration detail to request.
 */
package it.eldato.app.data.source.remote.dto.offers.hera2g

import com.squareup.moshi.Json
import it.eldato.app.data.source.remote.dto.common.base.BaseRequest

data class OfferConfigDetailRequest(
    @Json(name = "contract")
    val contract: String,
) : BaseRequest
