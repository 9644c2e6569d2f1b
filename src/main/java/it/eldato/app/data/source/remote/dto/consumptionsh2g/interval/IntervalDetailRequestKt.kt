@file:JvmName("IntervalDetailRequestKt")

package it.eldato.app.data.source.remote.dto.consumptionsh2g.interval

import it.eldato.app.entity.consumptionsh2g.interval.IntervalDetailPayload

/** Converte il payload dell'entita' nel body di rete, con le date come stringhe. */
fun IntervalDetailPayload.toRequestDto(): IntervalDetailRequest = IntervalDetailRequest(
    contract = contract,
    startDate = startDate.toString(),
    endDate = endDate.toString(),
)
