package it.eldato.app.data.source.remote.dto.consumptionsh2g.interval

import com.squareup.moshi.Json

import it.eldato.app.data.source.remote.dto.common.base.BaseRequest

/**
 * Body della richiesta del dettaglio consumi per intervallo.
 *
 * Le date sono stringhe; la conversione dall'entita' avviene nei mapper.
 */
data class IntervalDetailRequest(
    @param:Json(name = "contract") val contract: String,
    @param:Json(name = "startDate") val startDate: String,
    @param:Json(name = "endDate") val endDate: String,
) : BaseRequest
