/*
 * Builds the wire request from a payload, turning its date into text via toString.
 */
package it.eldato.app.data.source.remote.dto.consumptionsh2g.daily

import it.eldato.app.entity.consumptionsh2g.daily.DailyDetailPayload

fun DailyDetailPayload.toRequestDto() = DailyDetailRequest(
    contract = this.contract,
    date = this.date.toString()
)
